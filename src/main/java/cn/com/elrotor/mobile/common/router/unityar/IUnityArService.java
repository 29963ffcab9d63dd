/*
 * Declares one route-service call that starts the Unity AR feature from a caller's Context.
 */
package cn.com.elrotor.mobile.common.router.unityar;

import android.content.Context;

/**
 * Unity AR 路由服务接口
 */

public interface IUnityArService {

    void startUnityAr(Context context);
}
