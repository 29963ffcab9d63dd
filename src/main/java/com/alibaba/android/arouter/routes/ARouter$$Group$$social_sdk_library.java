/*
 * Pairs a sharing provider with a web-page activity in the "social_sdk_library" group. The
 * provider UmengService is exposed at "/social_sdk_library/custom_share_service", so the path does
 * not follow the class name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrotor.xhn.social_sdk_library.UmengService;
import com.elrotor.xhn.social_sdk_library.WebPageActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$social_sdk_library implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/social_sdk_library/custom_share_service", RouteMeta.build(RouteType.PROVIDER, UmengService.class, "/social_sdk_library/custom_share_service", "social_sdk_library", null, -1, Integer.MIN_VALUE));
    // Eleven extras are declared. isShowShare, isShowShoucang, needSB and isShowTitle use code 0;
    // dbID, pic, title, BigPic, url and content use 8; IsBigPic alone uses 3. Keys are
    // case-sensitive, so IsBigPic and BigPic must be spelled exactly this way.
    atlas.put("/social_sdk_library/web", RouteMeta.build(RouteType.ACTIVITY, WebPageActivity.class, "/social_sdk_library/web", "social_sdk_library", new HashMap<String, Integer>() {{put("isShowShare", 0); put("isShowShoucang", 0); put("needSB", 0); put("dbID", 8); put("isShowTitle", 0); put("pic", 8); put("title", 8); put("IsBigPic", 3); put("BigPic", 8); put("url", 8); put("content", 8); }}, -1, Integer.MIN_VALUE));
  }
}
