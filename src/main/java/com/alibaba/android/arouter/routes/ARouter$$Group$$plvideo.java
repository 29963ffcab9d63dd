/*
 * Registers three activity routes in the "plvideo" group: a playback preview and two video
 * recorders, one full and one simple. None declares parameter types, so the entries differ only in
 * path and destination class.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.qiniu.upload.PlaybackActivity;
import cn.com.elrotor.mobile.qiniu.videorecord.SimpleVideoRecordActivity;
import cn.com.elrotor.mobile.qiniu.videorecord.VideoRecordActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$plvideo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "/plvideo/preview" points at PlaybackActivity from the upload package, not at a recording
    // class.
    atlas.put("/plvideo/preview", RouteMeta.build(RouteType.ACTIVITY, PlaybackActivity.class, "/plvideo/preview", "plvideo", null, -1, Integer.MIN_VALUE));
    atlas.put("/plvideo/record", RouteMeta.build(RouteType.ACTIVITY, VideoRecordActivity.class, "/plvideo/record", "plvideo", null, -1, Integer.MIN_VALUE));
    // The simple recorder has its own path, "/plvideo/record_simple", so each recorder can be
    // opened on its own.
    atlas.put("/plvideo/record_simple", RouteMeta.build(RouteType.ACTIVITY, SimpleVideoRecordActivity.class, "/plvideo/record_simple", "plvideo", null, -1, Integer.MIN_VALUE));
  }
}
