/*
 * Concrete binding for item_sub_editor: it maps seven view ids to slots 1 to 7, with the root in
 * slot 0, and keeps one dirty flag. No data reaches the views here; executeBindings only clears
 * the flag that invalidateAll set.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;

public class ItemSubEditorBindingImpl extends ItemSubEditorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.pic_image, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.summary_layout, 4);
    sViewsWithIds.put(R.id.summary_text, 5);
    sViewsWithIds.put(R.id.time_text, 6);
    sViewsWithIds.put(R.id.bottom_line, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows this to 1, which
   * executeBindings later clears.
   */
  private long mDirtyFlags = -1L;

  public ItemSubEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root
      ) {
    // Eight slots: the root plus the seven id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemSubEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ImageView) bindings[2]
        , (VocTextView) bindings[3]
        , (FrameLayout) bindings[4]
        , (VocTextView) bindings[5]
        , (VocTextView) bindings[6]
        , (View) bindings[7]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout tag after mapping; setRootTag then marks the root with this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never mark the binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set without storing anything.
        return true;
  }
}
