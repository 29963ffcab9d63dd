/*
 * Fetches app info by building the app-id query parameters, creating the UserGrowApiInterface
 * service, calling getAppInfo with version "v2", and subscribing the caller's observer to the
 * resulting Observable.
 */
package cn.com.elrotor.mobile.common.appinfo;

import cn.com.elrotor.mobile.common.api.UserGrowApiInterface;
import cn.com.elrotor.mobile.network.xhn.AppInfomationApi;

import io.reactivex.Observer;

import java.util.Map;

public class AppInfoApi {
    public static void fetchAppInfo(Observer<AppInfoBean> observer) {
        Map<String, String> params = AppInfomationApi.getAppIdParams();
        AppInfomationApi.createService(UserGrowApiInterface.class)
                .getAppInfo("v2", params)
                .subscribe(observer);
    }
}
