package com.evnedor.wxhn.newslist.newslistfragment.views.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import cn.com.elrotor.mobile.base.application.BaseApplication;

import com.evnedor.wxhn.newslist.R;

/**
 * Draws its text as a tag with a rounded background, using its own text size and colours, centred
 * vertically in the line.
 */
public class RoundedBackgroundSpan extends ReplacementSpan {
    // 圆角半径
    private static final int cornerRadius = 12;
    // 左右内边距（dp转px）
    private static final float horizontalPadding = dpToPx(3);
    // 上下附加间距（dp转px）
    private static final float topInset = dpToPx(0);
    private static final float bottomInset = dpToPx(1);
    // 背景色和文字色
    private int backgroundColor;
    private int textColor;
    //字体大小
    private float textSize;

    /**
     * 构造方法
     * @param tagTitle 文字颜色值
     * @param tagColor 背景颜色值
     */
    public RoundedBackgroundSpan(String tagTitle, String tagColor) {
        // An empty string leaves the colour at 0, which is fully transparent. Note that tagTitle
        // is parsed as the text colour. Color.parseColor throws IllegalArgumentException on a
        // non-empty string it cannot parse.
        if (!TextUtils.isEmpty(tagColor)) {
            backgroundColor = Color.parseColor(tagColor);
        }
        if (!TextUtils.isEmpty(tagTitle)) {
            textColor = Color.parseColor(tagTitle);
        }
        textSize = BaseApplication.INSTANCE.getResources().getDimensionPixelSize(R.dimen.x8);
    }

    /**
     * 测量文字宽度
     * @param text 文字序列
     * @param start 起始索引
     * @param end 结束索引
     * @param paint 画笔
     * @return 文字绘制所需总宽度（padding + 文字宽度 + padding）
     */
    private int measureTextWidth(CharSequence text, int start, int end, Paint paint) {
        // 用float计算宽度后四舍五入
        return Math.round(horizontalPadding + paint.measureText(text.subSequence(start, end).toString()) + horizontalPadding);
    }

    /**
     * 绘制圆角背景和文字
     * @param canvas 画布
     * @param text 文字序列
     * @param start 起始索引
     * @param end 结束索引
     * @param x 绘制起始横坐标
     * @param top 行上边界
     * @param y 文字基线（未使用）
     * @param bottom 行下边界
     * @param paint 画笔
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        // 复制画笔用于绘制背景
        Paint bgPaint = new Paint(paint);
        bgPaint.setTextSize(textSize);
        // 设置背景色
        bgPaint.setColor(backgroundColor);

        // 步骤1：计算背景矩形的坐标
        float padding = dpToPx(4); // 圆角矩形的上下内边距
        // The height is 2 × padding + 2 × topInset + textSize. At density 2 with a 20 px textSize,
        // that is 8 + 0 + 20 + 0 + 8 = 36 px.
        RectF rectF = new RectF(
                x, /** 矩形左边：文字绘制起始x */
                top, /** 矩形上边：行上边界 */
                /** 矩形右边：起始x + 标签宽度（含左右内边距）**/
                x + measureTextWidth(text, start, end,bgPaint),
                /** 矩形下边：矩形上边 + 圆角矩形总高度（文字高度 + 上下内边距）**/
                top + padding + topInset + textSize + topInset + padding
        );

        // 步骤2：计算偏移量，将矩形垂直居中
        float rectHeight = rectF.bottom - rectF.top; // 矩形总高度
        float spanHeight = bottom - top;              // Span所在行高度
        // A 40 px line and a 36 px rect give an offset of 2. If the line is shorter than the rect,
        // the offset is negative and the rect spills above and below the line.
        float offsetY = (spanHeight - rectHeight) / 2; // 垂直居中偏移量
        rectF.top += offsetY;                         // 应用垂直偏移
        rectF.bottom += offsetY;

        // 步骤3：绘制圆角背景矩形
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, bgPaint);

        // 步骤4：绘制文字
        Paint textPaint = new Paint(paint);
        textPaint.setTextSize(textSize);
        // 文字色
        textPaint.setColor(textColor);
        // The baseline sits padding + bottomInset above the rect's bottom edge. At density 2 that
        // is 8 + 2 = 10 px.
        canvas.drawText(text, start, end, // 文字内容和范围
                x + horizontalPadding, // 文字x坐标：贴合矩形左内边距
                rectF.bottom - topInset - padding - bottomInset, // 文字y坐标：矩形底边减去内边距
                textPaint);
    }

    /**
     * 计算Span总宽度
     * @param paint 画笔
     * @param text 文字序列
     * @param start 起始索引
     * @param end 结束索引
     * @param fm 字体度量对象（未使用）
     * @return Span宽度（标签宽度加间距）
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // The width must be measured with the same textSize that draw uses, so the reserved width
        // matches the drawn rect plus the x3 gap. fm is left untouched, so the line height comes
        // from the surrounding text.
        Paint textPaint = new Paint(paint);
        textPaint.setTextSize(textSize);
        // 复用measureTextWidth方法计算宽度
        return measureTextWidth(text, start, end,textPaint) + BaseApplication.INSTANCE.getResources().getDimensionPixelSize(R.dimen.x3);
    }

    /**
     * 工具方法：dp转px
     * @param dp 密度独立像素
     * @return 物理像素
     */
    private static int dpToPx(float dp) {
        // The static sizes above are computed once when the class loads. This needs
        // BaseApplication.INSTANCE to be set by then, and later density changes are not applied.
        // Example: 3 dp at density 2.75 gives 8.25 + 0.5 = 8 px.
        float density = BaseApplication.INSTANCE.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f); // 四舍五入
    }
}
