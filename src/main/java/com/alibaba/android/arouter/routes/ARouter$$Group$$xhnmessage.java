/*
 * Puts the message service into the router's atlas under "/xhnmessage/xhn_message_service".
 * Because it is a PROVIDER route, callers get an instance of MessageServiceImpl instead of
 * starting an activity.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.xhnmessage.MessageServiceImpl;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$xhnmessage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/xhnmessage/xhn_message_service", RouteMeta.build(RouteType.PROVIDER, MessageServiceImpl.class, "/xhnmessage/xhn_message_service", "xhnmessage", null, -1, Integer.MIN_VALUE));
  }
}
