/*
 * Registers the scanning screen and the scan-result screen in the "scan" group. Only the result
 * route declares a parameter.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.scanlibrary.ScanActivity;
import cn.com.elrotor.mobile.scanlibrary.ScanResultActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$scan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The scanning screen passes null, so it declares no extras.
    atlas.put("/scan/activity", RouteMeta.build(RouteType.ACTIVITY, ScanActivity.class, "/scan/activity", "scan", null, -1, Integer.MIN_VALUE));
    // The result route declares one extra key, "result", with type code 8.
    atlas.put("/scan/result", RouteMeta.build(RouteType.ACTIVITY, ScanResultActivity.class, "/scan/result", "scan", new HashMap<String, Integer>() {{put("result", 8); }}, -1, Integer.MIN_VALUE));
  }
}
