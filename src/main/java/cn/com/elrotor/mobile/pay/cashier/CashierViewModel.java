/*
 * Holds the cashier state: two observable texts for the layout, plain SE Pay fields set by the
 * activity, and LiveData for the loaded order, the transaction number and error messages.
 * loadOrder and payOrder send the order id and stored oauth_token through XhnRmtApi services and
 * deliver results on the main thread.
 */
package cn.com.elrotor.mobile.pay.cashier;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;
import cn.com.elrotor.mobile.pay.cashier.bean.OrderResult;
import cn.com.elrotor.mobile.pay.cashier.bean.PayOrderResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 收银台：订单金额、支付方式(银联 / SE Pay)、下单取 tn
 */
public class CashierViewModel extends ViewModel {
    public final ObservableField<String> payMoenyText = new ObservableField<>();
    public final ObservableField<String> payButtonText = new ObservableField<>();
    public String sePayText;
    public int sePayImage;
    public boolean hasSePay;

    public final MutableLiveData<OrderResult.Data> order = new MutableLiveData<>();
    /** 银联交易流水号 */
    public final MutableLiveData<String> tn = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    /**
     * Builds a new map on each call so payOrder can add payType without affecting loadOrder.
     */
    private Map<String, String> params(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("oauth_token", SharedPreferencesTools.getUserInfo("oauth_token"));
        return params;
    }

    public void loadOrder(String orderId) {
        XhnRmtApi.getService(PayApiInterface.class).getOrderInfo(params(orderId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetworkObserver<OrderResult>(null) {
                    @Override
                    public void onResultBean(BaseBean bean) {
                        // The response bean's message goes to errorMessage, which the activity
                        // shows as a toast.
                        errorMessage.setValue(bean.message);
                    }

                    @Override
                    public void onSuccess(OrderResult value) {
                        // For payAmount "12.50" the texts become "¥12.50" and "确认支付 ¥12.50"; order
                        // is set last, so its observers see the texts already updated.
                        payMoenyText.set("¥" + value.data.payAmount);
                        payButtonText.set("确认支付 ¥" + value.data.payAmount);
                        order.setValue(value.data);
                    }
                });
    }

    public void payOrder(String orderId, String payType) {
        Map<String, String> params = params(orderId);
        params.put("payType", payType);
        XhnRmtApi.getService(PayApiInterface.class).payOrder(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetworkObserver<PayOrderResult>(null) {
                    @Override
                    public void onResultBean(BaseBean bean) {
                        errorMessage.setValue(bean.message);
                    }

                    @Override
                    public void onSuccess(PayOrderResult value) {
                        // Setting tn fires the activity's observer, which launches the payment SDK
                        // with this number.
                        tn.setValue(value.data.tn);
                    }
                });
    }
}
