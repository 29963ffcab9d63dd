/*
 * A lazy singleton holding the app config in two parsed forms: a Gson AppConfigData and a
 * Moshi-parsed Data. Creation loads the last cached JSON, so values exist before the network
 * answers. refresh requests a new config and reparses and caches it. It also stores the huodong
 * section and the news_top_bg theme, then posts RxBus events. The three AppConfigData getters
 * return the same field.
 */
package cn.com.elrotor.mobile.common.basicdata.appconfig;

import android.text.TextUtils;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.moshi.MoshiUtils;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.NewsTopBg;
import cn.com.elrotor.mobile.common.beans.AppConfigData;
import cn.com.elrotor.mobile.common.beans.xiangwen.Data;
import cn.com.elrotor.mobile.common.rxbusevent.HuodongEvent;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import com.google.gson.JsonElement;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.AppConfigFinishEvent;

/**
 * 应用配置：启动时从服务器拉取，缓存配置并更新头部主题
 */
public class AppConfigInstance {

    /**
     * volatile makes the double-checked locking in getInstance work, so no thread sees a partly
     * built instance.
     */
    private static volatile AppConfigInstance instance;

    /**
     * Null while nothing is cached and no refresh has succeeded.
     */
    private AppConfigData appConfigData;
    // 图标等换肤配置（同一份配置按Moshi bean解析）
    private Data appIconConfig;

    // 上次拉取的配置，启动时先用它（启动广告、活动在本次配置返回前就要用到）
    private static final String PREF_KEY = "app_config_data";

    private AppConfigInstance() {
        // With no cached config, both parsed forms stay null until a refresh succeeds.
        String kept = SharedPreferencesTools.getCommonDataString(PREF_KEY, "");
        if (!TextUtils.isEmpty(kept)) {
            parse(kept);
        }
    }

    // 同一份配置按Gson bean、Moshi bean各解析一次
    private void parse(String json) {
        // Both fields are replaced from the same JSON string on each call.
        appConfigData = GsonUtils.fromLocalJson(json, AppConfigData.class);
        appIconConfig = MoshiUtils.INSTANCE.fromJson(json, Data.class);
    }

    public static AppConfigInstance getInstance() {
        // The unsynchronized check skips locking once the instance exists, and the second check
        // stops two threads from each building one.
        if (instance == null) {
            synchronized (AppConfigInstance.class) {
                if (instance == null) {
                    instance = new AppConfigInstance();
                }
            }
        }
        return instance;
    }

    public AppConfigData getAppConfigData() {
        return appConfigData;
    }

    public AppConfigData getAppConfig() {
        return appConfigData;
    }

    public AppConfigData getConfig() {
        return appConfigData;
    }

    public Data getAppIconConfig() {
        return appIconConfig;
    }

    /**
     * 拉取应用配置
     */
    public void refresh() {
        // Returns nothing; completion is signaled by AppConfigFinishEvent.
        ApixhncloudApi.createService(AppConfigApiInterface.class)
                .getAppConfig(ApixhncloudApi.getBaseParams())
                .compose(BaseNetworkApi.applySchedulers(new NetworkObserver<AppConfigBean>(null) {
                    @Override
                    public void onResultBean(BaseBean bean) {
                    }

                    @Override
                    public void onSuccess(AppConfigBean value) {
                        // A response without data changes nothing and posts no events, so
                        // AppConfigFinishEvent listeners are not notified.
                        if (value.data == null) {
                            return;
                        }
                        // Parsed before caching, so the next start reads this same JSON string.
                        parse(value.data.toString());
                        SharedPreferencesTools.setCommonDataString(PREF_KEY, value.data.toString());
                        // 首页活动：缓存并通知显示
                        JsonElement huodong = value.data.get("huodong");
                        // A missing or JSON-null huodong is stored as an empty string, and
                        // HuodongEvent is posted either way.
                        SharedPreferencesTools.setHuodong(BaseApplication.INSTANCE, huodong == null || huodong.isJsonNull() ? "" : huodong.toString());
                        RxBus.getDefault().post(new HuodongEvent());
                        // 头部主题：缓存并通知换肤
                        JsonElement newsTopBgJson = value.data.get("news_top_bg");
                        // Only a JSON object updates the theme. If news_top_bg is absent or not an
                        // object and one was cached before, the cache is cleared and the theme is
                        // reset with null. If nothing was cached, the theme is left unchanged.
                        if (newsTopBgJson != null && newsTopBgJson.isJsonObject()) {
                            SharedPreferencesTools.setNewsTopbg(BaseApplication.INSTANCE, newsTopBgJson.toString());
                            ThemeManager.getInstance().setNewsTopBg(GsonUtils.fromLocalJson(newsTopBgJson.toString(), NewsTopBg.class));
                        } else if (!TextUtils.isEmpty(SharedPreferencesTools.getNewsTopbg(BaseApplication.INSTANCE))) {
                            SharedPreferencesTools.setNewsTopbg(BaseApplication.INSTANCE, "");
                            ThemeManager.getInstance().setNewsTopBg(null);
                        }
                        // Posted last, after the caches and the theme are updated, so listeners
                        // see the new state.
                        RxBus.getDefault().post(new AppConfigFinishEvent());
                    }
                }));
    }
}
