/*
 * Registers NewsPaperActivitV2 at "/newspaperxhn/" in its own group, separate from the
 * "/newspaper/" route.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.xhnnews.newspaper.NewsPaperActivitV2;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$newspaperxhn implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As with "/newspaper/", the trailing slash is part of the key, so navigation must use this
    // exact string.
    atlas.put("/newspaperxhn/", RouteMeta.build(RouteType.ACTIVITY, NewsPaperActivitV2.class, "/newspaperxhn/", "newspaperxhn", null, -1, Integer.MIN_VALUE));
  }
}
