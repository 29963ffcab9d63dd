/*
 * Concrete binding for the ad banner item. It maps the layout's views by index and keeps a bit
 * mask of what changed. On executeBindings it copies the Welcome_ad's tag into tagText and shows
 * tagText only when the tag is non-empty. setWelcomeAd and invalidateAll only set bits and request
 * a rebind, and executeBindings reads and clears the mask under the same lock the setters use. Bit
 * 0x1 means a new ad and 0x2 means a full refresh.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.ad.AdVocVideoView;

public class ItemAdBannerLayoutForViewpager2BindingImpl extends ItemAdBannerLayoutForViewpager2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only video_view is found by id, at index 2 of the bindings array; indices 0 and 1 are the
    // root and tagText, located through binding tags, which is why mapBindings is asked for 3
    // slots.
    sViewsWithIds.put(R.id.video_view, 2);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts with every bit set so nothing counts as clean before the first pass; the constructor's
   * invalidateAll then replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemAdBannerLayoutForViewpager2BindingImpl(@Nullable DataBindingComponent  bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the mask in one locked step means that a setter called during this pass
    // sets fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Welcome_ad welcomeAd = mWelcomeAd;
    String tagTextGetTag = null;
    boolean welcomeAdTagNotEmpty = false;

    // Mask 0x3 covers both bits: after setWelcomeAd the mask is 0x1, and 0x1 & 0x3 is non-zero, so
    // the tag is read. A null ad leaves the tag null, which TextUtils.isEmpty counts as empty, so
    // the label is hidden.
    if ((dirtyFlags & 0x3L) != 0) {

        if (welcomeAd != null) {
          // read welcomeAd.tag
          tagTextGetTag = welcomeAd.tag;
        }
        // read !TextUtils.isEmpty(welcomeAd.tag)
        welcomeAdTagNotEmpty = !TextUtils.isEmpty(tagTextGetTag);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.tagText, tagTextGetTag);
      CommonBindingAdapters.setVisible(this.tagText, welcomeAdTagNotEmpty);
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
      // Returns false for any other id, so a caller that sets variables generically can tell this
      // binding does not use it.
      if (BR.viewModel == variableId) {
          setWelcomeAd((Welcome_ad) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setWelcomeAd(@Nullable Welcome_ad WelcomeAd) {
    this.mWelcomeAd = WelcomeAd;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field can ever report a change here.
    return false;
  }

  private ItemAdBannerLayoutForViewpager2BindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (VocTextView) bindings[1]
        , (AdVocVideoView) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tags mapBindings used to locate these views, which leaves their View tags free
    // for other use.
    this.mboundView0.setTag(null);
    this.tagText.setTag(null);
    setRootTag(root);
    // Schedules the first pass so the label is filled or hidden even if setWelcomeAd is never
    // called.
    invalidateAll();
  }

}
