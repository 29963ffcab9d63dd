/*
 * Binds a TitleLabelViewModel's image URL and title to the image and title views. It sizes the
 * title from the app-wide BaseApplication.sTextSizeProgress LiveData plus a base dimension. Three
 * flag bits drive the work: 0x1 for a text size change, 0x2 for a new model and 0x4 for full
 * invalidation. Each time executeBindings recomputes the size, it registers the LiveData in
 * observed slot 0. A later change to that LiveData comes back through onFieldChange to
 * onTextSizeChanged, which sets 0x1. The model's own fields are not observed.
 */
package com.evnedor.wxhn.newslist.databinding;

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
import com.evnedor.wxhn.newslist.home.views.titlelableview.TitleLabelViewModel;

public class NewsListItemTitleLabelBindingImpl extends NewsListItemTitleLabelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public NewsListItemTitleLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout, slot 1 the image and slot 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewsListItemTitleLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the text size LiveData, registered in slot 0 during executeBindings.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (VocTextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both the 0x5 size mask and the 0x6 content mask, so the next
                // pass rebinds everything.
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
        // Any other variable id returns false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((TitleLabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TitleLabelViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onTextSizeChanged((MutableLiveData<Float>) object, fieldId);
        }
        return false;
    }
    private boolean onTextSizeChanged(MutableLiveData<Float> STextSizeProgress, int fieldId) {
        // Only BR._all, the id for a whole-object change, marks the size dirty, and returning true
        // lets the caller schedule a rebind.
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
            mDirtyFlags = 0;
        }
        // Pixel size for the title. safeUnbox turns a null LiveData or a null value into 0, so the
        // title then gets the base dimension alone. With a progress of 2.0 and x13 resolving to
        // 39.0 px, the size is 41.0.
        float nUnboxTextSizeProgressTitleResourcesGetDimensionR_dimenX13 = 0;
        TitleLabelViewModel viewModel = this.viewModel;
        String viewModelTitle = null;
        String viewModelImageUrl = null;

        // Runs for a size change (0x1) or full invalidation (0x4). Registering on every such pass
        // keeps slot 0 tied to the current LiveData instance.
        if ((dirtyFlags & 0x5L) != 0) {
            LiveData<Float> sTextSizeProgress = BaseApplication.sTextSizeProgress;
            updateLiveDataRegistration(0, sTextSizeProgress);
            // user text size offset plus the base title size
            nUnboxTextSizeProgressTitleResourcesGetDimensionR_dimenX13 = ViewDataBinding.safeUnbox(sTextSizeProgress != null ? sTextSizeProgress.getValue() : null)
                    + title.getResources().getDimension(R.dimen.x13);
        }
        // A null model leaves the title and URL null, and both are still passed to the adapters
        // below.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                    viewModelImageUrl = viewModel.imageUrl;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            CommonBindingAdapters.loadImage(this.image, viewModelImageUrl);
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // Applied as a pixel size, which matches the pixel value from getDimension.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setTextSize(this.title, nUnboxTextSizeProgressTitleResourcesGetDimensionR_dimenX13);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
