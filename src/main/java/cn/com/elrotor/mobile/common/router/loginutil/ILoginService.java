/*
 * Declares logout from a context, and a login that reports its outcome through a raw-typed
 * BaseCallbackInterface.
 */
package cn.com.elrotor.mobile.common.router.loginutil;

import android.content.Context;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;

public interface ILoginService {

    void logout(Context context);

    void  login(Context context, BaseCallbackInterface baseCallbackInterface);
}
