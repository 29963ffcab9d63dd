/*
 * Registers one activity route, "/leader/commonactivity", pointing at LeaderFragmentActivity in
 * the "leader" group.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.LeaderFragmentActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$leader implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null parameter map declares no extras for this route. -1 and Integer.MIN_VALUE fill the
    // priority and extra slots.
    atlas.put("/leader/commonactivity", RouteMeta.build(RouteType.ACTIVITY, LeaderFragmentActivity.class, "/leader/commonactivity", "leader", null, -1, Integer.MIN_VALUE));
  }
}
