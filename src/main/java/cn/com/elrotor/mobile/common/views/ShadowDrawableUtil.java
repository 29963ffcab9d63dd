/*
 * Drawable that paints a view's background as a rounded rectangle, a circle, or a shape with a
 * rounded top and a straight bottom, with a blurred shadow on all sides or on one side only. Each
 * static apply method configures a private Builder, which converts its dp radii to pixels, then
 * builds the drawable, switches the view to a software layer and installs the drawable as the
 * background. setBounds insets the drawing rectangle by the shadow radius on the shadowed axes.
 * draw then paints the shape with the shadow paint, erases the half that should carry no shadow,
 * and paints the fill on top. draw reads the rectangle stored by setBounds, so bounds must be set
 * before any draw.
 */
package cn.com.elrotor.mobile.common.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import cn.com.elrotor.mobile.base.application.BaseApplication;

public class ShadowDrawableUtil extends Drawable {

    /**
     * Paints the shape body with a blur shadow layer in the shadow color; draw gives it the
     * background color so its body matches the fill.
     */
    private Paint shadowPaint;
    private int shadowRadius;  //阴影radius
    private RectF bounds;          //view的 bounds
    private int[] bgColors;         //背景颜色
    private int shapeRadius;   //背景距离view四个顶点的半径
    private TypeEnum type;
    /**
     * DST_OUT clears whatever was already drawn under the rectangle it paints.
     */
    private Paint erasePaint;
    private Paint fillPaint;
    /**
     * This paint has no xfermode, so it paints in the background color rather than erasing.
     */
    private Paint dividerErasePaint;
    /**
     * Holds one of the SHAPE_ values; any value other than SHAPE_RECT or SHAPE_ROUND_DIVIDER falls
     * through to the circle branch in draw.
     */
    private int shape;

    private static int SHAPE_RECT = 1;  //矩形
    private static int SHAPE_OVAL = 2;  //椭圆
    private static int SHAPE_ROUND_DIVIDER = 3; //上去圆角，下方为直边阴影

    /**
     * Defaults are a white rectangle with shadow on all sides, a 3 dp corner radius and a 3 dp
     * shadow radius; both radii are kept in dp until build.
     */
    private static class Builder {

        private int shape = SHAPE_RECT;
        private TypeEnum type = TypeEnum.All;
        private int[] bgColors = new int[]{Color.WHITE};  //背景颜色
        private int shapeRadius = 3;
        private int shadowColor = Color.parseColor("#30AEA5A5");
        private int shadowRadius = 3;  //阴影半径

        private Builder setType(TypeEnum type) {
            this.type = type;
            return this;
        }

        /**
         * A null or empty array keeps the default white; each string goes through
         * Color.parseColor, which throws IllegalArgumentException on text it cannot parse.
         */
        private Builder setBgColors(String[] colorRes) {
            if (colorRes != null && colorRes.length > 0) {
                int[] bodyColors = new int[colorRes.length];
                for (int i = 0; i < colorRes.length; i++) {
                    bodyColors[i] = Color.parseColor(colorRes[i]);
                }
                this.bgColors = bodyColors;
            }
            return this;
        }

        /**
         * Overwrites only the first entry of the current array; each Builder creates its own
         * default array, so builders never share it.
         */
        private Builder setBgColor(String colorRes) {
            this.bgColors[0] = Color.parseColor(colorRes);
            return this;
        }

        private Builder setShapeRadius(int shapeRadius) {
            this.shapeRadius = shapeRadius;
            return this;
        }

        private Builder setShadowColor(String shadowColor) {
            this.shadowColor = Color.parseColor(shadowColor);
            return this;
        }

        private Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        private Builder setShape(int shape) {
            this.shape = shape;
            return this;
        }

        /**
         * Converts both radii to pixels here; for example, at density 2 the default 3 dp becomes 6
         * px.
         */
        private ShadowDrawableUtil build() {
            return new ShadowDrawableUtil(shape, type, bgColors, dpToPx(shapeRadius), shadowColor, dpToPx(shadowRadius));
        }
    }


