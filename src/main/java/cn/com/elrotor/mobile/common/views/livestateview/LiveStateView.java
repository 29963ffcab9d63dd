/*
 * Small white-text badge whose text and rounded background switch between a live state and a
 * replay state through setLive; it starts in the replay state.
 */
package cn.com.elrotor.mobile.common.views.livestateview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 直播状态角标：直播中 / 回放
 */
public class LiveStateView extends AppCompatTextView {

    private boolean live;

    public LiveStateView(Context context) {
        this(context, null);
    }

    public LiveStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        // 4 dp of horizontal padding converted to pixels for the current density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        setLive(false);
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
        setText(live ? "直播中" : "回放");
        // A new drawable is built on each call, with a 2 dp corner radius, an opaque color for
        // live and a semi-transparent black otherwise.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(getResources().getDisplayMetrics().density * 2);
        background.setColor(live ? Color.parseColor("#FFE60012") : Color.parseColor("#99000000"));
        setBackground(background);
    }
}
