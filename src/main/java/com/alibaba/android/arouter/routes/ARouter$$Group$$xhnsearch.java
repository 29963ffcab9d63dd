/*
 * Makes the search screen reachable by path. Loading the "xhnsearch" group adds one activity
 * route, "/xhnsearch/search", pointing at SearchActivity, with the same trailing arguments as the
 * other activity routes.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.xhnsearch.search.SearchActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$xhnsearch implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/xhnsearch/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/xhnsearch/search", "xhnsearch", null, -1, Integer.MIN_VALUE));
  }
}
