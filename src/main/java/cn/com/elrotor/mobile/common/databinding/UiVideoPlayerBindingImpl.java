/*
 * Concrete binding for ui_video_player that only locates views; it has no variables and no
 * observed fields. The static SparseIntArray maps view ids to slots 1 through 22, and slot 0 is
 * the root, which gives the 23-slot array that mapBindings fills. The private constructor casts
 * each slot to its widget type and passes the views in the abstract constructor's parameter order,
 * which differs from slot order. invalidateAll sets a single dirty bit and executeBindings clears
 * it.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

public class UiVideoPlayerBindingImpl extends UiVideoPlayerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the bindings array; slot 0 is reserved for the
    // root, which needs no entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_pic, 1);
    sViewsWithIds.put(R.id.ll_top, 2);
    sViewsWithIds.put(R.id.btn_back, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.btn_close_up, 5);
    sViewsWithIds.put(R.id.btn_fav, 6);
    sViewsWithIds.put(R.id.btn_share, 7);
    sViewsWithIds.put(R.id.btn_play, 8);
    sViewsWithIds.put(R.id.tv_duration, 9);
    sViewsWithIds.put(R.id.loading_view, 10);
    sViewsWithIds.put(R.id.btn_lock, 11);
    sViewsWithIds.put(R.id.vf_bottom, 12);
    sViewsWithIds.put(R.id.ll_bottom, 13);
    sViewsWithIds.put(R.id.play_progress, 14);
    sViewsWithIds.put(R.id.play_start, 15);
    sViewsWithIds.put(R.id.seekbar, 16);
    sViewsWithIds.put(R.id.duration, 17);
    sViewsWithIds.put(R.id.clarity, 18);
    sViewsWithIds.put(R.id.btn_switch, 19);
    sViewsWithIds.put(R.id.seekbar_bottom, 20);
    sViewsWithIds.put(R.id.clarityFl, 21);
    sViewsWithIds.put(R.id.clarityRecyclerView, 22);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public UiVideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 covers the root plus the 22 mapped ids; adding an id without raising this count would
    // leave the array one slot short.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private UiVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in parameter order, not slot order: for example backButton comes from slot 3
    // (btn_back), durationText from slot 17 (duration) and durationLabel from slot 9
    // (tv_duration).
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.Button) bindings[5]
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.ImageButton) bindings[11]
        , (android.widget.ImageButton) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageButton) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (android.widget.FrameLayout) bindings[21]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.SeekBar) bindings[16]
        , (android.widget.SeekBar) bindings[20]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ViewFlipper) bindings[12]
        );
    // The root's layout tag was only needed to find the views; it is cleared, and setRootTag then
    // tags the root with this binding so the binding can be found from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and asks for the first pass right away.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
    // Every variable id is reported as accepted, yet nothing is kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, so a pass only resets the flags; hasPendingBindings then stays
    // false until the next invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
