// Stand-in for com.github.vipulasri:timelineview (not served by any registry): com.github.vipulasri.timelineview.TimelineView
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 时间轴：中间一个圆点，上下两段线；首条不画上段，末条不画下段
 */
public class TimelineView extends View {

    public static class LineType {
        public static final int NORMAL = 0;
        public static final int START = 1;
        public static final int END = 2;
        public static final int ONLYONE = 3;
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawStartLine = true;
    private boolean drawEndLine = true;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The color is fixed and attributes are ignored; the library reads marker, marker size,
        // line width, line color and orientation from its own attributes.
        paint.setColor(Color.parseColor("#FFE84E40"));
    }

    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return LineType.ONLYONE;
        } else if (position == 0) {
            return LineType.START;
        } else if (position == totalSize - 1) {
            return LineType.END;
        }
        return LineType.NORMAL;
    }

    public void initLine(int viewType) {
        drawStartLine = viewType != LineType.START && viewType != LineType.ONLYONE;
        drawEndLine = viewType != LineType.END && viewType != LineType.ONLYONE;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 6f;
        paint.setStrokeWidth(radius / 2);
        if (drawStartLine) {
            canvas.drawLine(cx, 0, cx, cy - radius, paint);
        }
        if (drawEndLine) {
            canvas.drawLine(cx, cy + radius, cx, getHeight(), paint);
        }
        // A filled circle is drawn here, where the library draws a marker drawable.
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
