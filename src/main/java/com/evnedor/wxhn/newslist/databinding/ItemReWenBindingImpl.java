/*
 * Concrete binding for item_re_wen that copies the view model's nested title and bottom-bar model
 * into the row. Dirty bits are 0x1 for observable field 0, 0x2 for a new view model and 0x4 for a
 * full invalidate. setViewModel sets a bit and requests a rebind. executeBindings reads and clears
 * the bits under the lock, applies the values, then runs the nested bottom-bar binding.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.rewen.ReWenViewModel;

public class ItemReWenBindingImpl extends ItemReWenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Declares the bottom-bar layout as included in the root, index 0, and placed in slot 5 of
        // the bindings array.
        sIncludes.setIncludes(0,
            new String[] {"news_list_item_common_bottom_view"},
            new int[] {5},
            new int[] {R.layout.news_list_item_common_bottom_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.time_text, 3);
        sViewsWithIds.put(R.id.bottom_line, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemReWenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, four id views and the included bottom bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemReWenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (VocTextView) bindings[2]
            , (VocTextView) bindings[3]
            , (NewsListItemCommonBottomViewBinding) bindings[5]
            , (View) bindings[4]
            );
        // Links the nested binding to this one so its rebind requests go through this binding.
        setContainedBinding(this.bottomView);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so a full refresh redraws the bottom row.
        bottomView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here.
        return bottomView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted and any other id returns false; a value of another type
        // throws ClassCastException on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ReWenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReWenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReWenViewModel viewModel = mViewModel;
        SpannableStringBuilder viewModelNewsViewModelTitle = null;
        CommonBottomViewModel viewModelNewsViewModelBottomViewModel = null;

        // Runs for bits 0x2 or 0x4. After setViewModel the flags are 0x2, and 0x2 & 0x6 is
        // nonzero, so both values are reapplied; with only 0x1 set the result is 0 and only the
        // nested binding executes.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null model or a null newsViewModel leaves both values null, which clears the title
            // and hands the bottom bar a null model.
            if (viewModel != null && viewModel.newsViewModel != null) {
                // read viewModel.newsViewModel.title
                viewModelNewsViewModelTitle = viewModel.newsViewModel.title;
                // read viewModel.newsViewModel.bottomViewModel
                viewModelNewsViewModelBottomViewModel = viewModel.newsViewModel.bottomViewModel;
            }
            TextViewBindingAdapter.setText(this.titleText, viewModelNewsViewModelTitle);
            this.bottomView.setViewModel(viewModelNewsViewModelBottomViewModel);
        }
        executeBindingsOn(bottomView);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
