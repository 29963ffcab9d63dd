/*
 * Registers four news screens as activity routes in the "xhnnews" group: detail, gallery, write
 * and column. loadInto only writes into the atlas it is given, so calling it twice just overwrites
 * the same four keys.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.xhnnews.detail.NewsDetailActivity;
import cn.com.elrotor.mobile.xhnnews.gallery.GalleryActivity;
import cn.com.elrotor.mobile.xhnnews.xiangwen.WriteActivity;
import cn.com.elrotor.mobile.xhnnews.xiangzheng.XiangzhengColumnActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$xhnnews implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/xhnnews/detail", RouteMeta.build(RouteType.ACTIVITY, NewsDetailActivity.class, "/xhnnews/detail", "xhnnews", null, -1, Integer.MIN_VALUE));
    atlas.put("/xhnnews/gallery", RouteMeta.build(RouteType.ACTIVITY, GalleryActivity.class, "/xhnnews/gallery", "xhnnews", null, -1, Integer.MIN_VALUE));
    atlas.put("/xhnnews/write", RouteMeta.build(RouteType.ACTIVITY, WriteActivity.class, "/xhnnews/write", "xhnnews", null, -1, Integer.MIN_VALUE));
    // The path is matched as an exact string, so callers must use "/xhnnews/xiangzheng/cloumn"
    // spelled exactly this way.
    atlas.put("/xhnnews/xiangzheng/cloumn", RouteMeta.build(RouteType.ACTIVITY, XiangzhengColumnActivity.class, "/xhnnews/xiangzheng/cloumn", "xhnnews", null, -1, Integer.MIN_VALUE));
  }
}
