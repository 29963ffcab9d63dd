/*
 * Binds the home banner model to one ImageView, which is also the root of the layout. Setting the
 * model or invalidating sets a dirty bit and requests a rebind. executeBindings then clears the
 * bits under the instance lock and passes the model's imageUrl to CommonBindingAdapters.loadImage.
 * A null model loads a null URL.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.elrotor.mobile.xiangwen.BR;

public class XiangwenHomeBannerBindingImpl extends XiangwenHomeBannerBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;


    @NonNull
    private final ImageView imageView;

    public XiangwenHomeBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot suffices because the layout's only bound view is its root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    private XiangwenHomeBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.imageView = (ImageView) bindings[0];
        // Clears the binding tag that mapBindings used to locate the view, then setRootTag stores
        // this binding on the same view.
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with only the invalidate bit, so the first pass
            // loads the image even with no model.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.viewModel, and a value of another type for that
        // id throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((cn.com.elrotor.mobile.xiangwen.home.views.banner.XiangwenBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.elrotor.mobile.xiangwen.home.views.banner.XiangwenBannerViewModel viewModel) {
        // Only the reference is stored here; the image changes on the later binding pass.
        this.bannerViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps a concurrent setViewModel's bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String bannerViewModelImageUrl = null;
        cn.com.elrotor.mobile.xiangwen.home.views.banner.XiangwenBannerViewModel bannerViewModel = this.bannerViewModel;

        // Either trigger bit, model change (0x1) or invalidate (0x2), causes a re-read of the URL.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bannerViewModel != null) {
                    // read bannerViewModel.imageUrl
                    bannerViewModelImageUrl = bannerViewModel.imageUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The load runs with whatever URL was read, including null when no model is set.
                cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters.loadImage(this.imageView, bannerViewModelImageUrl);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
