/*
 * Declares what the network layer needs from the host app: app id, key, token, Application, debug
 * flag and base URL.
 */
package cn.com.elrotor.network.base;

import android.app.Application;

//网络请求的实体类信息
public interface INetworkRequiredInfo {

    String getAppId();


    String getAppKey();

    String getToken();

    /**
     * 返回Application上下文
     * @return
     */
    Application getApplication();

    boolean isDebug();

    String getBaseUrl();
    

}
