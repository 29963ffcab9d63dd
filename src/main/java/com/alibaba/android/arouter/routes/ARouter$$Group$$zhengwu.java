/*
 * Loads the "zhengwu" group, which holds three activity routes (detail, publish and
 * TouSuBaoLiaoActivity) plus one provider route. One group can mix route types because each
 * RouteMeta carries its own RouteType.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.zhengwu.WenZhengFragmentServiceImpl;
import cn.com.elrotor.mobile.zhengwu.detail.WenZhengDetailActivity;
import cn.com.elrotor.mobile.zhengwu.publish.WenZhengPublishActivity;
import cn.com.elrotor.mobile.zhengwu.zhengwu_gongkai.TouSuBaoLiaoActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$zhengwu implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/zhengwu/detail", RouteMeta.build(RouteType.ACTIVITY, WenZhengDetailActivity.class, "/zhengwu/detail", "zhengwu", null, -1, Integer.MIN_VALUE));
    atlas.put("/zhengwu/publish", RouteMeta.build(RouteType.ACTIVITY, WenZhengPublishActivity.class, "/zhengwu/publish", "zhengwu", null, -1, Integer.MIN_VALUE));
    atlas.put("/zhengwu/tousubaoliao", RouteMeta.build(RouteType.ACTIVITY, TouSuBaoLiaoActivity.class, "/zhengwu/tousubaoliao", "zhengwu", null, -1, Integer.MIN_VALUE));
    // Unlike the three entries above, this one is a PROVIDER, so navigating to
    // "/zhengwu/wenzhengfragment" yields a service instance rather than starting an activity.
    atlas.put("/zhengwu/wenzhengfragment", RouteMeta.build(RouteType.PROVIDER, WenZhengFragmentServiceImpl.class, "/zhengwu/wenzhengfragment", "zhengwu", null, -1, Integer.MIN_VALUE));
  }
}
