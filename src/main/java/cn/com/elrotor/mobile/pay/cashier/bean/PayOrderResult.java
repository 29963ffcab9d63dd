/*
 * Bean that adds a data field to BaseBean, holding an order id, a response code and message, and
 * tn; the constructor passes a source BaseBean to the superclass.
 */
package cn.com.elrotor.mobile.pay.cashier.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

@NotProguard
public class PayOrderResult extends BaseBean {
    public Data data;

    @NotProguard
    public class Data {
        public String orderId;
        public String respCode;
        public String respMsg;
        public String tn;
    }

    public PayOrderResult(BaseBean src) {
        super(src);
    }
}
