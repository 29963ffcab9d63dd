/*
 * Maps four "/comment/..." paths to comment screens: the comment list, the user's own comments,
 * publishing and reply detail. loadInto only writes into the supplied atlas, so a second call
 * replaces the same four keys with new entries.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.xhnnews.comment.detail.CommentDetailMvpActivity;
import cn.com.elrotor.mobile.xhnnews.comment.CommentActivity;
import cn.com.elrotor.mobile.xhnnews.comment.mine.MyCommentActivity;
import cn.com.elrotor.mobile.xhnnews.comment.publish.CommentPublishActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$comment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/comment/act", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/comment/act", "comment", null, -1, Integer.MIN_VALUE));
    atlas.put("/comment/my", RouteMeta.build(RouteType.ACTIVITY, MyCommentActivity.class, "/comment/my", "comment", null, -1, Integer.MIN_VALUE));
    atlas.put("/comment/publish", RouteMeta.build(RouteType.ACTIVITY, CommentPublishActivity.class, "/comment/publish", "comment", null, -1, Integer.MIN_VALUE));
    // "/comment/reply" resolves to CommentDetailMvpActivity, so the path and class names differ.
    // Callers navigate by the path string.
    atlas.put("/comment/reply", RouteMeta.build(RouteType.ACTIVITY, CommentDetailMvpActivity.class, "/comment/reply", "comment", null, -1, Integer.MIN_VALUE));
  }
}
