/*
 * Concrete binding that sizes the pager item's title from a shared LiveData. executeBindings reads
 * BaseApplication.sTextSizeProgress, registers it in observable slot 0, and sets tvTitle's text
 * size to the stored value plus the x15 dimension. When that LiveData changes, onFieldChange sets
 * flag 0x1 and the library schedules another pass. The layout has no variables, so passes are
 * driven only by invalidateAll and the observed LiveData.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;

public class ItemJxPagerViewBindingImpl extends ItemJxPagerViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The root (index 0) and tvTitle (index 1) are not listed; the constructor clears their tags.
    sViewsWithIds.put(R.id.iv_bg, 2);
    sViewsWithIds.put(R.id.iv_cover, 3);
    sViewsWithIds.put(R.id.video_time_ll, 4);
    sViewsWithIds.put(R.id.iv_play, 5);
    sViewsWithIds.put(R.id.tv_video_time, 6);
  }

  public ItemJxPagerViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemJxPagerViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 reserves the single observable slot used by updateLiveDataRegistration(0, ...).
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[1]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which is where the LiveData observer is registered.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Returns true for any id without storing the value, since this layout has no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the text-size LiveData. Any other slot returns false, meaning no rebind.
        return onChangeTextSizeProgress((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTextSizeProgress(MutableLiveData<Float> TextSizeProgress, int fieldId) {
    // A LiveData value change arrives as BR._all, so it sets flag 0x1 and returns true to request
    // a rebind.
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
      // Snapshot and clear under the lock, so changes during binding schedule a new pass.
      mDirtyFlags = 0;
    }
    float tvTitleAndroidDimenX15 = 0.0f;
    float tvTitleAndroidDimenX15TextSizeProgressGetValue = 0.0f;
    java.lang.Float textSizeProgressValue = null;
    float textSizeProgressGetValue = 0;
    LiveData<java.lang.Float> textSizeProgress = null;

    if ((dirtyFlags & 0x3L) != 0) {


            // read textSizeProgress
            textSizeProgress = cn.com.elrotor.mobile.base.application.BaseApplication.sTextSizeProgress;

        // Re-registers the slot-0 observer on each pass, so whatever LiveData the static field
        // holds now is the one watched.
        updateLiveDataRegistration(0, textSizeProgress);


        // A null LiveData or a null value unboxes to 0 through safeUnbox, leaving only the x15
        // dimension.
        if (textSizeProgress != null) {
            // read textSizeProgress.getValue()
            textSizeProgressValue = textSizeProgress.getValue();
        }


        // read ViewDataBinding.safeUnbox(textSizeProgress.getValue())
        textSizeProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(textSizeProgressValue);
        // read tvTitle.getResources()
        android.content.res.Resources tvTitleResources = tvTitle.getResources();
        // read tvTitle.getResources().getDimension(R.dimen.x15)
        tvTitleAndroidDimenX15 = tvTitleResources.getDimension(R.dimen.x15);


        // read (ViewDataBinding.safeUnbox(textSizeProgress.getValue())) + (tvTitle.getResources().getDimension(R.dimen.x15))
        tvTitleAndroidDimenX15TextSizeProgressGetValue = (textSizeProgressGetValue) + (tvTitleAndroidDimenX15);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // TextViewBindingAdapter.setTextSize applies the value in pixels. For example, a stored 4.0
      // plus an x15 of 30.0 gives a 34-pixel title.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvTitle, tvTitleAndroidDimenX15TextSizeProgressGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): textSizeProgress
      flag 1 (0x2L): null
    flag mapping end*/
}
