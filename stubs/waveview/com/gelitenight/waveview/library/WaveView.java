// Stand-in for gelitenight WaveView (com.gelitenight.waveview.library, not served): a view that draws a sine wave
// (colours, shape, shift / water level / amplitude ratios animated by the caller).
package com.gelitenight.waveview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    public enum ShapeType {
        CIRCLE,
        SQUARE
    }

    private final Paint behindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ShapeType shapeType = ShapeType.CIRCLE;
    private boolean showWave;
    private float waveShiftRatio;
    private float waterLevelRatio = 0.5f;
    private float amplitudeRatio = 0.05f;

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public boolean isShowWave() {
        return showWave;
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        behindPaint.setColor(behindWaveColor);
        frontPaint.setColor(frontWaveColor);
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (!showWave || w == 0 || h == 0) {
            return;
        }
        if (shapeType == ShapeType.CIRCLE) {
            canvas.save();
            Path clip = new Path();
            clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        drawWave(canvas, behindPaint, w, h, waveShiftRatio + 0.25f);
        drawWave(canvas, frontPaint, w, h, waveShiftRatio);
        if (shapeType == ShapeType.CIRCLE) {
            canvas.restore();
        }
    }

    /**
     * Traces one sine period across the width as line segments every 4 px, fills below it, and
     * redraws this on each invalidate. The library instead paints the waves once into a
     * BitmapShader when the size changes, then moves that shader by the ratios.
     */
    private void drawWave(Canvas canvas, Paint paint, int w, int h, float shift) {
        float level = h * (1f - waterLevelRatio);
        float amplitude = h * amplitudeRatio;
        path.reset();
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            double angle = 2 * Math.PI * ((double) x / w + shift);
            path.lineTo(x, (float) (level + amplitude * Math.sin(angle)));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
