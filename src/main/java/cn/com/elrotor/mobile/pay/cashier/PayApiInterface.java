/*
 * Retrofit declarations for the two cashier calls; each posts the given map as form fields to a
 * path relative to the base URL of the Retrofit instance that creates the service, XhnRmtApi in
 * CashierViewModel.
 */
package cn.com.elrotor.mobile.pay.cashier;

import java.util.Map;

import cn.com.elrotor.mobile.pay.cashier.bean.OrderResult;
import cn.com.elrotor.mobile.pay.cashier.bean.PayOrderResult;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 收银台接口：订单信息、银联下单(取交易流水号 tn)
 */
public interface PayApiInterface {

    @FormUrlEncoded
    @POST("v4/pay/orderinfo")
    Observable<OrderResult> getOrderInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v4/pay/payorder")
    Observable<PayOrderResult> payOrder(@FieldMap Map<String, String> params);
}
