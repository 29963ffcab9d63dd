/*
 * Registers a loading screen and a WebView screen in the "common" group. Only the WebView route
 * declares parameter types.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.common.systemwebview.SystemWebViewActivity;
import cn.com.elrotor.mobile.common.views.loading.LoadingActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/loadingactivity", RouteMeta.build(RouteType.ACTIVITY, LoadingActivity.class, "/common/loadingactivity", "common", null, -1, Integer.MIN_VALUE));
    // The anonymous HashMap lists five extra keys with integer type codes: dbID, title, url and
    // content share code 8, and isShowTitle uses 0. A new extra appears among this route's
    // declared parameters only if it is added here with its code.
    atlas.put("/common/systemwebview", RouteMeta.build(RouteType.ACTIVITY, SystemWebViewActivity.class, "/common/systemwebview", "common", new HashMap<String, Integer>() {{put("dbID", 8); put("isShowTitle", 0); put("title", 8); put("url", 8); put("content", 8); }}, -1, Integer.MIN_VALUE));
  }
}
