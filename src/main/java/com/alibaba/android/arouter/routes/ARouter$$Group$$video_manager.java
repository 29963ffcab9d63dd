/*
 * Registers a single provider route, "/video_manager/service". Navigating to it hands back an
 * instance of VideoManagerService as a service rather than opening a screen, and the group name
 * repeats the path's first segment.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.video.VideoManagerService;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$video_manager implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/video_manager/service", RouteMeta.build(RouteType.PROVIDER, VideoManagerService.class, "/video_manager/service", "video_manager", null, -1, Integer.MIN_VALUE));
  }
}
