/*
 * Concrete binding for the item_duan_shi_pin_sub_view layout. It maps eight views by index and
 * tracks changes in a two-bit mask. On each binding pass it loads the Witness's picture into
 * pictureImage through CommonBindingAdapters.loadImage and sets titleText to the Witness's title.
 * setWitness and invalidateAll only set bits and request a rebind, and executeBindings reads and
 * clears the mask under the same lock before it touches any view. Bit 0x1 marks a new Witness and
 * 0x2 a full refresh.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;

public class ItemDuanShiPinSubViewBindingImpl extends ItemDuanShiPinSubViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views found by id take indices 3 to 7. Indices 0 to 2 are the root, pictureImage and
    // titleText, located through binding tags, which is why mapBindings is asked for 8 slots.
    sViewsWithIds.put(R.id.iv_bg, 3);
    sViewsWithIds.put(R.id.title_layout, 4);
    sViewsWithIds.put(R.id.video_time_ll, 5);
    sViewsWithIds.put(R.id.iv_play, 6);
    sViewsWithIds.put(R.id.tv_video_time, 7);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits are set at construction; the constructor's invalidateAll at once narrows the mask to
   * 0x2, so the first pass refreshes everything.
   */
  private long mDirtyFlags = -1L;

  public ItemDuanShiPinSubViewBindingImpl(@Nullable DataBindingComponent  bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing the mask under the lock lets a setWitness that arrives mid-pass
    // set new bits and trigger another pass instead of being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Witness witness = mWitness;
    String witnessTitle = null;
    String witnessPicture = null;

    // Either bit triggers both reads: after setWitness the mask is 0x1, and 0x1 & 0x3 is 1, so the
    // title and the picture are read together.
    if ((dirtyFlags & 0x3L) != 0) {

        // A null Witness leaves both values null, and they are still pushed to the views, which
        // clears the old title and passes null to loadImage.
        if (witness != null) {
          // read witness.title
          witnessTitle = witness.title;
          // read witness.picture
          witnessPicture = witness.picture;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      CommonBindingAdapters.loadImage(this.pictureImage, witnessPicture);
      TextViewBindingAdapter.setText(this.titleText, witnessTitle);
    }
  }
  public  void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  public  boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public  boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Any other id returns false, so generic callers know this binding ignores it.
      if (BR.viewModel == variableId) {
          setWitness((Witness) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setWitness(@Nullable Witness Witness) {
    this.mWitness = Witness;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field can report a change.
    return false;
  }

  private ItemDuanShiPinSubViewBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[1]
        , (ImageView) bindings[6]
        , (RelativeLayout) bindings[4]
        , (VocTextView) bindings[7]
        , (VocTextView) bindings[2]
        , (LinearLayout) bindings[5]
        );
    // Clears the tags that identified these views during mapping, which leaves their View tags
    // free for other use.
    this.pictureImage.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Requests the first pass so the views are filled even if setWitness is never called; with no
    // Witness they receive null.
    invalidateAll();
  }

}
