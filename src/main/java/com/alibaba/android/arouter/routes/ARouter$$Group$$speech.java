/*
 * Registers one fragment route and two provider routes in the "speech" group: AudioFragment at
 * "/speech/audio_fragment", plus TtsPlayer and TtsTools as services.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.wxhn.speech.TtsPlayer;
import cn.com.elrotor.mobile.wxhn.speech.TtsTools;
import cn.com.elrotor.mobile.xhnmedia.audio.AudioFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$speech implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The FRAGMENT type makes this path yield a fragment rather than launch an activity. Its class
    // comes from the media package, not the speech one.
    atlas.put("/speech/audio_fragment", RouteMeta.build(RouteType.FRAGMENT, AudioFragment.class, "/speech/audio_fragment", "speech", null, -1, Integer.MIN_VALUE));
    atlas.put("/speech/speechplayerservice", RouteMeta.build(RouteType.PROVIDER, TtsPlayer.class, "/speech/speechplayerservice", "speech", null, -1, Integer.MIN_VALUE));
    // TtsTools is reached at "/speech/speechservice" and TtsPlayer at
    // "/speech/speechplayerservice", so callers must pick the path for the class they need.
    atlas.put("/speech/speechservice", RouteMeta.build(RouteType.PROVIDER, TtsTools.class, "/speech/speechservice", "speech", null, -1, Integer.MIN_VALUE));
  }
}
