/*
 * Copies launch-intent extras into WebPageActivity's fields when ARouter injects the activity.
 * Each field passes its current value as the default, so a missing extra leaves whatever value the
 * activity held before injection. Injection therefore has to happen after the activity has its
 * intent and before those fields are read.
 */
package com.elrotor.xhn.social_sdk_library;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebPageActivity substitute = (WebPageActivity)target;
    // String fields are read through getExtras(), which returns null when the intent carries no
    // extras; the null check then keeps the field's existing value.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.shareDesc = substitute.getIntent().getExtras() == null ? substitute.shareDesc : substitute.getIntent().getExtras().getString("shareDesc", substitute.shareDesc);
    substitute.newsId = substitute.getIntent().getExtras() == null ? substitute.newsId : substitute.getIntent().getExtras().getString("newsId", substitute.newsId);
    // Boolean and int fields use the Intent's typed getters, which return the supplied default
    // when the key is absent, so they need no null check.
    substitute.showCustomTitle = substitute.getIntent().getBooleanExtra("showCustomTitle", substitute.showCustomTitle);
    substitute.shareVisible = substitute.getIntent().getBooleanExtra("shareVisible", substitute.shareVisible);
    substitute.useNativeShare = substitute.getIntent().getBooleanExtra("useNativeShare", substitute.useNativeShare);
    substitute.coverPic = substitute.getIntent().getExtras() == null ? substitute.coverPic : substitute.getIntent().getExtras().getString("coverPic", substitute.coverPic);
    substitute.isBigPic = substitute.getIntent().getIntExtra("isBigPic", substitute.isBigPic);
    substitute.bigPic = substitute.getIntent().getExtras() == null ? substitute.bigPic : substitute.getIntent().getExtras().getString("bigPic", substitute.bigPic);
    substitute.umengShareEnabled = substitute.getIntent().getBooleanExtra("umengShareEnabled", substitute.umengShareEnabled);
  }
}
