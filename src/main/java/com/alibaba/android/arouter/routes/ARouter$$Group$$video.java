/*
 * Registers three activity routes under the "video" group: when the router loads this group,
 * loadInto adds one RouteMeta per path to the atlas map it is given. Each entry is keyed by the
 * same path string it stores, and its group argument matches the path's first segment, which ties
 * the path to this loader.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailActivity;
import cn.com.elrotor.mobile.xhnmedia.witness.submit.WitnessSubmitActivity;
import com.example.benshipin.activity.BenDetailActivity;

import java.util.Map;

public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/video/ben/detail", RouteMeta.build(RouteType.ACTIVITY, BenDetailActivity.class, "/video/ben/detail", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/witness/detail", RouteMeta.build(RouteType.ACTIVITY, WitnessDetailActivity.class, "/video/witness/detail", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/witness/submit", RouteMeta.build(RouteType.ACTIVITY, WitnessSubmitActivity.class, "/video/witness/submit", "video", null, -1, Integer.MIN_VALUE));
  }
}
