/*
 * Concrete binding for recyclerview_item_poi that copies a PoiItemModel's name, image, address and
 * distance into the item views. setPoiItem and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the object lock and, if either bit is
 * set, reads the model fields and pushes them to the views. A null model sends null to all four
 * view setters.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.router.gaodemapservice.PoiItemModel;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;

public class RecyclerviewItemPoiBindingImpl extends RecyclerviewItemPoiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions take slots 5 to 7. Slots 0 to 4 are the root and the
        // four expression-bound views, and the constructor's casts depend on this numbering.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.news_list_normal_cardview, 5);
        sViewsWithIds.put(R.id.rating, 6);
        sViewsWithIds.put(R.id.list_sub_line, 7);
    }
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public RecyclerviewItemPoiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in total, one per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RecyclerviewItemPoiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[6]
            );
        // Drops the tags mapBindings used to find these expression-bound views.
        this.itemRoot.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.image.setTag(null);
        this.addressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which is tied to no variable, so the next executeBindings
                // refreshes every view even without a model change.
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
        // Returns false for any id other than poiItem, so callers know the variable is not part of
        // this layout.
        if (BR.poiItem == variableId) {
            setPoiItem((PoiItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoiItem(@Nullable PoiItemModel PoiItem) {
        this.mPoiItem = PoiItem;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, and the OR keeps any pending 0x2 from
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.poiItem);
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
            // Copying and then clearing under the lock means a change made during this pass sets
            // fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String poiItemName = null;
        java.lang.String poiItemImg = null;
        java.lang.String poiItemAddress = null;
        java.lang.String poiItemDistance = null;
        PoiItemModel poiItem = mPoiItem;

        // Mask 0x3 covers both bits. After setPoiItem(item) the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so all four values are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four locals stay null, and null goes to each view.
                if (poiItem != null) {
                    // read poiItem.name
                    poiItemName = poiItem.name;
                    // read poiItem.img
                    poiItemImg = poiItem.img;
                    // read poiItem.address
                    poiItemAddress = poiItem.address;
                    // read poiItem.distance
                    poiItemDistance = poiItem.distance;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, poiItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, poiItemDistance);
            cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters.loadImage(this.image, poiItemImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, poiItemAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): poiItem
        flag 1 (0x2L): null
    flag mapping end*/
}
