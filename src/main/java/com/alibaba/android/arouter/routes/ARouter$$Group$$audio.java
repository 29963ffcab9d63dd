/*
 * Adds one provider route, "/audio/audioplayerservice", to the atlas passed in when the "audio"
 * group is loaded.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.wxhn.speech.audiofloat.AudioPlayerService;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$audio implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument "audio" repeats the path's first segment, as every entry in these groups
    // does. A change to either must keep them equal.
    atlas.put("/audio/audioplayerservice", RouteMeta.build(RouteType.PROVIDER, AudioPlayerService.class, "/audio/audioplayerservice", "audio", null, -1, Integer.MIN_VALUE));
  }
}
