/*
 * Implements the video detail binding. At construction it collects the layout's views into a
 * 40-slot array, hands them to the parent's fields and marks everything dirty, so the first rebind
 * fills the views. A long of dirty bits, guarded by synchronized(this), records whether the model
 * was replaced or a full refresh was asked for. setModel and invalidateAll set bits and request a
 * rebind; executeBindings takes and clears the bits, reads absContent and the comment count from
 * the model and writes them into expandableContent and commentCountText, the only views the model
 * drives.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.views.ExpandableTextView;
import cn.com.elrotor.mobile.common.views.livestateview.LiveStateView;

import com.airbnb.lottie.LottieAnimationView;
import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;
import com.like.LikeButton;

public class BenVideoDetailViewV2BindingImpl extends BenVideoDetailViewV2Binding {
    /**
     * Maps each plain view id to its slot in the bindings array; slots 0 to 2 are absent because
     * the root, expandableContent and commentCountText carry binding tags and are found by those,
     * which is why their tags are cleared in the constructor.
     */
    private static final SparseIntArray VIEW_INDICES;
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @NonNull
    private final FrameLayout root;

    /**
     * Bit 0x1 means a new model was set and bit 0x2 means a full invalidate; executeBindings
     * treats either one as a reason to refresh both bound views.
     */
    private long dirtyFlags;

    static {
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.btn_share, 35);
        VIEW_INDICES.put(R.id.btn_title_content, 14);
        VIEW_INDICES.put(R.id.btn_viewflipper, 4);
        VIEW_INDICES.put(R.id.bottom_layout, 10);
        VIEW_INDICES.put(R.id.comment_ll, 34);
        VIEW_INDICES.put(R.id.compilation_ll, 24);
        VIEW_INDICES.put(R.id.head_ll, 29);
        VIEW_INDICES.put(R.id.im_channel_arrow, 22);
        VIEW_INDICES.put(R.id.iv_head, 30);
        VIEW_INDICES.put(R.id.iv_thumb, 3);
        VIEW_INDICES.put(R.id.iv_zan, 32);
        VIEW_INDICES.put(R.id.layout_channel, 20);
        VIEW_INDICES.put(R.id.layout_comment, 27);
        VIEW_INDICES.put(R.id.layout_topic_recommend, 16);
        VIEW_INDICES.put(R.id.left_menu, 28);
        VIEW_INDICES.put(R.id.live_layout, 8);
        VIEW_INDICES.put(R.id.live_state, 15);
        VIEW_INDICES.put(R.id.loading_view, 7);
        VIEW_INDICES.put(R.id.location_ll, 12);
        VIEW_INDICES.put(R.id.lottieState, 36);
        VIEW_INDICES.put(R.id.play_btn, 6);
        VIEW_INDICES.put(R.id.play_btn_layout, 5);
        VIEW_INDICES.put(R.id.rhythm, 9);
        VIEW_INDICES.put(R.id.seekBar, 26);
        VIEW_INDICES.put(R.id.share_im, 38);
        VIEW_INDICES.put(R.id.share_im1, 39);
        VIEW_INDICES.put(R.id.tv_channel, 21);
        VIEW_INDICES.put(R.id.tv_checkall, 19);
        VIEW_INDICES.put(R.id.tv_compilation, 25);
        VIEW_INDICES.put(R.id.tv_content, 18);
        VIEW_INDICES.put(R.id.tv_live, 11);
        VIEW_INDICES.put(R.id.tv_location, 13);
        VIEW_INDICES.put(R.id.tv_time, 23);
        VIEW_INDICES.put(R.id.tv_title, 17);
        VIEW_INDICES.put(R.id.tv_zan, 33);
        VIEW_INDICES.put(R.id.vf_share, 37);
        VIEW_INDICES.put(R.id.zan_ll, 31);
    }

    public BenVideoDetailViewV2BindingImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        // 40 slots cover indices 0 to 39, the highest being 39 for share_im1; mapBindings fills
        // each slot with the view found for it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40,
                INCLUDES, VIEW_INDICES));
    }

    private BenVideoDetailViewV2BindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // Each index here must match its VIEW_INDICES entry or tag; for example slot 10,
        // bottom_layout, becomes bottomLayout and slot 1 becomes expandableContent.
        super(bindingComponent, root, 0, (FrameLayout) bindings[10],
                (LinearLayout) bindings[35], (LinearLayout) bindings[14], (ViewFlipper) bindings[4],
                (LinearLayout) bindings[34], (LinearLayout) bindings[24], (FrameLayout) bindings[29],
                (ImageView) bindings[22], (ImageView) bindings[30], (ImageView) bindings[3],
                (LikeButton) bindings[32], (LinearLayout) bindings[20], (LinearLayout) bindings[27],
                (LinearLayout) bindings[16], (LinearLayout) bindings[28], (RelativeLayout) bindings[8],
                (LiveStateView) bindings[15], (ImageView) bindings[7], (LinearLayout) bindings[12],
                (LottieAnimationView) bindings[36], (ExpandableTextView) bindings[1],
                (ImageView) bindings[6], (FrameLayout) bindings[5], (ImageView) bindings[9],
                (SeekBar) bindings[26], (ImageView) bindings[38], (ImageView) bindings[39],
                (TextView) bindings[21], (TextView) bindings[19], (TextView) bindings[2],
                (TextView) bindings[25], (TextView) bindings[18], (TextView) bindings[11],
                (TextView) bindings[13], (TextView) bindings[23], (TextView) bindings[17],
                (TextView) bindings[33], (ViewFlipper) bindings[37], (FrameLayout) bindings[31]);
        // All bits are set first, then invalidateAll replaces them with 0x2, so hasPendingBindings
        // reports work from the start.
        this.dirtyFlags = -1L;
        // The tag only served to locate the view during mapBindings; clearing it returns the tag
        // to null.
        this.expandableContent.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.commentCountText.setTag(null);
        // Stores this binding on the root view so that a later DataBindingUtil lookup on that view
        // finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than OR-ing, which also drops a pending 0x1; the 0x3 mask
     * in executeBindings still covers the refresh.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted and it routes to setModel; any other id returns false so the
     * caller knows this layout has no such variable. A value of another class throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setModel((VideoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The flag is set under the lock so it cannot be lost while executeBindings is clearing flags;
     * requestRebind then schedules executeBindings rather than running it at once.
     */
    public void setModel(@Nullable VideoViewModel Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returns false because this binding observes no fields; changes inside the model itself do
     * not trigger a rebind, only setModel or invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a setModel that lands while views
        // are being written sets a fresh bit and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelAbsContent = null;
        java.lang.String modelCommentCount = null;
        VideoViewModel model = this.model;

        // For example, after setModel the snapshot is 0x1 and 0x1 & 0x3 is nonzero, so both values
        // are read; with a null model both stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.absContent
                    modelAbsContent = model.absContent;
                    // read model.commentCount
                    modelCommentCount = model.getCommentCount();
                }
        }
        // Both views are written even when the values are null, which clears their text when the
        // model is removed.
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingAdapters.setExpandableText(this.expandableContent, modelAbsContent);
            TextViewBindingAdapter.setText(this.commentCountText, modelCommentCount);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
