/*
 * Registers LoginUtil as the provider route "/user_service/login_util", the only entry in the
 * "user_service" group.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.loginutil.LoginUtil;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$user_service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group is "user_service", distinct from "user", so loading one group does not add the
    // other's routes.
    atlas.put("/user_service/login_util", RouteMeta.build(RouteType.PROVIDER, LoginUtil.class, "/user_service/login_util", "user_service", null, -1, Integer.MIN_VALUE));
  }
}
