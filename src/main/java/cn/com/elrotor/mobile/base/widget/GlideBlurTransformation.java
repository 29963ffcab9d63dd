/*
 * Glide transformation that blurs an image by shrinking it fourfold, then running a horizontal and
 * a vertical box blur over its pixels. The two passes together approximate a Gaussian blur. All
 * instances are equal and share one cache key, so every use shares cached results.
 */
package cn.com.elrotor.mobile.base.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 高斯模糊（缩小后做盒式模糊）
 */
public class GlideBlurTransformation extends BitmapTransformation {
    private static final String ID = "cn.com.elrotor.mobile.base.widget.GlideBlurTransformation";
    private static final int SAMPLING = 4;
    private static final int RADIUS = 8;

    public GlideBlurTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Each side is divided by 4 but kept at least 1: 400×300 becomes 100×75, and a 3 px wide
        // image becomes 1 px wide. The returned bitmap keeps this reduced size.
        int w = Math.max(1, toTransform.getWidth() / SAMPLING);
        int h = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
        int[] pix = new int[w * h];
        small.getPixels(pix, 0, w, 0, 0, w, h);
        boxBlur(pix, w, h, true);
        boxBlur(pix, w, h, false);
        // setPixels overwrites every pixel of the pooled bitmap, so whatever it held before does
        // not show.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pix, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * 单方向盒式模糊
     */
    private static void boxBlur(int[] pix, int w, int h, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        // Each row or column is copied out first, so the averages read the line's unblurred values
        // while results are written back in place.
        int[] line = new int[len];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < len; i++) {
                line[i] = pix[horizontal ? l * w + i : i * w + l];
            }
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window spans RADIUS pixels on either side, clipped at the edges, and n
                // counts the samples actually taken. A middle pixel averages 17 samples; the first
                // pixel averages only 9 (indices 0..8).
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++) {
                    int c = line[k];
                    // The unsigned shift keeps the alpha byte at 0..255 rather than negative. Each
                    // channel sum stays at most 17 × 255.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                pix[horizontal ? l * w + i : i * w + l] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
