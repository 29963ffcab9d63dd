/*
 * TextView that always reports itself focused. Marquee ellipsizing scrolls only a focused or
 * selected view, so the title can scroll without taking real input focus.
 */
package cn.com.elrotor.mobile.base.widget.floatingview.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 悬浮窗音频标题
 */
public class AudioTitleView extends AppCompatTextView {

    public AudioTitleView(Context context) {
        super(context);
    }

    public AudioTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 始终获得焦点，使标题可以跑马灯滚动
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
