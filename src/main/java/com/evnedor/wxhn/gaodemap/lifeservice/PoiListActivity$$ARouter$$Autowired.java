/*
 * Fills PoiListActivity's two autowired fields from the Intent that launched it. ARouter runs
 * inject when the activity calls ARouter.getInstance().inject(this).
 */
package com.evnedor.wxhn.gaodemap.lifeservice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PoiListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PoiListActivity substitute = (PoiListActivity)target;
    // An extra that is missing from the Intent leaves its field null, and loadPoiList treats a
    // null searchId as empty.
    substitute.searchKeyword = substitute.getIntent().getStringExtra("searchKeyword");
    substitute.searchId = substitute.getIntent().getStringExtra("searchId");
  }
}
