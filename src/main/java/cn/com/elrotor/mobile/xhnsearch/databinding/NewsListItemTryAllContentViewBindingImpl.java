/*
 * Concrete binding that maps the layout's root LinearLayout and contentText, then on each rebind
 * sets the text from viewModel.contentTxt and the text size from BaseApplication.sTextSizeProgress
 * plus the x12 dimension. Three bits in mDirtyFlags record what changed: 0x1 for the text size
 * LiveData, 0x2 for the view model, and 0x4 for a full invalidate. setViewModel, LiveData
 * callbacks routed through onFieldChange, and invalidateAll set these bits, and executeBindings
 * reads and clears them under the object lock.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.xhnsearch.BR;
import cn.com.elrotor.mobile.xhnsearch.R;

public class NewsListItemTryAllContentViewBindingImpl extends NewsListItemTryAllContentViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NewsListItemTryAllContentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root LinearLayout and index 1 is the VocTextView,
        // as the casts below rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NewsListItemTryAllContentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: id 0 is the sTextSizeProgress LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        // The first pass needs both text and size filled, hence a full invalidate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both the 0x5 size mask and the 0x6 text mask, so a full invalidate
                // refreshes both.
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
        // Returns false for any other id so callers can tell this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview.TryAllContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview.TryAllContentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x2 is set, so the next pass re-reads contentTxt and leaves the text size
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the observer registered for sTextSizeProgress.
                return onChangeViewModelTextSize((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextSize(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelTextSize, int fieldId) {
        // Any change to the LiveData arrives as BR._all; returning true tells the base class a
        // rebind is needed.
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
            // The flags are snapshotted and cleared under the lock, so a change made during
            // binding sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentTxt = null;
        float textSize = 0f;
        java.lang.Float viewModelTextSizeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelTextSize = null;
        cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview.TryAllContentViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // Bit 0x1 or 0x4; for example, dirtyFlags 0x2 gives 0x2 & 0x5 = 0, so the size is not
            // recomputed.
            if((dirtyFlags & 0x5L) != 0) {




                        // read BaseApplication.sTextSizeProgress
                        viewModelTextSize = BaseApplication.sTextSizeProgress;
                    // Re-registering keeps this binding observing the current LiveData, so later
                    // changes reach onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelTextSize);


                    // A null LiveData or null value unboxes to 0f, leaving only the x12 dimension;
                    // a progress of 4 with x12 at 36px gives 40px.
                    if (viewModelTextSize != null) {
                        // read BaseApplication.sTextSizeProgress.getValue()
                        viewModelTextSizeGetValue = viewModelTextSize.getValue();
                    }


                        // read safeUnbox(BaseApplication.sTextSizeProgress.getValue())
                        textSize = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextSizeGetValue);


                        // read (safeUnbox(BaseApplication.sTextSizeProgress.getValue())) + (@android:dimen/x12)
                        textSize = (float)((textSize) + (contentText.getResources().getDimension(R.dimen.x12)));
            }

            if ((dirtyFlags & 0x6L) != 0) {
                // With a null view model the text stays null and the view is cleared.
                if (viewModel != null) {
                    // read viewModel.contentTxt
                    viewModelContentTxt = viewModel.contentTxt;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelContentTxt);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter applies this size in pixels, which matches getDimension's
            // pixel result.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.contentText, textSize);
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
