/*
 * Registers NewsPaperActivity in the "newspaper" group at the path "/newspaper/".
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.xhnnews.newspaper.NewsPaperActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$newspaper implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path ends in a slash with nothing after it. The key is matched as a whole string, so
    // "/newspaper" without the slash is a different key.
    atlas.put("/newspaper/", RouteMeta.build(RouteType.ACTIVITY, NewsPaperActivity.class, "/newspaper/", "newspaper", null, -1, Integer.MIN_VALUE));
  }
}
