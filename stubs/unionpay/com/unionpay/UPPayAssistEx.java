// Stand-in for the UnionPay mobile payment SDK (UPPayAssistEx, com.unionpay): the payment service answers unpaid
// for every transaction number until a test's own call markPaid(tn) says the payer has paid it.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UPPayAssistEx {
    /** the request code the SDK starts its pay screen with (results come to onActivityResult) */
    public static final int REQUEST_CODE = 10;
    public static final int PLUGIN_VALID = 0;

    private static final Set<String> paid = Collections.synchronizedSet(new HashSet<>());

    /** opens the pay screen for the transaction number tn; the result comes back as extra "pay_result" */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        Intent intent = new Intent(context, PayActivity.class).putExtra("tn", orderInfo).putExtra("mode", mode);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        return PLUGIN_VALID;
    }

    /** pays tn with the phone maker's SE pay (seType); answers as startPay */
    public static int startSEPay(Context context, String spId, String sysProvider, String orderInfo, String mode, String seType) {
        return startPay(context, spId, sysProvider, orderInfo, mode);
    }

    /** SE pay (Samsung Pay, Huawei Pay...): none on this device */
    public static int getSEPayInfo(Context context, UPQuerySEPayInfoCallback callback) {
        callback.onError("", "", "01", "no SE pay on this device");
        return PLUGIN_VALID;
    }

    /** the payer paid tn (for tests only) */
    public static void markPaid(String tn) {
        paid.add(tn);
    }

    public static boolean isPaid(String tn) {
        return paid.contains(tn);
    }
}
