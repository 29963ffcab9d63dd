// Stand-in for the UnionPay mobile payment SDK (UPQuerySEPayInfoCallback, com.unionpay).
package com.unionpay;

public interface UPQuerySEPayInfoCallback {
    void onResult(String seName, String seType, int cardNumbers, android.os.Bundle reserved);

    void onError(String seName, String seType, String errorCode, String errorDesc);
}
