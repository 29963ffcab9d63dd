/*
 * Fills a SystemWebViewActivity's fields from its launching Intent extras when inject is called
 * with that activity. The string fields take the extras title, url, content and dbID. showTitle
 * takes isShowTitle and falls back to its current value when that extra is absent. The extra names
 * here must match the keys that callers put into the Intent.
 */
package cn.com.elrotor.mobile.common.systemwebview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SystemWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a SystemWebViewActivity.
    SystemWebViewActivity substitute = (SystemWebViewActivity)target;
    // getStringExtra returns null for a missing extra, which overwrites the field's empty-string
    // default.
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.content = substitute.getIntent().getStringExtra("content");
    // The extra key is dbID with a capital ID, unlike the field name dbId.
    substitute.dbId = substitute.getIntent().getStringExtra("dbID");
    substitute.showTitle = substitute.getIntent().getBooleanExtra("isShowTitle", substitute.showTitle);
  }
}
