/*
 * Concrete binding for activity_pay_result that only locates views: it maps IDs to binding slots,
 * hands the views to the superclass and never writes values into them. With no variables and no
 * observed fields, invalidateAll sets a single bit, and executeBindings just clears it.
 */
package cn.com.elrotor.mobile.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.pay.R;

/**
 * Binding implementation of {@link ActivityPayResultBinding}.
 */
public class ActivityPayResultBindingImpl extends ActivityPayResultBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // IDs fill indices 1 to 4; index 0 is the root, used as rootLayout.
    sViewsWithIds.put(R.id.ll_content, 1);
    sViewsWithIds.put(R.id.iv_pay_result, 2);
    sViewsWithIds.put(R.id.tv_pay_result, 3);
    sViewsWithIds.put(R.id.tv_pay_amount, 4);
  }

  private long mDirtyFlags = -1L;

  public ActivityPayResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the bindings array size, covering the root at index 0 and the four ID views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityPayResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields, so no observable is ever registered and onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[0]
        , (VocTextView) bindings[4]
        , (VocTextView) bindings[3]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit, since there are no variables or fields to track separately.
        mDirtyFlags = 0x1L;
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
    // Returns true for any id while storing nothing, since the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the flags makes hasPendingBindings return false once binding has run; no views are
    // updated.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
