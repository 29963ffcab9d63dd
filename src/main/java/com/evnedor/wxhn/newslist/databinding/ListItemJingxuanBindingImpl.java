/*
 * Concrete binding for the list_item_jingxuan layout. It maps the inflated tree into typed fields
 * and keeps the title text and typeImage's visibility current from the view model, and the title
 * size current from the app-wide text size LiveData. mDirtyFlags, guarded by this object's
 * monitor, records pending work: setters and change callbacks OR bits in and request a rebind.
 * executeBindings takes and clears the mask and updates only the views whose bits are set. Bit 0x1
 * is the text size source, 0x2 the view model and 0x4 a full refresh.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;
import com.tmall.ultraviewpager.UltraViewPager;

public class ListItemJingxuanBindingImpl extends ListItemJingxuanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 3 to 5; slots 0 to 2 hold the root, typeImage and the title.
        sViewsWithIds.put(R.id.title_and_more, 3);
        sViewsWithIds.put(R.id.btnMore, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView typeImage;

    public ListItemJingxuanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all, one per view held by this binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemJingxuanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, the text size LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (VocTextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (UltraViewPager) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeImage = (ImageView) bindings[1];
        this.typeImage.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The initial full refresh makes the first pass write title, visibility and size.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks 0x5 and 0x6, so it reapplies every bound value.
                mDirtyFlags = 0x4L;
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
        // Only BR.viewModel is handled; any other id returns false, and a value of another type
        // throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((JingXuanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable JingXuanViewModel ViewModel) {
        // Stored before the bit is set so the pass that follows reads the new model.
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
                return onChangeTextSizeProgress((MutableLiveData<Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextSizeProgress(MutableLiveData<Float> TextSizeProgress, int fieldId) {
        // Only a whole-value change marks bit 0x1 and returns true; other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets changes that arrive during the pass set bits for the
            // next one.
            mDirtyFlags = 0;
        }
        JingXuanViewModel viewModel = mViewModel;
        SpannableStringBuilder titleGet = null;
        int viewModelType = 0;
        float textSizeFloat = 0f;
        boolean viewModelTypeInt0 = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // read BaseApplication.sTextSizeProgress
                LiveData textSize = BaseApplication.sTextSizeProgress;
                // Registering slot 0 routes later LiveData changes to onFieldChange. Example: a
                // progress of 1.5 with an x15 dimension of 30.0 px gives 31.5 px; a null LiveData
                // or value counts as 0.
                updateLiveDataRegistration(0, textSize);

                // text size progress (0 when unset) added to the base size R.dimen.x15
                textSizeFloat = ViewDataBinding.safeUnbox(textSize != null ? (Float) textSize.getValue() : null)
                        + title.getResources().getDimension(R.dimen.x15);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null model keeps the defaults, a null title and type 0, so the check below
                // comes out true.
                if (viewModel != null) {
                    // read viewModel.getTitle()
                    titleGet = viewModel.getTitle();
                    // read viewModel.getType()
                    viewModelType = viewModel.getType();
                }

                // read viewModel.type == 0
                viewModelTypeInt0 = (viewModelType) == (0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleGet);
            // typeImage gets true only when type is 0; for example, type 1 passes false.
            CommonBindingAdapters.setVisible(this.typeImage, viewModelTypeInt0);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The size is in pixels, as getDimension returns it.
            TextViewBindingAdapter.setTextSize(this.title, textSizeFloat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BaseApplication.sTextSizeProgress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
