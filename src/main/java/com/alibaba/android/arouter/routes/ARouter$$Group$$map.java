/*
 * Registers two location-picking activities in the "map" group, one backed by
 * BaiduLocationActivity and one by TestLocationActivity.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.baidumap.BaiduLocationActivity;
import cn.com.elrotor.mobile.baidumap.TestLocationActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$map implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key has an empty segment between "/map/" and "choicelocation". Keys are compared as
    // whole strings, so callers must pass "/map//choicelocation" exactly, double slash included.
    atlas.put("/map//choicelocation", RouteMeta.build(RouteType.ACTIVITY, BaiduLocationActivity.class, "/map//choicelocation", "map", null, -1, Integer.MIN_VALUE));
    atlas.put("/map//choicetestlocation", RouteMeta.build(RouteType.ACTIVITY, TestLocationActivity.class, "/map//choicetestlocation", "map", null, -1, Integer.MIN_VALUE));
  }
}
