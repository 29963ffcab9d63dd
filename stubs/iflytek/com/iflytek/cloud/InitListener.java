// Stand-in for iFlytek MSC (com.iflytek.cloud, closed cloud SDK, not served): the engine's init callback.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
