/*
 * Glide transformation that center-crops an image to a square, draws it as a circle and strokes a
 * border ring of the given width and color on top. The width is given in dp and converted with the
 * system density. Width and color both enter equality, the hash and the disk cache key, so
 * different borders get separate cache entries.
 */
package cn.com.elrotor.mobile.base.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆形图片加边框
 */
public class GlideCircleWithBorder extends BitmapTransformation {
    private static final String ID = "cn.com.elrotor.mobile.base.widget.GlideCircleWithBorder";
    private final Paint mBorderPaint;
    private final float mBorderWidth;
    private final int mBorderColor;

    /**
     * @param borderWidth 边框宽度(dp)
     * @param borderColor 边框颜色
     */
    public GlideCircleWithBorder(int borderWidth, int borderColor) {
        // Uses the system display density: 2 dp at density 3 gives 6 px.
        mBorderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;
        mBorderColor = borderColor;
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setColor(borderColor);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // Shrinks the square by half the border width and truncates. A 200×300 source with a 6 px
        // border gives size 197 and offsets x = 1, y = 51, which centers the crop.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - mBorderWidth / 2);
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader's bitmap is the same size as the canvas, so the square maps onto the circle
        // pixel for pixel.
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        // A stroke is centered on its path, so pulling the radius in by half the width keeps the
        // whole ring inside the bitmap.
        canvas.drawCircle(r, r, r - mBorderWidth / 2, mBorderPaint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleWithBorder
                && ((GlideCircleWithBorder) o).mBorderWidth == mBorderWidth
                && ((GlideCircleWithBorder) o).mBorderColor == mBorderColor;
    }

    @Override
    public int hashCode() {
        // The float width and int color are appended as text, so the key changes if either value
        // changes.
        return (ID + mBorderWidth + mBorderColor).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + mBorderWidth + mBorderColor).getBytes(Charset.forName("UTF-8")));
    }
}
