/*
 * Registers ShoucangActivity as the only activity route in the "shoucang" group, at
 * "/shoucang/act".
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.xhnnews.favorite.ShoucangActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$shoucang implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Passes a null parameter map, priority -1 and extra Integer.MIN_VALUE, the same values every
    // route in these groups uses.
    atlas.put("/shoucang/act", RouteMeta.build(RouteType.ACTIVITY, ShoucangActivity.class, "/shoucang/act", "shoucang", null, -1, Integer.MIN_VALUE));
  }
}
