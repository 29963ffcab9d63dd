/*
 * Concrete item_gridview binding that shows the view model's image and text and shows or hides a
 * separate view depending on whether showText holds a positive number. setViewModel sets bit 0x2,
 * invalidateAll sets 0x4, and a change on the registered showText field sets 0x1; each of these
 * leads to a rebind. executeBindings snapshots and clears the bits and reloads image and text only
 * for 0x2 or 0x4. It recomputes visibility for any of the three, so a showText change alone leaves
 * image and text untouched.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.xiangwen.BR;
import cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.gridview.GridViewPagerItemViewModel;

public class ItemGridviewBindingImpl extends ItemGridviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    /**
     * With no id lookups, all four slots come from views the layout marks for binding.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Slot 2; its visibility follows showText rather than any image or text.
     */
    @NonNull
    private final View visibilityView;

    public ItemGridviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private ItemGridviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for the view model's showText observable.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (VocTextView) bindings[3]
            );
        this.image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.visibilityView = (View) bindings[2];
        this.visibilityView.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; the constructor's call here replaces the all-ones
                // starting value.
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
            setViewModel((GridViewPagerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GridViewPagerItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 reloads image and text as well as visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the showText registration made in executeBindings.
                return onChangeViewModelShowText((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowText(ObservableField<Integer> ViewModelShowText, int fieldId) {
        // Only BR._all marks it dirty; a notification for any other property id is ignored and
        // returns false.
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
        String viewModelImage = null;
        ObservableField<Integer> viewModelShowText = null;
        Integer viewModelShowTextGet = null;
        boolean viewModelShowTextInteger = false;
        int viewModelVisibilityViewVISIBLE = 0;
        String viewModelTextString = null;
        GridViewPagerItemViewModel viewModel = this.viewModel;

        // 0x7 covers all three input bits, so every rebind recomputes the showText-driven
        // visibility.
        if ((dirtyFlags & 0x7L) != 0) {


            // Image and text depend only on the view model reference, so they are read just for
            // bits 0x2 and 0x4.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.image;
                    // read viewModel.text
                    viewModelTextString = viewModel.text;
                    }
            }

                if (viewModel != null) {
                    // read viewModel.showText
                    viewModelShowText = viewModel.showText;
                }
                // Registers local field 0 again on each pass so that later changes to the current
                // showText field reach onFieldChange. Passing null when there is no view model
                // drops the old listener.
                updateRegistration(0, viewModelShowText);


                // safeUnbox turns a missing value into 0, so a null view model, a null field or
                // null content all give GONE; for example, 3 gives VISIBLE and 0 gives GONE.
                if (viewModelShowText != null) {
                    // read viewModel.showText.get()
                    viewModelShowTextGet = viewModelShowText.get();
                }


                // read viewModel.showText.get() > 0
                viewModelShowTextInteger = safeUnbox(viewModelShowTextGet) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowTextInteger) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.showText.get() > 0 ? View.VISIBLE : View.GONE
                viewModelVisibilityViewVISIBLE = ((viewModelShowTextInteger) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // loadImage receives null when no view model is set.
            CommonBindingAdapters.loadImage(this.image, viewModelImage);
            TextViewBindingAdapter.setText(this.text, viewModelTextString);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any bit, including a showText change alone.
            this.visibilityView.setVisibility(viewModelVisibilityViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.showText.get() > 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.showText.get() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
