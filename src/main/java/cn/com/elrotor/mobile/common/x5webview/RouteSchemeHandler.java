/*
 * Opens an in-app page for a link whose path names a route: the whole link goes to ARouter, every
 * query parameter becomes a string extra, and handle reports whether a route was found.
 * @AutoService registers the class as an ISchemeHandler provider for ServiceLoader.
 */
package cn.com.elrotor.mobile.common.x5webview;

import android.content.Context;
import android.net.Uri;

import cn.com.elrotor.composebase.autoservice.handlers.ISchemeHandler;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.auto.service.AutoService;

/**
 * 页面链接：scheme://route/路由路径?参数，如 xhnscheme://route/xhnnews/detail?newsID=1001（新闻）、
 * /social_sdk_library/web?url=（网页）、/gaodemap/gaode_poi_list?searchKeyword=&searchId=（周边）、/zhengwu/detail?id=（问政），
 * 参数作为页面的extra打开对应页面
 */
@AutoService(ISchemeHandler.class)
public class RouteSchemeHandler implements ISchemeHandler {

    @Override
    public boolean canHandle(Uri uri) {
        return uri.getPathSegments().size() >= 2;
    }

    @Override
    public boolean handle(Context context, Uri uri) {
        Postcard postcard = ARouter.getInstance().build(uri);
        for (String name : uri.getQueryParameterNames()) {
            postcard.withString(name, uri.getQueryParameter(name));
        }
        // Held in an array so the callback can write it; it stays true unless onLost runs before
        // navigation returns.
        final boolean[] found = {true};
        postcard.navigation(context, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
            }

            @Override
            public void onLost(Postcard postcard) {
                found[0] = false;
            }
        });
        return found[0];
    }
}
