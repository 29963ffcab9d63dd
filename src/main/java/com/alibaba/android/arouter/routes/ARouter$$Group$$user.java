/*
 * Holds the "user" group's nine activity routes. They cover login, third-party login linking,
 * phone binding, personal pages, user management, font size and a setting screen. Two classes
 * share the simple name PersonalCenterActivity, one in the xhn package and one in the xhncloud
 * package; the imported one serves "/user/activityxhn" and the other is named in full. Only the
 * phone-binding route declares parameter types.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.loginutil.activity.BandlePhone;
import cn.com.elrotor.loginutil.activity.LoginActivity;
import cn.com.elrotor.loginutil.activity.RelationThirdLoginActivity;
import cn.com.elrotor.loginutil.activity.SettingFontSizeActivity;
import cn.com.elrotor.loginutil.activity.UserManagerActivity;
import cn.com.elrotor.loginutil.activity.xhn.PersonalCenterActivity;
import cn.com.elrotor.loginutil.activity.xhn.PersonalHomePageActivity;
import cn.com.elrotor.loginutil.setting.AutoPlaySettingActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "/user/activitycommnetfocus" resolves to PersonalHomePageActivity. The path and class names
    // do not match, so search by path when tracing navigation to this screen.
    atlas.put("/user/activitycommnetfocus", RouteMeta.build(RouteType.ACTIVITY, PersonalHomePageActivity.class, "/user/activitycommnetfocus", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activityxhn", RouteMeta.build(RouteType.ACTIVITY, PersonalCenterActivity.class, "/user/activityxhn", "user", null, -1, Integer.MIN_VALUE));
    // The fully qualified name is required because the simple name PersonalCenterActivity already
    // refers to the imported xhn class on the line above. Removing the package prefix would
    // silently route both paths to the same class.
    atlas.put("/user/activityxhncloud", RouteMeta.build(RouteType.ACTIVITY, cn.com.elrotor.loginutil.activity.xhncloud.PersonalCenterActivity.class, "/user/activityxhncloud", "user", null, -1, Integer.MIN_VALUE));
    // Declares six extras, uid, unionid, screen_name, openid, logintype and profile_image_url, all
    // with code 8.
    atlas.put("/user/bandlephone", RouteMeta.build(RouteType.ACTIVITY, BandlePhone.class, "/user/bandlephone", "user", new HashMap<String, Integer>() {{put("uid", 8); put("unionid", 8); put("screen_name", 8); put("openid", 8); put("logintype", 8); put("profile_image_url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/font_size", RouteMeta.build(RouteType.ACTIVITY, SettingFontSizeActivity.class, "/user/font_size", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/login", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/managementactivity", RouteMeta.build(RouteType.ACTIVITY, UserManagerActivity.class, "/user/managementactivity", "user", null, -1, Integer.MIN_VALUE));
    // "/user/setting" opens AutoPlaySettingActivity from the setting package, while font size has
    // its own "/user/font_size" route.
    atlas.put("/user/setting", RouteMeta.build(RouteType.ACTIVITY, AutoPlaySettingActivity.class, "/user/setting", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/third_login", RouteMeta.build(RouteType.ACTIVITY, RelationThirdLoginActivity.class, "/user/third_login", "user", null, -1, Integer.MIN_VALUE));
  }
}
