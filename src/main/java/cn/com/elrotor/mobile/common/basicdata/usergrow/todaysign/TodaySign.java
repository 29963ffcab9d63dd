/*
 * Keeps one process-wide flag saying whether the user has signed in today, and refreshes it on
 * request. refresh() takes one of two paths. If the user is logged out or points are off, it
 * clears the flag at once. Otherwise it asks the server and sets the flag on the main thread from
 * the reply. On every path the flag is written before ThemeManager is told to redraw the sign
 * icon, so the theme code can read isTodaySigned() straight away and get the new value.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 今日签到状态：登录且开启积分时从服务器刷新，刷新后更新签到图标
 */
public class TodaySign {
    private static volatile TodaySign instance;

    /**
     * volatile so that a value written in the network callback is seen by readers on other
     * threads; it starts false until the first refresh.
     */
    private volatile boolean todaySigned = false;

    /**
     * Double-checked locking: the volatile instance field lets the unlocked first check see a
     * fully built object, and the second check inside the lock stops two threads from each
     * creating one.
     */
    public static TodaySign getInstance() {
        if (instance == null) {
            synchronized (TodaySign.class) {
                if (instance == null) {
                    instance = new TodaySign();
                }
            }
        }
        return instance;
    }

    public boolean isTodaySigned() {
        return todaySigned;
    }

    public void refresh() {
        if (!SharedPreferencesTools.isLogin() || !AppInfoManager.isUserGrowEnabled()) {
            todaySigned = false;
            ThemeManager.getInstance().refreshTodaySignTheme();
            return;
        }
        TuiGuangApi.getService(TodaySignApiInterface.class)
                .getTodaySign("v2", SharedPreferencesTools.getUserInfo("oauth_token"), BaseApplication.sAppId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetworkObserver<TodaySignBean>(null) {
                    // This override resets the flag to false and redraws the icon, the same as the
                    // logged-out branch.
                    @Override
                    public void onResultBean(BaseBean baseBean) {
                        todaySigned = false;
                        ThemeManager.getInstance().refreshTodaySignTheme();
                    }

                    @Override
                    public void onSuccess(TodaySignBean bean) {
                        // Only a present data object with isSign exactly 1 counts as signed;
                        // missing data, 0 or any other number gives false.
                        todaySigned = bean.data != null && bean.data.isSign == 1;
                        ThemeManager.getInstance().refreshTodaySignTheme();
                    }
                });
    }
}
