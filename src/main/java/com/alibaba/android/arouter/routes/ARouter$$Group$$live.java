/*
 * Registers the single "/live/home" activity route for LiveHomeActivity. Loading the "live" group
 * adds exactly this one key to the atlas.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.xhnmedia.live.ui.home.LiveHomeActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the path argument must stay identical so that lookups by path find this entry.
    atlas.put("/live/home", RouteMeta.build(RouteType.ACTIVITY, LiveHomeActivity.class, "/live/home", "live", null, -1, Integer.MIN_VALUE));
  }
}
