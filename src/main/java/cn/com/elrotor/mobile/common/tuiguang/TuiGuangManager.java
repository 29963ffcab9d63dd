/*
 * Decides whether to open the promotion page after login. check returns at once if promotion is
 * disabled or nobody is logged in. Otherwise it asks TuiGuangModel for the logged-in uid's
 * promotion status and, on success, routes to the web page with the returned URL.
 */
package cn.com.elrotor.mobile.common.tuiguang;

import android.content.Context;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 推广：开启推广的应用，登录用户未参与推广且需要立即跳转时，打开推广页
 */
public class TuiGuangManager {

    private final TuiGuangModel model = new TuiGuangModel();

    public void check(Context context) {
        if (!AppInfoManager.isPromoteEnabled() || !SharedPreferencesTools.isLogin()) {
            return;
        }
        model.fetchTuiGuang(SharedPreferencesTools.getUserInfo("uid"), new BaseCallbackInterface<TuiGuangBean>() {
            @Override
            public void onSuccess(TuiGuangBean successData) {
                TuiGuangBean.DataBean data = successData.getData();
                // Four conditions must all hold: the data is present, the user has not yet been
                // promoted, jumpNow equals 1, and the URL is not empty. Failures and any other
                // values do nothing.
                if (data != null && !data.isHasPromoted() && data.getJumpNow() == 1 && !TextUtils.isEmpty(data.getUrl())) {
                    ARouter.getInstance().build("/social_sdk_library/web")
                            .withString("url", data.getUrl()).navigation(context);
                }
            }

            @Override
            public void onFailure(TuiGuangBean failureData) {
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
