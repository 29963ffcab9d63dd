/*
 * Decides whether a link may be opened inside the app and then opens it. handleScheme passes a
 * link to SchemeHandlerInstance only if its scheme is on the stored allow list, and openScheme
 * shows a toast when that fails. openUri sends http and https links to the in-app web page
 * instead.
 */
package cn.com.elrotor.mobile.common.x5webview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.com.elrotor.composebase.autoservice.handlers.SchemeHandlerInstance;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.widget.MyToast;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * scheme链接的处理：允许的scheme交给各模块注册的ISchemeHandler打开
 */
public class SchemeUtil {

    /**
     * 链接是否由应用内部处理（scheme在允许列表中）
     */
    public static boolean isInternalScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // A link without a scheme, such as news/detail, gives null here and is refused.
        String scheme = Uri.parse(url).getScheme();
        return !TextUtils.isEmpty(scheme) && SharedPreferencesTools.getAllowScheme().contains(scheme);
    }

    /**
     * @return 是否已打开该scheme
     */
    public static boolean handleScheme(String url) {
        // The handler is given the application context rather than an activity.
        return !TextUtils.isEmpty(url) && handleScheme(BaseApplication.INSTANCE, Uri.parse(url));
    }

    /**
     * @return 是否已打开该scheme；不允许或无人处理的scheme返回false
     */
    public static boolean handleScheme(Context context, Uri uri) {
        // Short-circuits in order, so a null uri or a scheme off the list never reaches the
        // handlers.
        return uri != null && isInternalScheme(uri.toString()) && SchemeHandlerInstance.handle(context, uri);
    }

    /**
     * 打开scheme，打不开时提示
     */
    public static void openScheme(Context context, Uri uri) {
        if (!handleScheme(context, uri)) {
            MyToast.show(context, "无法打开该链接");
        }
    }

    /**
     * 打开链接：http(s)链接在应用内网页打开，其他按scheme打开
     */
    public static void openUri(Context context, Uri uri) {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            ARouter.getInstance().build("/social_sdk_library/web")
                    .withString("url", uri.toString())
                    .navigation(context);
        } else {
            openScheme(context, uri);
        }
    }
}
