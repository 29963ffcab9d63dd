/*
 * Declares a single entry point that starts the AR page from a given Android context.
 */
package cn.com.elrotor.mobile.common.router.baiduar;

import android.content.Context;

public interface IBaiduArService {

    /**
     * 跳转百度AR
     */
    void startAr(Context context);
}
