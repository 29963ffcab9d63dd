/*
 * Adds one provider route for VideoPlayerService to the router's atlas when the "video_player"
 * group loads. The map key, the stored path and the group must agree, because the atlas is looked
 * up by path.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.video.VideoPlayerService;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$video_player implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/video_player/service", RouteMeta.build(RouteType.PROVIDER, VideoPlayerService.class, "/video_player/service", "video_player", null, -1, Integer.MIN_VALUE));
  }
}
