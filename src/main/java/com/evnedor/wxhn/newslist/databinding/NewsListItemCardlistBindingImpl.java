/*
 * Binds a ListcardViewModel to a card row: the constructor collects 14 views from the inflated
 * tree, and each rebind copies the model's icon URL, description, type and observed title into
 * them. Dirty bits record what changed: 0x1 for the title LiveData, 0x2 for a new view model and
 * 0x4 for a full invalidation. executeBindings takes and clears these bits under the lock, then
 * updates only the views whose inputs are affected. A title change therefore refreshes only the
 * title text and title visibility. The type-driven views stay as they are: type 28 shows the
 * footer, type 32 shows three inner views, and either type shows the third row.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.listcard.ListcardViewModel;

public class NewsListItemCardlistBindingImpl extends NewsListItemCardlistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views at indices 8 to 13 are found by their ids only and carry no binding expression;
        // indices 0 to 7 are the bound views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listcard_title, 8);
        sViewsWithIds.put(R.id.vf_tag, 9);
        sViewsWithIds.put(R.id.card_type_title, 10);
        sViewsWithIds.put(R.id.location, 11);
        sViewsWithIds.put(R.id.more_arrow, 12);
        sViewsWithIds.put(R.id.viewflipper, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final VocTextView mboundView3;
    @NonNull
    private final AppCompatImageView mboundView4;
    @NonNull
    private final VocTextView mboundView5;
    @NonNull
    private final VocTextView mboundView6;

    public NewsListItemCardlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count for the bindings array, one more than the highest index used, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NewsListItemCardlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only slot 0, the title LiveData registered
        // in executeBindings, is used.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            , (VocTextView) bindings[10]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[2]
            , (ViewFlipper) bindings[9]
            , (ViewFlipper) bindings[13]
            );
        // The tags on bound views hold the markers mapBindings used to find them, so each one is
        // cleared once the view has been stored.
        this.icon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (VocTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (VocTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (VocTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.thirdRow.setTag(null);
        this.footer.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own is enough for a full bind, because every view update below tests
                // a mask that includes it (0x6 or 0x7).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a rebind was requested and executeBindings has not yet taken
            // and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the title LiveData registered through updateLiveDataRegistration(0,
        // ...); any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(MutableLiveData<String> Title, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and asks for a rebind; any other field
        // id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than viewModel, which tells the caller that this
        // layout does not declare that variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ListcardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ListcardViewModel ViewModel) {
        // Null is accepted. On the next pass the type reads as 0 and the strings as null, so the
        // type-driven views and the title view are set to GONE, and the description and title text
        // are cleared.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // changes in a row are applied in one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a change that arrives
            // during this pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListcardViewModel viewModel = mViewModel;
        int viewModelType = 0;
        boolean viewModelTypeIs28 = false;
        boolean viewModelTypeIs32 = false;
        boolean viewModelTypeIs28Or32 = false;
        String viewModelIconUrl = null;
        String viewModelDesc = null;
        LiveData viewModelTitle = null;
        String viewModelTitleValue = null;
        boolean viewModelTitleValueEmpty = false;
        int type28Visibility = 0;
        int type32Visibility = 0;
        int type28Or32Visibility = 0;
        int titleVisibility = 0;

        // 0x7 covers every input, so the work below runs whenever anything at all changed.
        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 means the view model was replaced or everything was invalidated; a title-only
            // change (0x1) skips reading the type, icon and description.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.type;
                        // read viewModel.iconUrl
                        viewModelIconUrl = viewModel.iconUrl;
                        // read viewModel.desc
                        viewModelDesc = viewModel.desc;
                    }


                    // Example: type 32 gives typeIs28 false and typeIs32 true, which makes
                    // type32Visibility VISIBLE and type28Visibility GONE.
                    viewModelTypeIs28 = (viewModelType) == (28);
                    viewModelTypeIs32 = (viewModelType) == (32);
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelTypeIs28) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelTypeIs32) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                }


                type28Visibility = ((viewModelTypeIs28) ? (View.VISIBLE) : (View.GONE));
                type32Visibility = ((viewModelTypeIs32) ? (View.VISIBLE) : (View.GONE));
            }
                // The title is read again on every dirty pass, because a new view model may bring
                // a different LiveData instance.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Registering slot 0 on each pass moves the observer to the current title
                // LiveData, and that is what routes later title changes back through
                // onTitleChanged.
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleValue = (String) viewModelTitle.getValue();
                }


                // read TextUtils.isEmpty(viewModel.title.getValue())
                viewModelTitleValueEmpty = TextUtils.isEmpty(viewModelTitleValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelTitleValueEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // A null or empty title hides the title view; any other text shows it.
            titleVisibility = ((viewModelTitleValueEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x6 is a subset of 0x7, so whenever this block runs, the type booleans it combines were
        // already set in the block above.
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: type 28 or 32 makes the third row VISIBLE; type 5 gives false and GONE.
            viewModelTypeIs28Or32 = viewModelTypeIs28 || viewModelTypeIs32;
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelTypeIs28Or32) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            type28Or32Visibility = ((viewModelTypeIs28Or32) ? (View.VISIBLE) : (View.GONE));
        }

        // The icon, the description and the type-based visibilities are written only when the view
        // model changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

            CommonBindingAdapters.loadImageUrl(this.icon, viewModelIconUrl);
            this.mboundView4.setVisibility(type32Visibility);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelDesc);
            this.mboundView5.setVisibility(type32Visibility);
            this.mboundView6.setVisibility(type32Visibility);
            this.thirdRow.setVisibility(type28Or32Visibility);
            this.footer.setVisibility(type28Visibility);
        }
        // The title text goes into two views: mboundView3, whose visibility follows the title, and
        // mboundView6, whose visibility follows type 32.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleValue);
            this.mboundView3.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelTitleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.type == 28 is false
        flag 4 (0x10L): viewModel.type == 28 is true
        flag 5 (0x20L): viewModel.type == 32 is false
        flag 6 (0x40L): viewModel.type == 32 is true
        flag 7 (0x80L): TextUtils.isEmpty(viewModel.title.getValue()) is false
        flag 8 (0x100L): TextUtils.isEmpty(viewModel.title.getValue()) is true
        flag 9 (0x200L): viewModel.type == 28 || viewModel.type == 32 is false
        flag 10 (0x400L): viewModel.type == 28 || viewModel.type == 32 is true
        flag 11 (0x800L): viewModel.type == 32 is false
        flag 12 (0x1000L): viewModel.type == 32 is true
    flag mapping end*/
}
