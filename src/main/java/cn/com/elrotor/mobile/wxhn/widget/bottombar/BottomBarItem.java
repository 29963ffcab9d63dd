/*
 * Builds one bottom-navigation tab in code: a vertical column holding a FrameLayout, with the icon
 * and an overlaid badge, followed by a title. Builder collects sizes and colors, and create()
 * hands itself to the private constructor, which reads them once. setStatus stores the selected
 * flag and reapplies the matching icon and title color. Icons come from resource ids at
 * construction or later from URLs through Glide, and each finished load reapplies the icon for the
 * current state.
 */
package cn.com.elrotor.mobile.wxhn.widget.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 底部导航栏的一项：图标 + 标题 + 消息提示
 */
public class BottomBarItem extends LinearLayout {

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView msgView;
    /**
     * The drawables refreshIcon shows for each state. A null one clears the image while the tab is
     * in that state.
     */
    private Drawable normalIcon;
    private Drawable selectedIcon;
    /**
     * Read only by loadNormalIcon and loadSelectedIcon.
     */
    private String normalIconUrl;
    private String selectIconUrl;
    private int titleNormalColor;
    private int titleSelectedColor;
    private String msg;
    private boolean selected;

    private BottomBarItem(Context context, Builder builder, int normalIconRes, int selectedIconRes, String title) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        // A Builder size of 0 or less falls back to WRAP_CONTENT for that dimension.
        LayoutParams iconParams = new LayoutParams(builder.iconWidth > 0 ? builder.iconWidth : LayoutParams.WRAP_CONTENT,
                builder.iconHeight > 0 ? builder.iconHeight : LayoutParams.WRAP_CONTENT);
        iconParams.topMargin = builder.marginTop;
        // 图标的右上角叠着消息提示
        FrameLayout iconLayout = new FrameLayout(context);
        // The icon's size is copied out of iconParams here, before the next two lines reuse the
        // same object for the frame. Reordering these lines would give the icon MATCH_PARENT
        // width.
        iconLayout.addView(iconView, new FrameLayout.LayoutParams(iconParams.width, iconParams.height, Gravity.CENTER_HORIZONTAL));
        iconParams.width = LayoutParams.MATCH_PARENT;
        iconParams.height = LayoutParams.WRAP_CONTENT;
        addView(iconLayout, iconParams);
        titleView = new TextView(context);
        titleView.setText(title);
        // titleTextSize is in pixels. The Builder default of 0 takes the else branch.
        if (builder.titleTextSize > 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.titleTextSize);
        } else {
            // 只有图标的tab（本视频版的本视频tab）：标题作为无障碍说明
            titleView.setVisibility(GONE);
            setContentDescription(title);
        }
        addView(titleView);
        msgView = new TextView(context);
        msgView.setVisibility(GONE);
        // Example: at density 2.0 the 16dp badge is 32px. That gives a 16px corner radius, a 32px
        // minimum size and 8px side padding, so one character sits in a circle and longer text
        // stretches it into a pill.
        int badgeSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        badge.setCornerRadius(badgeSize / 2f);
        msgView.setBackground(badge);
        msgView.setTextColor(Color.WHITE);
        msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        msgView.setGravity(Gravity.CENTER);
        msgView.setMinWidth(badgeSize);
        msgView.setMinHeight(badgeSize);
        msgView.setPadding(badgeSize / 4, 0, badgeSize / 4, 0);
        // 消息提示的中心在图标的右边沿上
        msgView.setTranslationX(builder.iconWidth / 2f);
        iconLayout.addView(msgView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        // A resource id of 0 leaves that state without an icon until a URL load or setter fills
        // it.
        normalIcon = normalIconRes > 0 ? ContextCompat.getDrawable(context, normalIconRes) : null;
        selectedIcon = selectedIconRes > 0 ? ContextCompat.getDrawable(context, selectedIconRes) : null;
        titleNormalColor = builder.titleNormalColor;
        titleSelectedColor = builder.titleSelectedColor;
        // Starts unselected, so the initial icon and title color are the normal ones.
        setStatus(false);
    }

    public void setStatus(boolean selected) {
        this.selected = selected;
        refreshIcon();
        refreshTitle();
    }

    /**
     * Called by setStatus and by both Glide callbacks. Call it after setNormalIcon or
     * setSelectedIcon, which only store the drawable.
     */
    public void refreshIcon() {
        iconView.setImageDrawable(selected ? selectedIcon : normalIcon);
    }

    public void refreshTitle() {
        titleView.setTextColor(selected ? titleSelectedColor : titleNormalColor);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setNormalIcon(Drawable normalIcon) {
        this.normalIcon = normalIcon;
    }

    public void setSelectedIcon(Drawable selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    /**
     * This String overload only records a URL for loadNormalIcon; it does not set a drawable.
     */
    public void setNormalIcon(String url) {
        this.normalIconUrl = url;
    }

    public void setSelectIcon(String url) {
        this.selectIconUrl = url;
    }

    public void loadNormalIcon() {
        // Only onResourceReady is handled, so a failed load leaves the current icon in place.
        Glide.with(getContext()).load(normalIconUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                normalIcon = resource;
                refreshIcon();
            }
        });
    }

    public void loadSelectedIcon() {
        Glide.with(getContext()).load(selectIconUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                selectedIcon = resource;
                refreshIcon();
            }
        });
    }

    public void setTitleNormalColor(String color) {
        // Color.parseColor throws IllegalArgumentException on an unparsable string. The new color
        // appears only on the next refreshTitle or setStatus.
        titleNormalColor = Color.parseColor(color);
    }

    public void setTitleSelectedColor(String color) {
        titleSelectedColor = Color.parseColor(color);
    }

    public String getMsg() {
        return msg;
    }

    public TextView getMsgView() {
        return msgView;
    }

    /**
     * The text passed in is kept only for getMsg. The badge always shows the same dot character.
     */
    public void setMsg(String msg) {
        this.msg = msg;
        msgView.setText("●");
        msgView.setTextColor(Color.RED);
        msgView.setVisibility(VISIBLE);
    }

    /**
     * Clears both the stored text and the badge; getMsg then returns null.
     */
    public void hideMsg() {
        msg = null;
        msgView.setVisibility(GONE);
    }

    public static class Builder {
        private final Context context;
        /**
         * Unset sizes stay 0, which means a hidden title, a wrap-content icon and no top margin.
         */
        private int titleTextSize;
        private int iconWidth;
        private int iconHeight;
        private int marginTop;
        /**
         * Defaults, replaced by whichever res or String setter for that state is called last.
         */
        private int titleNormalColor = Color.GRAY;
        private int titleSelectedColor = Color.RED;
        private String lottieJson;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public Builder setIconWidth(int iconWidth) {
            this.iconWidth = iconWidth;
            return this;
        }

        public Builder setIconHeight(int iconHeight) {
            this.iconHeight = iconHeight;
            return this;
        }

        public Builder setMarginTop(int marginTop) {
            this.marginTop = marginTop;
            return this;
        }

        public Builder setTitleNormalColorRes(int res) {
            this.titleNormalColor = ContextCompat.getColor(context, res);
            return this;
        }

        public Builder setTitleSelectedColorRes(int res) {
            this.titleSelectedColor = ContextCompat.getColor(context, res);
            return this;
        }

        public Builder setTitleNormalColor(String color) {
            this.titleNormalColor = Color.parseColor(color);
            return this;
        }

        public Builder setTitleSelectedColor(String color) {
            this.titleSelectedColor = Color.parseColor(color);
            return this;
        }

        public Builder setLottieJson(String lottieJson) {
            this.lottieJson = lottieJson;
            return this;
        }

        /**
         * Each call builds a new item from the Builder's current values, so one Builder can create
         * several tabs with shared sizes and colors.
         */
        public BottomBarItem create(int normalIconRes, int selectedIconRes, String title) {
            return new BottomBarItem(context, this, normalIconRes, selectedIconRes, title);
        }
    }
}
