/*
 * Static data binding adapters that layout attributes use to set images, text, selection and
 * visibility on views. The three image attributes all route through loadImage, which clears the
 * image for an empty address and otherwise hands the load to Glide. The visibility adapters map
 * true to VISIBLE and false to GONE, so a hidden view also gives up its layout space.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import cn.com.elrotor.mobile.common.views.ExpandableTextView;
import cn.com.elrotor.mobile.common.views.livestateview.LiveStateView;

import com.bumptech.glide.Glide;

/**
 * 布局中公用的绑定方法
 */
public class CommonBindingAdapters {

    // 加载网络图片，地址为空时清空
    @BindingAdapter("loadImage")
    public static void loadImage(ImageView imageView, String url) {
        // A null or empty url clears the drawable and returns before Glide is called; without the
        // clear, a reused ImageView would keep showing whatever image it held before.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
            return;
        }
        // Glide is tied to the view's context and loads the url straight into this ImageView.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * Alias attribute that behaves exactly like loadImage, including clearing on an empty url.
     */
    @BindingAdapter("loadImageUrl")
    public static void loadImageUrl(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    @BindingAdapter("imageUrl")
    public static void setImageUrl(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    @BindingAdapter("expandableText")
    public static void setExpandableText(ExpandableTextView textView, String text) {
        // Each bind passes the text with STATE_SHRINK as the display state and 0 as the second
        // argument, as given.
        textView.setContent(text, 0, ExpandableTextView.STATE_SHRINK);
    }

    @BindingAdapter("liveState")
    public static void setLiveState(LiveStateView stateView, boolean isLive) {
        stateView.setLive(isLive);
    }

    @BindingAdapter("selectedState")
    public static void setSelectedState(View view, Boolean selected) {
        // A null Boolean from the layout expression counts as not selected, which avoids a
        // NullPointerException from unboxing.
        view.setSelected(selected != null && selected);
    }

    @BindingAdapter("showBottomLine")
    public static void setShowBottomLine(View line, boolean show) {
        line.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // 文字状态：随封面显示，播放时隐藏
    @BindingAdapter("textState")
    public static void setTextState(TextView textView, boolean show) {
        textView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("visible")
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // 标题：为空时隐藏
    @BindingAdapter("title")
    public static void title(TextView textView, String title) {
        // The text is set before visibility is decided, so a null or empty title leaves the view
        // GONE with empty text, and any other title makes it VISIBLE.
        textView.setText(title);
        textView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }
}
