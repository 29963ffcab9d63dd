/*
 * Looks up ARouter providers by route path or by interface class. Both return null when the lookup
 * throws, after printing the stack trace. The path form also returns null for an empty path, and
 * its class argument only fixes the generic return type.
 */
package cn.com.elrotor.mobile.base.route;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 功能描述：路由管理类
 */
public class RouteServiceManager {
    private final static String TAG = RouteServiceManager.class.getSimpleName();

    /**
     * The navigation result is cast unchecked to T, so a path bound to another provider type fails
     * only where the caller uses it.
     */
    public static <T extends IProvider> T provide(Class<T> t, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        T provide = null;
        try {
            provide = (T) ARouter.getInstance().build(path).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provide;
    }

    public static <T extends IProvider> T provide(Class<T> t) {
        T provide = null;
        try {
            provide = ARouter.getInstance().navigation(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provide;
    }
}
