/*
 * Registers ReadHistoryActivity as the only activity route in the "readhistory" group, at
 * "/readhistory/act".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evnedor.wxhn.newslist.readhistory.ReadHistoryActivity;

import java.util.Map;

public class ARouter$$Group$$readhistory implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameter types are declared, so this route's parameter map lists no extras.
    atlas.put("/readhistory/act", RouteMeta.build(RouteType.ACTIVITY, ReadHistoryActivity.class, "/readhistory/act", "readhistory", null, -1, Integer.MIN_VALUE));
  }
}
