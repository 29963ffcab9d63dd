/*
 * Concrete binding for the common bottom row: it fills the class name, publish time, read count,
 * comment count and account name text from a CommonBottomViewModel. It also sets the visibility of
 * four views and the account name's click action. Dirty bits are 0x1 for a new model and 0x2 for a
 * full invalidate; executeBindings snapshots and clears them, reads every field from the model,
 * then writes all views in one pass.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.BR;

public class NewsListItemCommonBottomViewBindingImpl extends NewsListItemCommonBottomViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds all seven views by their binding tags, and the slot
     * numbers come from those tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final VocTextView mboundView1;
    @NonNull
    private final VocTextView mboundView2;
    @NonNull
    private final VocTextView mboundView4;
    @NonNull
    private final VocTextView mboundView6;

    public NewsListItemCommonBottomViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, four unnamed text views and the two named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewsListItemCommonBottomViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the read-count text and slot 5 the not-interested image; slots 1, 2, 4 and 6
        // hold class name, publish time, comment count and account name, as executeBindings writes
        // them.
        super(bindingComponent, root, 0
            , (VocTextView) bindings[3]
            , (ImageView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each setTag(null) removes the binding tag once the view is mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (VocTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (VocTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.readNumberText.setTag(null);
        this.mboundView4 = (VocTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (VocTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.notInterest.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Any other id returns false; a value of the wrong type fails the cast.
            setViewModel((CommonBottomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommonBottomViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonBottomViewModel viewModel = this.viewModel;
        String viewModelClassName = null;
        String viewModelPublishTimeStr = null;
        String viewModelReadNumber = null;
        String viewModelCommentNumber = null;
        // These three stay 0 when the model is null, and 0 is View.VISIBLE. Class name and read
        // count then show with null text, and the close image stays shown.
        int viewModelShowClassNameViewVISIBLEViewGONE = 0;
        int viewModelShowReadNumberViewVISIBLEViewGONE = 0;
        int viewModelIsShowCloseViewVISIBLEViewGONE = 0;
        String viewModelXhnHaoAccountName = null;
        // Unlike the three above, the account-name view defaults to GONE, so a null model hides
        // it.
        int viewModelShowXhnHaoViewVISIBLEViewGONE = View.GONE;

        // Mask 0x3 covers a new model and a full invalidate; after setViewModel the flags are 0x1,
        // and 0x1 & 0x3 is 1, so all fields are read again.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelClassName = viewModel.className;
                    viewModelPublishTimeStr = viewModel.publishTimeStr;
                    viewModelReadNumber = viewModel.readNumber;
                    viewModelCommentNumber = viewModel.commentNumber;
                    viewModelShowClassNameViewVISIBLEViewGONE = viewModel.isShowClassName() ? View.VISIBLE : View.GONE;
                    viewModelShowReadNumberViewVISIBLEViewGONE = viewModel.isShowReadNumber() ? View.VISIBLE : View.GONE;
                    // isShowClose is read as a field, while the other show flags come from methods
                    // on the model.
                    viewModelIsShowCloseViewVISIBLEViewGONE = viewModel.isShowClose ? View.VISIBLE : View.GONE;
                    viewModelXhnHaoAccountName = viewModel.xhnHaoAccountName;
                    viewModelShowXhnHaoViewVISIBLEViewGONE = viewModel.isShowXhnHao() ? View.VISIBLE : View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelClassName);
            this.mboundView1.setVisibility(viewModelShowClassNameViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPublishTimeStr);
            TextViewBindingAdapter.setText(this.readNumberText, viewModelReadNumber);
            this.readNumberText.setVisibility(viewModelShowReadNumberViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelCommentNumber);
            this.notInterest.setVisibility(viewModelIsShowCloseViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelXhnHaoAccountName);
            // The click listener set next captures the local model snapshot and calls
            // onXhnHaoClicked. A null model removes the listener, and a later model needs a rebind
            // before clicks reach it.
            this.mboundView6.setVisibility(viewModelShowXhnHaoViewVISIBLEViewGONE);
            // android:onClick="@{() -> viewModel.onXhnHaoClicked()}"
            this.mboundView6.setOnClickListener(viewModel == null ? null : v -> viewModel.onXhnHaoClicked());
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
