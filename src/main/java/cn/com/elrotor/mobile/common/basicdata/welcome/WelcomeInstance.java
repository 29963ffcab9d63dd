/*
 * Reads launch-related settings out of the shared app config held by AppConfigInstance. It looks
 * the config up again on every call, so each result follows whatever config is current. Each
 * getter copes with a null config or a null field by returning false or an empty list. recordShown
 * reports one ad impression through Monitor and does not touch the config.
 */
package cn.com.elrotor.mobile.common.basicdata.welcome;

import android.content.Context;
import android.util.Pair;

import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.beans.AppConfigData;
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动时从服务器拿到的配置：启动广告、AI刷新的栏目、是否上报已读(取自应用配置)
 */
public class WelcomeInstance {
    private static volatile WelcomeInstance instance;

    private WelcomeInstance() {
    }

    public static WelcomeInstance getInstance(Context context) {
        if (instance == null) {
            synchronized (WelcomeInstance.class) {
                if (instance == null) {
                    instance = new WelcomeInstance();
                }
            }
        }
        return instance;
    }

    /**
     * 栏目是否开启了AI刷新
     */
    public boolean isAiRefreshChannel(String classId) {
        AppConfigData config = AppConfigInstance.getInstance().getAppConfigData();
        // A null classId returns false before contains is reached; a match needs exact string
        // equality with an entry in the list.
        return config != null && config.aiRefreshClassIds != null && classId != null && config.aiRefreshClassIds.contains(classId);
    }

    /**
     * AI刷新时是否上报已读的新闻
     */
    public boolean isReadDidEnabled() {
        AppConfigData config = AppConfigInstance.getInstance().getAppConfigData();
        // Only the value 1 turns reporting on; 0, a missing key (which leaves the int at 0) or a
        // null config all give false.
        return config != null && config.aiRefreshReadDid == 1;
    }

    /**
     * 启动广告
     */
    public List<Welcome_ad> getWelcomeAds() {
        AppConfigData config = AppConfigInstance.getInstance().getAppConfigData();
        if (config == null || config.welcomeAds == null) {
            // Returns a new empty list so callers can loop without null checks; when the list is
            // present, the config's own list is returned, not a copy.
            return new ArrayList<>();
        }
        return config.welcomeAds;
    }

    /**
     * 记录广告的展示
     */
    public static void recordShown(Welcome_ad ad) {
        // ad must not be null; its adID goes into the welcome_show event as the adID parameter.
        Monitor.instance().onEvent("welcome_show", Monitor.getParamMap(new Pair<>("adID", ad.adID)));
    }
}
