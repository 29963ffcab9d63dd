/*
 * Reads screen width and height in pixels and converts dp to px, all from the context's resource
 * display metrics.
 */
package cn.com.elrotor.mobile.base.widget.floatingview.utils;

import android.content.Context;
import android.util.TypedValue;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float dp2px(Context context, float dp) {
        // The result is an unrounded float. At density 2.0, for example, 12dp gives 24.0f, so
        // callers cast or round it themselves.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
