// Stand-in for the UnionPay mobile payment SDK's pay screen (com.unionpay.uppay.PayActivity): answers at once,
// "success" if the payment service holds tn as paid, else "fail".
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tn = getIntent().getStringExtra("tn");
        setResult(RESULT_OK, new Intent().putExtra("pay_result", UPPayAssistEx.isPaid(tn) ? "success" : "fail"));
        finish();
    }
}
