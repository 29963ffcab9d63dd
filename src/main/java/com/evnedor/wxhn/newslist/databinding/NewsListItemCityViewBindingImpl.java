/*
 * Copies a CityViewModel's logo URL, title and bottom-line flag onto the city item views. No
 * fields are observed, so the views change only when setViewModel or invalidateAll marks the
 * binding dirty. Bit 0x1 stands for a new view model and 0x2 for a full invalidation.
 * executeBindings clears both bits under the lock and rewrites all three views whenever either one
 * is set.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.city.CityViewModel;

public class NewsListItemCityViewBindingImpl extends NewsListItemCityViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 4 and 5 are found by id only; slots 0 to 3 are bound, and the constructor clears
        // their tags.
        sViewsWithIds.put(R.id.city_location, 4);
        sViewsWithIds.put(R.id.tv_jingxuan, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final View mboundView3;

    public NewsListItemCityViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: one more than the highest index used, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsListItemCityViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which always returns false because
        // nothing is registered for observation.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (ImageView) bindings[4]
            , (VocTextView) bindings[1]
            , (VocTextView) bindings[5]
            );
        this.logoImage.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone triggers a full bind, because executeBindings tests the mask 0x3.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CityViewModel ViewModel) {
        // Null is accepted; the next pass then gets false for the bottom line and null for both
        // the title and the logo URL.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a change made during the pass
            // schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsShowBottomLine = false;
        String viewModelTitle = null;
        CityViewModel viewModel = mViewModel;
        String viewModelLogoUrl = null;

        // Either dirty bit causes all three getters to be read again; there is no finer split by
        // input.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.isShowBottomLine
                viewModelIsShowBottomLine = viewModel.isShowBottomLine();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.logoUrl
                viewModelLogoUrl = viewModel.getLogoUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CommonBindingAdapters.loadImageUrl(this.logoImage, viewModelLogoUrl);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            // mboundView3 is a plain View, shown or hidden through setVisible according to the
            // isShowBottomLine flag.
            CommonBindingAdapters.setVisible(this.mboundView3, viewModelIsShowBottomLine);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
