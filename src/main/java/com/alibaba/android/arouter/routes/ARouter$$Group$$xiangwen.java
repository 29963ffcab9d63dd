/*
 * Registers two activity routes in the "xiangwen" group, a detail screen and a type-selection
 * screen. Their classes live in the news package, but the group comes from the path prefix rather
 * than the package, so these routes load separately from the "xhnnews" ones.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.xhnnews.xiangwen.TypeSelectActivity;
import cn.com.elrotor.mobile.xhnnews.xiangwen.XiangWenDetailActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$xiangwen implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/xiangwen/detail", RouteMeta.build(RouteType.ACTIVITY, XiangWenDetailActivity.class, "/xiangwen/detail", "xiangwen", null, -1, Integer.MIN_VALUE));
    atlas.put("/xiangwen/typeSelect", RouteMeta.build(RouteType.ACTIVITY, TypeSelectActivity.class, "/xiangwen/typeSelect", "xiangwen", null, -1, Integer.MIN_VALUE));
  }
}
