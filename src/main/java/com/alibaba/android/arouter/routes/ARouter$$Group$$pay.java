/*
 * Registers CashierActivity as the one activity route of the "pay" group.
 */
package com.alibaba.android.arouter.routes;

import cn.com.elrotor.mobile.pay.cashier.CashierActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras are declared. The trailing -1 and Integer.MIN_VALUE fill the priority and extra
    // slots.
    atlas.put("/pay/cashier", RouteMeta.build(RouteType.ACTIVITY, CashierActivity.class, "/pay/cashier", "pay", null, -1, Integer.MIN_VALUE));
  }
}
