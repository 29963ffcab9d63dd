/*
 * Concrete binding for the header layout that finds every view by id in one pass and hands them to
 * the parent constructor. sViewsWithIds gives each of ten view ids a slot from 1 to 10 in the
 * array that mapBindings fills, and slot 0 holds the root view. The layout has no binding
 * variables or observed fields, so the dirty-flag cycle is minimal: invalidateAll sets the flag
 * and asks for a rebind, and executeBindings only clears it.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

public class HeaderviewForFragmentBindingImpl extends HeaderviewForFragmentBinding {

  /**
   * No included layouts, so mapBindings gets null for this argument.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id's value is its slot in the bindings array. For example, R.id.btn_dingyue maps to 8,
    // so bindings[8] becomes btnDingyue in the constructor below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.news_action_bar, 1);
    sViewsWithIds.put(R.id.status_bar_with_action_bar, 2);
    sViewsWithIds.put(R.id.fragment_indicaor_layout, 3);
    sViewsWithIds.put(R.id.tab_layout_rv, 4);
    sViewsWithIds.put(R.id.mDslTabLayoutCloud, 5);
    sViewsWithIds.put(R.id.fragment_indicaor_tabLayout, 6);
    sViewsWithIds.put(R.id.toutiao_mask, 7);
    sViewsWithIds.put(R.id.btn_dingyue, 8);
    sViewsWithIds.put(R.id.dingyue_tablayout_shadow, 9);
    sViewsWithIds.put(R.id.bottom_shadow, 10);
  }
  /**
   * Starts at -1L, which has every bit set, so hasPendingBindings already reports true before
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public HeaderviewForFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots are the root in slot 0 plus the ten ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private HeaderviewForFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must match the slot numbers in sViewsWithIds. bindings[0] is the root, which
    // becomes topLayout, and the 0 passed first means no fields are observed.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[10]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.RelativeLayout) bindings[3]
        , (cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout) bindings[6]
        , (com.angcyo.tablayout.DslTabLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.FrameLayout) bindings[0]
        , (androidx.compose.ui.platform.ComposeView) bindings[7]
        );
    // Removes the tag that mapBindings reads from the root view, and setRootTag then stores this
    // binding on the root so later bind calls on the same view can find it.
    this.topLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of mDirtyFlags shown here holds the instance lock, so a rebind on one
    // thread and an invalidate on another do not interleave.
    synchronized(this) {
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
    // There are no layout variables, so no id is stored; the method returns true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields, no change notification can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag, since there are no expressions to push into the views.
      mDirtyFlags = 0;
    }
  }
}