    /**
     * Reads display metrics from BaseApplication.INSTANCE, so the application must already exist;
     * the cast truncates, so 3 dp at density 1.5 gives 4.5 and becomes 4 px.
     */
    private static int dpToPx(float dpVal) {
        DisplayMetrics displayMetrics = BaseApplication.INSTANCE.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, displayMetrics);
    }

    /**
     * Exposes every Builder setting with a single background color; both color strings go through
     * Color.parseColor.
     */
    public static void applyShadow(View view, int shape, TypeEnum typeEnum, String bodyColor, int shapeRadius, String shadowColor, int shadowRadius) {
        ShadowDrawableUtil shadow = new Builder()
                .setBgColor(bodyColor)
                .setShapeRadius(shapeRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setShape(shape)
                .setType(typeEnum)
                .build();

        // The shadow layer on shapePaint is drawn under hardware acceleration only on newer
        // Android versions, so the view is forced onto a software layer.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadow);
    }


    /**
     * Same as applyShadow, except that several colors produce a left-to-right gradient fill.
     */
    public static void applyGradientShadow(View view, int shape, TypeEnum typeEnum, String[] bodyColor, int shapeRadius, String shadowColor, int shadowRadius) {
        ShadowDrawableUtil shadow = new Builder()
                .setBgColors(bodyColor)
                .setShapeRadius(shapeRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setShape(shape)
                .setType(typeEnum)
                .build();

        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadow);
    }

    /**
     * @param view    descripiton：设置view 周围的阴影
     * @param typeEnum description：阴影位置东西南北相关
     */
    public static void applyShadowType(View view, TypeEnum typeEnum) {
        // Uses the default colors and radii, with the shadow on the chosen side.
        ShadowDrawableUtil shadow = new Builder()
                .setType(typeEnum)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadow);
    }

    /**
     * @param view    descripiton：设置view 周围的阴影
     * @param colorRes description：背景颜色
     */
    public static void applyShadowBackground(View view, String colorRes) {
        // Keeps the shadow on the bottom half only, with a custom background color.
        ShadowDrawableUtil shadow = new Builder()
                .setType(TypeEnum.BOTTOM)
                .setBgColor(colorRes)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadow);
    }


    /**
     * @param view        descripiton：
     * @param bodyColor   背景颜色
     * @param shapeRadius 圆角半径
     * @param shadowColor 阴影颜色
     * @param shadowRadius 阴影半径
     */
    public static void applyColorShadow(View view, String bodyColor, int shapeRadius, String shadowColor, int shadowRadius) {
        // Shape and type are left at their defaults, which gives a rectangle with shadow on all
        // sides.
        ShadowDrawableUtil shadow = new Builder()
                .setBgColor(bodyColor)
                .setShapeRadius(shapeRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadow);
    }


    /**
     * @param view descripiton：圆形四周的阴影
     */
    public static void applyAllShadow(View view) {
        // Draws a circle with shadow all round, in the default white and radii.
        ShadowDrawableUtil shadow = new Builder()
                .setShape(SHAPE_OVAL)
                .setType(TypeEnum.All)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadow);

    }


    /**
     * Draws a default rectangle whose shadow shows only on the bottom half.
     */
    public static void applyBottomShadow(View view) {
        ShadowDrawableUtil shadow = new Builder()
                .setType(TypeEnum.BOTTOM)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadow);
    }

    /**
     * @param view descripiton：上圆角、底部直角的阴影
     * @param color 阴影颜色
     */
    public static void applyTopShadow(View view, String color) {
        // Draws a rounded top with a straight bottom edge, keeping the shadow on the top half in
        // the given color.
        ShadowDrawableUtil shadow = new Builder()
                .setShape(SHAPE_ROUND_DIVIDER)
                .setType(TypeEnum.TOP)
                .setShadowColor(color)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadow);
    }

    /**
     * shadowRadius is already in pixels; it sets the blur radius and, through setBounds, the
     * inset. The zero offsets spread the blur evenly around the shape.
     */
    private ShadowDrawableUtil(int shape, TypeEnum type, int[] bodyColor, int shapeRadius, int shadowColor, int shadowRadius) {
        this.shape = shape;
        this.type = type;
        this.bgColors = bodyColor;
        this.shapeRadius = shapeRadius;
        this.shadowRadius = shadowRadius;
        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        erasePaint = new Paint();
        erasePaint.setAntiAlias(true);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        dividerErasePaint = new Paint();
        dividerErasePaint.setAntiAlias(true);
    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        // A single color sets the fill, shadow and divider paints to that color; several colors
        // give the fill a horizontal LinearGradient from bounds.left to bounds.right, with a fixed
        // y, and the gradient is rebuilt on every draw.
        if (null != this.bgColors) {
            if (this.bgColors.length == 1) {
                fillPaint.setColor(this.bgColors[0]);
                shadowPaint.setColor(this.bgColors[0]);
                dividerErasePaint.setColor(this.bgColors[0]);
            } else {
                fillPaint.setShader(new LinearGradient(bounds.left, bounds.height() / 2F, bounds.right, bounds.height() / 2F, this.bgColors, null, Shader.TileMode.CLAMP));
            }
        }
        //擦除矩形
        RectF eraseRect = new RectF();
        //直边区域
        RectF leftDivider = new RectF();
        // eraseRect covers the half opposite the shadowed side and reaches shadowRadius beyond the
        // bounds, so the blur spilling out on that side is cleared too; with All it stays empty
        // and nothing is erased.
        switch (type) {
            case All:
                eraseRect.left = 0;
                eraseRect.right = 0;
                eraseRect.top = 0;
                eraseRect.bottom = 0;
                break;
            // Uses height/2 rather than centerY; for a 100 px tall view with a 6 px shadow, bounds
            // run from 6 to 94 and height is 88, so erasing covers 44 to 100 and keeps the shadow
            // above y 44.
            case TOP:
                eraseRect.left = bounds.left;
                eraseRect.right = bounds.right;
                eraseRect.top = bounds.height() / 2;
                eraseRect.bottom = bounds.bottom + shadowRadius;
                // leftDivider covers the same half but stays inside bounds; it is painted only for
                // SHAPE_ROUND_DIVIDER.
                leftDivider.left = bounds.left;
                leftDivider.right = bounds.right;
                leftDivider.top = bounds.height() / 2;
                leftDivider.bottom = bounds.bottom;
                break;
            case BOTTOM:
                eraseRect.left = bounds.left;
                eraseRect.right = bounds.right;
                eraseRect.top = bounds.top - shadowRadius;
                eraseRect.bottom = bounds.height() / 2;
                leftDivider.left = bounds.left;
                leftDivider.right = bounds.right;
                leftDivider.top = bounds.top;
                leftDivider.bottom = bounds.height() / 2;
                break;
            case RIGHT:
                // RIGHT erases the left half, including shadowRadius past the left edge, so only
                // the right side keeps its shadow.
                eraseRect.left = bounds.left - shadowRadius;
                eraseRect.right = bounds.width() / 2;
                eraseRect.top = bounds.top;
                eraseRect.bottom = bounds.bottom;
                leftDivider.left = bounds.left;
                leftDivider.right = bounds.width() / 2;
                leftDivider.top = bounds.top;
                leftDivider.bottom = bounds.bottom;
                break;
            case LEFT:
                // LEFT erases from width/2 to shadowRadius past the right edge, so only the left
                // side keeps its shadow.
                eraseRect.left = bounds.width() / 2;
                eraseRect.right = bounds.right + shadowRadius;
                eraseRect.top = bounds.top;
                eraseRect.bottom = bounds.bottom;
                leftDivider.left = bounds.width() / 2;
                leftDivider.right = bounds.right;
                leftDivider.top = bounds.top;
                leftDivider.bottom = bounds.bottom;
                break;
        }

        if (shape == SHAPE_RECT) {
            // Order matters: shadow first, then the erase, then the fill on top; erasing after the
            // fill would cut a hole in the body as well.
            canvas.drawRoundRect(bounds, shapeRadius, shapeRadius, shadowPaint);
            canvas.drawRect(eraseRect, erasePaint);
            canvas.drawRoundRect(bounds, shapeRadius, shapeRadius, fillPaint);
        } else if (shape == SHAPE_ROUND_DIVIDER) {
            //顶部圆形背景
            canvas.drawRoundRect(bounds, shapeRadius, shapeRadius, shadowPaint);
            canvas.drawRect(eraseRect, erasePaint);
            canvas.drawRoundRect(bounds, shapeRadius, shapeRadius, fillPaint);
            // Repaints the erased half as a square-cornered block in the background color, hiding
            // the rounded bottom corners and leaving a straight bottom edge.
            canvas.drawRect(leftDivider, dividerErasePaint);


        } else {
            //绘制圆形背景，背景绘制颜色和背景必须设置成一样，这样得阴影颜色部分就会灰色部分就会覆盖阴影
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, shadowPaint);
            //擦除绘制的四周的小矩形
            canvas.drawRect(eraseRect, erasePaint);
            //绘制圆形背景，背景绘制颜色和背景必须设置成一样，这样得阴影颜色部分就会灰色部分就会覆盖阴影
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, fillPaint);
        }

    }

    /**
     * Reports TRANSLUCENT because the blur is partly transparent and the erased areas are cleared.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Only the shadow paint takes the alpha; the fill and divider paints keep their opacity.
     */
    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha);
    }

    /**
     * Like setAlpha, this applies only to the shadow paint.
     */
    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);

    }

    /**
     * The parent stores the full rectangle, while the drawing rectangle is inset by shadowRadius
     * on both edges of each shadowed axis so the blur fits inside the view; for example, a 200x100
     * view with a 6 px shadow and All gives (6, 6, 194, 94).
     */
    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        switch (type) {
            case LEFT:
            case RIGHT:
                left += shadowRadius;
                right -= shadowRadius;
                break;
            case BOTTOM:
            case TOP:
                top += shadowRadius;
                bottom -= shadowRadius;
                break;
            case All:
                left += shadowRadius;
                top += shadowRadius;
                right -= shadowRadius;
                bottom -= shadowRadius;
                break;
        }
        bounds = new RectF(left, top, right, bottom);
    }

    /**
     * Selects which side keeps its shadow; All keeps it on every side.
     */
    public enum TypeEnum {
        All,
        LEFT,
        TOP,
        RIGHT,
        BOTTOM;
    }
}
