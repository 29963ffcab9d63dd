/*
 * Narrow text label that shows one of three fixed prompts; its owner calls the show methods as a
 * drag progresses and calls resetState to return to the first prompt.
 */
package cn.com.elrotor.mobile.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 横向列表右侧“左滑查看更多”：随拉动显示拉动、松手、已触发三种状态
 */
public class LeftAndRightView extends AppCompatTextView {

    public LeftAndRightView(Context context) {
        this(context, null);
    }

    public LeftAndRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // A width of one em wraps the text to about one character per line, stacking it
        // vertically.
        setEms(1);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        resetState();
    }

    public void resetState() {
        setText("左滑查看更多");
    }

    public void showPullState() {
        setText("左滑查看更多");
    }

    public void showReleaseState() {
        setText("松手查看更多");
    }

    public void showTriggeredState() {
        setText("正在打开");
    }
}
