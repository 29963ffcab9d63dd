/*
 * Calls Activity's non-public convertToTranslucent through reflection, so the activity below can
 * show through while this one slides away. Any failure is swallowed and the activity stays opaque.
 */
package cn.com.elrotor.mobile.base.activity.swipeback;

import android.app.Activity;
import android.app.ActivityOptions;

import java.lang.reflect.Method;

public class SwipeUtils {

    /**
     * 把Activity转换为透明，滑动关闭时可以看到下层的Activity
     */
    public static void convertActivityToTranslucent(Activity activity) {
        try {
            Class<?> translucentConversionListenerClazz = null;
            // The listener type is picked by simple name from Activity's nested classes, because
            // it cannot be referenced directly.
            for (Class<?> clazz : Activity.class.getDeclaredClasses()) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz, ActivityOptions.class);
            method.setAccessible(true);
            // Both arguments are null: no conversion callback and no activity options.
            method.invoke(activity, null, null);
        } catch (Throwable t) {
            // 系统不支持时保持不透明
        }
    }
}
