/*
 * Registers XhnLocalService as a provider route at "/local/localservice", the only entry in the
 * "local" group.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.local.XhnLocalService;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$local implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The PROVIDER type makes this path resolve to a service object, not a screen. No parameter
    // types are declared.
    atlas.put("/local/localservice", RouteMeta.build(RouteType.PROVIDER, XhnLocalService.class, "/local/localservice", "local", null, -1, Integer.MIN_VALUE));
  }
}
