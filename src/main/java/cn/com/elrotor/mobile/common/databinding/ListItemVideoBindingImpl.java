/*
 * Concrete binding for list_item_video that has no variables of its own and forwards its work to
 * the included player binding. The static block declares one include under view index 0, mapped
 * into slot 1 of a two-slot array whose slot 0 is the FrameLayout root. The dirty flags use two
 * bits: 0x2 for a full invalidate and 0x1 for a change the child reports. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each also act on uiVideoPlayer,
 * keeping parent and child in step.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.BR;
import cn.com.elrotor.mobile.common.R;

public class ListItemVideoBindingImpl extends ListItemVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized 2 to match the two binding slots; only index 0, the root, holds an include.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    // The include tag ui_video_player under view 0 fills binding slot 1 with
    // R.layout.ui_video_player.
    sIncludes.setIncludes(0, new String[] {"ui_video_player"},
        new int[] {1}, new int[] {R.layout.ui_video_player});
    sViewsWithIds = null;
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ListItemVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ListItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1: the child binding is watched as local field 0, the case onFieldChange
    // handles.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[0]
        , (cn.com.elrotor.mobile.common.databinding.UiVideoPlayerBinding) bindings[1]
        );
    this.playerContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks the whole parent dirty; invalidating the child as well makes a full refresh
        // cover both layouts.
        mDirtyFlags = 0x2L;
    }
    uiVideoPlayer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work pending in the child counts here too, so the parent is not reported as bound while the
    // player layout still needs a pass.
    if (uiVideoPlayer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the player binding, is watched; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeUiVideoPlayer((cn.com.elrotor.mobile.common.databinding.UiVideoPlayerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUiVideoPlayer(cn.com.elrotor.mobile.common.databinding.UiVideoPlayerBinding UiVideoPlayer, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a single field id
    // returns false and leaves the flags alone.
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The flags are cleared first, then the child runs its own pass, so both are brought up to
    // date in one call.
    executeBindingsOn(uiVideoPlayer);
  }
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passes the owner down so the included binding observes the same lifecycle as its parent.
    super.setLifecycleOwner(lifecycleOwner);
    uiVideoPlayer.setLifecycleOwner(lifecycleOwner);
  }
}
