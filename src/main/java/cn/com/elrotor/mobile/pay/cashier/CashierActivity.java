/*
 * Cashier screen that loads an order, offers UnionPay or a device SE Pay, and passes the outcome
 * to a result page. onCreate binds the view model, asks the SDK for SE Pay support, then observes
 * errorMessage and tn. A button tap requests a transaction number, and the tn observer starts the
 * matching SDK payment. onActivityResult forwards the returned pay_result and amount to
 * PayResultActivity before closing.
 */
package cn.com.elrotor.mobile.pay.cashier;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.pay.R;
import cn.com.elrotor.mobile.pay.databinding.ActivityCashierBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

/**
 * 收银台：银联支付 / SE Pay(手机厂商支付)，支付结果交给 PayResultActivity 显示
 */
@Route(path = "/pay/cashier")
public class CashierActivity extends BaseSlideBackActivity {
    /** 银联环境："00" 正式，"01" 测试 */
    private static final String UPPAY_MODE = "00";
    private ActivityCashierBinding binding;
    private CashierViewModel viewModel;
    private String orderId;
    private String seType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cashier);
        viewModel = new ViewModelProvider(this).get(CashierViewModel.class);
        binding.setViewModel(viewModel);
        orderId = getIntent().getStringExtra("orderId");

        UPPayAssistEx.getSEPayInfo(this, new UPQuerySEPayInfoCallback() {
            @Override
            public void onResult(String seName, String seType, int cardNumbers, Bundle reserved) {
                // The SE type from the SDK is kept for startSEPay; hasSePay and sePayText are
                // plain fields, so invalidateAll is needed for the layout to re-read them.
                CashierActivity.this.seType = seType;
                viewModel.hasSePay = true;
                viewModel.sePayText = seName;
                binding.invalidateAll();
            }

            @Override
            public void onError(String seName, String seType, String errorCode, String errorDesc) {
                viewModel.hasSePay = false;
                binding.invalidateAll();
            }
        });

        viewModel.errorMessage.observe(this, message -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
        viewModel.tn.observe(this, tn -> {
            if (binding.sePayRadio.isChecked()) {
                // A tn arrives only after payOrder succeeds; the checked radio picks startSEPay
                // with the stored SE type, or else plain startPay, both in mode UPPAY_MODE.
                UPPayAssistEx.startSEPay(this, null, null, tn, UPPAY_MODE, seType);
            } else {
                UPPayAssistEx.startPay(this, null, null, tn, UPPAY_MODE);
            }
        });
        // The payment type "sepay" or "uppay" is sent with the order id; the response comes back
        // through tn.
        binding.payButton.setOnClickListener(v -> viewModel.payOrder(orderId, binding.sePayRadio.isChecked() ? "sepay" : "uppay"));
        viewModel.loadOrder(orderId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked; any result that carries extras is treated as
        // the payment outcome.
        if (data == null || data.getExtras() == null) {
            return;
        }
        //银联返回 success / fail / cancel
        String payResult = data.getExtras().getString("pay_result");
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("payResult", payResult);
        // The amount is passed only if the order has loaded; otherwise PayResultActivity shows no
        // amount.
        if (viewModel.order.getValue() != null) {
            intent.putExtra("payAmount", viewModel.order.getValue().payAmount);
        }
        startActivity(intent);
        finish();
    }
}
