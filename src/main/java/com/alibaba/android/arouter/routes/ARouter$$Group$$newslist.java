/*
 * Registers NewsListFragmentService as the only provider route in the "newslist" group, reachable
 * at "/newslist/news_list_fragment_service".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evnedor.wxhn.newslist.NewsListFragmentService;

import java.util.Map;

public class ARouter$$Group$$newslist implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The route type is PROVIDER, so the path resolves to this service class rather than a screen.
    // No parameters are declared.
    atlas.put("/newslist/news_list_fragment_service", RouteMeta.build(RouteType.PROVIDER, NewsListFragmentService.class, "/newslist/news_list_fragment_service", "newslist", null, -1, Integer.MIN_VALUE));
  }
}
