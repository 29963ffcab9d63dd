/*
 * Mixes two activity routes, for point detail and point list, with one provider route for point
 * search, all in the "gaodemap" group. Callers reach the provider through the same path table, but
 * it resolves to a service object instead of opening a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evnedor.wxhn.gaodemap.GaodeMapPoiSearch;
import com.evnedor.wxhn.gaodemap.lifeservice.PoiDetailActivity;
import com.evnedor.wxhn.gaodemap.lifeservice.PoiListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$gaodemap implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/gaodemap/gaode_poi_detail", RouteMeta.build(RouteType.ACTIVITY, PoiDetailActivity.class, "/gaodemap/gaode_poi_detail", "gaodemap", null, -1, Integer.MIN_VALUE));
    // searchId and searchKeyword are both declared with code 8, while the detail route above
    // declares none.
    atlas.put("/gaodemap/gaode_poi_list", RouteMeta.build(RouteType.ACTIVITY, PoiListActivity.class, "/gaodemap/gaode_poi_list", "gaodemap", new HashMap<String, Integer>() {{put("searchId", 8); put("searchKeyword", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/gaodemap/gaodemapsearch", RouteMeta.build(RouteType.PROVIDER, GaodeMapPoiSearch.class, "/gaodemap/gaodemapsearch", "gaodemap", null, -1, Integer.MIN_VALUE));
  }
}
