/*
 * Styles a tag TextView from color strings: hides it when the text is empty, otherwise sets the
 * text, an optional parsed text color and a rounded left-to-right background.
 */
package cn.com.elrotor.mobile.common.views;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * 标签样式：文字、文字颜色、（渐变）圆角背景
 */
public class GradientDrawableUtil {

    /**
     * @param textView  标签
     * @param text      标签文字，为空时隐藏
     * @param textColor 文字颜色
     * @param bgColors  背景色，一个为纯色，多个为从左到右的渐变
     */
    public static void setTagBackground(TextView textView, String text, String textColor, List<String> bgColors) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
        if (!TextUtils.isEmpty(textColor)) {
            textView.setTextColor(Color.parseColor(textColor));
        }
        if (bgColors != null && !bgColors.isEmpty()) {
            // The array holds at least two entries, and the last listed color fills any extra
            // slot, so one entry gives a solid fill while three entries map one to one.
            int[] colors = new int[Math.max(bgColors.size(), 2)];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = Color.parseColor(bgColors.get(Math.min(i, bgColors.size() - 1)));
            }
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            // The corner radius is 2 dp converted to pixels by the display density.
            drawable.setCornerRadius(textView.getResources().getDisplayMetrics().density * 2);
            textView.setBackground(drawable);
        }
    }

    /**
     * Behaves the same as setTagBackground under another name.
     */
    public static void setTagStyle(TextView textView, String text, String textColor, List<String> bgColors) {
        setTagBackground(textView, text, textColor, bgColors);
    }
}
