/*
 * Sends the promotion info request. It builds the Retrofit service, passes API version "v2", the
 * stored OAuth token, the user code and the app id, and subscribes the caller's observer to the
 * result.
 */
package cn.com.elrotor.mobile.common.tuiguang;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi;

import io.reactivex.Observer;

public class TGApi {
    public static void requestTuiGuang(String userCode, Observer<TuiGuangBean> observer) {
        TuiGuangApi.getService(TGApiInterface.class)
                .requestTuiGuang("v2", SharedPreferencesTools.getUserInfo("oauth_token"), userCode, BaseApplication.sAppId)
                .subscribe(observer);
    }
}
