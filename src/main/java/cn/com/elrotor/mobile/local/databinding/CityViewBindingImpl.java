/*
 * Concrete binding for city_view that copies fields of a CityViewModel into the views and keeps
 * the check icon in step with the model's observable selected field. setViewModel and changes to
 * selected set bits in mDirtyFlags and request a rebind. executeBindings then takes those bits and
 * updates only the views whose inputs changed.
 */
package cn.com.elrotor.mobile.local.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.local.BR;
import cn.com.elrotor.mobile.local.localselection.views.CityViewModel;

public class CityViewBindingImpl extends CityViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds the five views by their binding tags, which the
        // constructor then clears.
        sViewsWithIds = null;
    }

    public CityViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CityViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root container, followed by icon 1, checkIcon 2, subtitleText 3 and
        // titleText 4. A local field count of 1 reserves observer slot 0 for the selected field.
        super(bindingComponent, root, 1
            , (VocTextView) bindings[4]
            , (VocTextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
        this.checkIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces every branch of executeBindings, because both the 0x6 and 0x7 masks
                // include it.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 refreshes the text, image, visibility and check icon, but only when the
            // requested rebind runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelected((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelected(ObservableField<Boolean> SelectedObj, int fieldId) {
        // ObservableField.set reports its change with BR._all, which marks 0x1, so only the check
        // icon is rebound.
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
            // The bits are taken and cleared under the lock, so a change that arrives during
            // binding sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        Boolean SelectedGet = null;
        ObservableField<Boolean> viewModelSelected = null;
        CityViewModel viewModel = mViewModel;
        String viewModelSubtitle = null;
        String viewModelImage = null;
        int viewModelSubtitleVisibilityVISIBLEViewGONE = 0;
        boolean viewModelSubtitleEmpty = false;

        // For example, after selected.set(true) only 0x1 is set. 0x1 & 0x6 is 0, so text and image
        // are skipped, while 0x1 & 0x7 is nonzero, so the check icon is updated.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.citySource;
                    // read viewModel.image
                    viewModelImage = viewModel.imageUrl;
                }

                // read android.text.TextUtils.isEmpty(viewModel.subtitle)
                viewModelSubtitleEmpty = TextUtils.isEmpty(viewModelSubtitle);
                // TextUtils.isEmpty treats null and "" alike, so a missing model and an empty
                // citySource both lead to GONE.
                if(viewModelSubtitleEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // read android.text.TextUtils.isEmpty(viewModel.subtitle) ? View.GONE : View.VISIBLE
                viewModelSubtitleVisibilityVISIBLEViewGONE = ((viewModelSubtitleEmpty) ? (View.GONE) : (View.VISIBLE));
            }

            if (viewModel != null) {
                // read viewModel.selected
                viewModelSelected = viewModel.selected;
            }
            // Moves the listener in slot 0 to the current selected field and drops the one on a
            // replaced field; null just removes it.
            updateRegistration(0, viewModelSelected);

            if (viewModelSelected != null) {
                // read viewModel.selected.get()
                SelectedGet = viewModelSelected.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // titleText shows citySource and is hidden when it is empty, while subtitleText shows
            // title. With a null model, both texts and the image are bound to null.
            this.titleText.setVisibility(viewModelSubtitleVisibilityVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.titleText, viewModelSubtitle);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelTitle);
            CommonBindingAdapters.loadImage(this.icon, viewModelImage);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // SelectedGet is null when the model or its selected field is null, and it is passed
            // on as is.
            CommonBindingAdapters.setSelectedState(this.checkIcon, SelectedGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
