/*
 * Bean that adds a data field to BaseBean, holding order details such as user, amount, pay type,
 * goods and status; the constructor passes a source BaseBean to the superclass constructor.
 */
package cn.com.elrotor.mobile.pay.cashier.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

@NotProguard
public class OrderResult extends BaseBean {
    public Data data;

    /**
     * Data is a non-static inner class, so each instance needs an enclosing OrderResult to exist.
     */
    @NotProguard
    public class Data {
        public String userName;
        public String orderId;
        public String userId;
        public String payType;
        public String payAmount;
        public String mobile;
        public Integer pay_id;
        public String goods;
        public String orderStatus;
    }

    public OrderResult(BaseBean src) {
        super(src);
    }
}
