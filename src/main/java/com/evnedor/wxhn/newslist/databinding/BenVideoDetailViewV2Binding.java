/*
 * Exposes each view of the ben_video_detail_view_v2 layout as a final public field and carries one
 * bindable VideoViewModel. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the object they
 * return is cast to this type. The concrete subclass reached that way fills the view fields
 * through the protected constructor and implements setModel. Callers get an instance from a
 * factory and then set the model, after which the subclass writes model values into the views on
 * its next rebind.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.views.ExpandableTextView;
import cn.com.elrotor.mobile.common.views.livestateview.LiveStateView;

import com.airbnb.lottie.LottieAnimationView;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;
import com.like.LikeButton;

/**
 * Abstract so that view lookup and the writing of model values live in a subclass; this type only
 * declares what callers may touch.
 */
public abstract class BenVideoDetailViewV2Binding extends ViewDataBinding {
    /**
     * Every view field is final and filled once in the constructor, so a field refers to the same
     * view object for the whole life of the binding, even when the model is replaced.
     */
    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final LinearLayout shareButtonLayout;

    @NonNull
    public final LinearLayout titleContentLayout;

    @NonNull
    public final ViewFlipper buttonViewFlipper;

    @NonNull
    public final LinearLayout commentLayout;

    @NonNull
    public final LinearLayout compilationLayout;

    @NonNull
    public final FrameLayout headLayout;

    @NonNull
    public final ImageView channelArrowImage;

    @NonNull
    public final ImageView headImage;

    @NonNull
    public final ImageView thumbImage;

    /**
     * Typed as the library's LikeButton rather than a plain View, so callers can use its own API
     * without casting.
     */
    @NonNull
    public final LikeButton zanButton;

    @NonNull
    public final LinearLayout channelLayout;

    @NonNull
    public final LinearLayout commentsLayout;

    @NonNull
    public final LinearLayout topicRecommendLayout;

    @NonNull
    public final LinearLayout leftMenuLayout;

    @NonNull
    public final RelativeLayout liveLayout;

    @NonNull
    public final LiveStateView liveStateView;

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final LinearLayout locationLayout;

    /**
     * Typed as LottieAnimationView so callers can start or stop its animation directly.
     */
    @NonNull
    public final LottieAnimationView lottieStateView;

    /**
     * The subclass writes the model's absContent here through a shared binding adapter, so text
     * set by hand is replaced on the next rebind after a model change.
     */
    @NonNull
    public final ExpandableTextView expandableContent;

    @NonNull
    public final ImageView playButtonImage;

    @NonNull
    public final FrameLayout playButtonLayout;

    @NonNull
    public final ImageView rhythmImage;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final ImageView shareImage1;

    @NonNull
    public final TextView channelText;

    @NonNull
    public final TextView checkAllText;

    /**
     * The subclass writes the model's comment count here on rebind, so manual text changes do not
     * survive a later setModel.
     */
    @NonNull
    public final TextView commentCountText;

    @NonNull
    public final TextView compilationText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView liveText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView zanText;

    @NonNull
    public final ViewFlipper shareViewFlipper;

    @NonNull
    public final FrameLayout zanLayout;

    /**
     * Holds the last value passed to the subclass's setModel, or null before the first call;
     * getModel returns it.
     */
    @Bindable
    protected VideoViewModel model;

    /**
     * Arguments must arrive in exactly the order of the fields above; many share a type, such as
     * the runs of LinearLayout and TextView, so swapping two still compiles but wires the wrong
     * view to a field.
     */
    protected BenVideoDetailViewV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                          FrameLayout bottomLayout, LinearLayout shareButtonLayout,
                                          LinearLayout titleContentLayout, ViewFlipper buttonViewFlipper,
                                          LinearLayout commentLayout, LinearLayout compilationLayout,
                                          FrameLayout headLayout, ImageView channelArrowImage, ImageView headImage,
                                          ImageView thumbImage, LikeButton zanButton, LinearLayout channelLayout,
                                          LinearLayout commentsLayout, LinearLayout topicRecommendLayout,
                                          LinearLayout leftMenuLayout, RelativeLayout liveLayout,
                                          LiveStateView liveStateView, ImageView loadingImage,
                                          LinearLayout locationLayout, LottieAnimationView lottieStateView,
                                          ExpandableTextView expandableContent, ImageView playButtonImage,
                                          FrameLayout playButtonLayout, ImageView rhythmImage, SeekBar seekBar,
                                          ImageView shareImage, ImageView shareImage1, TextView channelText,
                                          TextView checkAllText, TextView commentCountText, TextView compilationText,
                                          TextView contentText, TextView liveText, TextView locationText,
                                          TextView timeText, TextView titleText, TextView zanText,
                                          ViewFlipper shareViewFlipper, FrameLayout zanLayout) {
        // The parent records the root view and the number of observed local fields; the
        // implementation in this package passes 0, as it watches no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.shareButtonLayout = shareButtonLayout;
        this.titleContentLayout = titleContentLayout;
        this.buttonViewFlipper = buttonViewFlipper;
        this.commentLayout = commentLayout;
        this.compilationLayout = compilationLayout;
        this.headLayout = headLayout;
        this.channelArrowImage = channelArrowImage;
        this.headImage = headImage;
        this.thumbImage = thumbImage;
        this.zanButton = zanButton;
        this.channelLayout = channelLayout;
        this.commentsLayout = commentsLayout;
        this.topicRecommendLayout = topicRecommendLayout;
        this.leftMenuLayout = leftMenuLayout;
        this.liveLayout = liveLayout;
        this.liveStateView = liveStateView;
        this.loadingImage = loadingImage;
        this.locationLayout = locationLayout;
        this.lottieStateView = lottieStateView;
        this.expandableContent = expandableContent;
        this.playButtonImage = playButtonImage;
        this.playButtonLayout = playButtonLayout;
        this.rhythmImage = rhythmImage;
        this.seekBar = seekBar;
        this.shareImage = shareImage;
        this.shareImage1 = shareImage1;
        this.channelText = channelText;
        this.checkAllText = checkAllText;
        this.commentCountText = commentCountText;
        this.compilationText = compilationText;
        this.contentText = contentText;
        this.liveText = liveText;
        this.locationText = locationText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.zanText = zanText;
        this.shareViewFlipper = shareViewFlipper;
        this.zanLayout = zanLayout;
    }

    public abstract void setModel(@Nullable VideoViewModel model);

    /**
     * Returns the stored reference as it was set; null until setModel is called with a value.
     */
    @Nullable
    public VideoViewModel getModel() {
        return model;
    }

    /**
     * Uses the default component from DataBindingUtil; with attachToRoot true the new view is
     * added to root, otherwise root only supplies layout parameters.
     */
    @NonNull
    public static BenVideoDetailViewV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
     * container.
     */
    @NonNull
    public static BenVideoDetailViewV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path ends here or in the overload below; the cast relies on inflateInternal
     * returning a binding for this layout id.
     */
    @Deprecated
    @NonNull
    public static BenVideoDetailViewV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        return (BenVideoDetailViewV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.ben_video_detail_view_v2, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BenVideoDetailViewV2Binding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        return (BenVideoDetailViewV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.ben_video_detail_view_v2, null, false, component);
    }

    /**
     * Wraps a view already inflated from ben_video_detail_view_v2 instead of inflating a new one;
     * a view from another layout will not match these fields.
     */
    public static BenVideoDetailViewV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BenVideoDetailViewV2Binding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's static bind with this layout id and casts the result.
        return (BenVideoDetailViewV2Binding)bind(component, view, R.layout.ben_video_detail_view_v2);
    }
}
