/*
 * Shows a payment outcome passed in the launching intent: payResult picks one of three messages,
 * and payAmount, when present, is shown with a yuan sign.
 */
package cn.com.elrotor.mobile.pay.cashier;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.pay.R;
import cn.com.elrotor.mobile.pay.databinding.ActivityPayResultBinding;

/**
 * 支付结果：显示银联返回的结果和金额
 */
public class PayResultActivity extends BaseSlideBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPayResultBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_result);
        String payResult = getIntent().getStringExtra("payResult");
        // Matching ignores case, e.g. "SUCCESS" counts as success; null or any other value, such
        // as "fail", falls through to the failure text.
        if ("success".equalsIgnoreCase(payResult)) {
            binding.payResultText.setText(R.string.rest_pay_success);
        } else if ("cancel".equalsIgnoreCase(payResult)) {
            binding.payResultText.setText(R.string.rest_pay_cancel);
        } else {
            binding.payResultText.setText(R.string.rest_pay_fail);
        }
        String payAmount = getIntent().getStringExtra("payAmount");
        // An empty or absent amount leaves the amount view with its layout default.
        if (!TextUtils.isEmpty(payAmount)) {
            binding.payAmountText.setText("¥" + payAmount);
        }
    }
}
