/*
 * Fetches one page of today's news from the CGI endpoint and passes it to a callback, keeping the
 * first page as cached JSON in shared preferences. Each request builds the shared base parameters,
 * adds the action, the page and a fixed page size, then subscribes a NetworkObserver bound to this
 * model. On success, page 0 is written to the cache before the callback runs. On a result-bean
 * failure, page 0 falls back to the cached copy, and onFailure is called only when no usable cache
 * exists. The observer's onFinished is passed on as onFinish.
 */
package cn.com.elrotor.mobile.speech.audio;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.speech.audio.api.TodayNewsApi;
import cn.com.elrotor.mobile.wxhn.speech.audio.bean.TodayNewsPackage;

import java.util.Map;

public class AudioModel extends BaseModel {
    /**
     * Number of items per request, sent as the size parameter.
     */
    final private int pageSize = 10;
    /**
     * Preference key holding the JSON of the last successful page-0 response.
     */
    private static final String PREF_KEY = "audio_news_pref_key";
    public void loadTodayNews(final int page, final BaseCallbackInterface<TodayNewsPackage> callback){
        Map<String, String> map = CgiApi.getBaseParams();
        map.put("action", "get_news_today");
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(pageSize));
        CgiApi.getService(TodayNewsApi.class).getTodayNews(map).compose(BaseNetworkApi.applySchedulers(new NetworkObserver<TodayNewsPackage>(this) {
            @Override
            public void onSuccess(TodayNewsPackage newsPackage) {
                // Only the first page is stored, so the fallback below restores the start of the
                // list and never a later page.
                if (page == 0) {
                    SharedPreferencesTools.setCommonDataString(PREF_KEY, GsonUtils.toJson(newsPackage));
                }
                callback.onSuccess(newsPackage);
            }
            @Override
            public void onResultBean(BaseBean baseBean) {
                if (page == 0) {
                    String json = SharedPreferencesTools.getCommonDataString(PREF_KEY, "");
                    if (!TextUtils.isEmpty(json)) {
                        // A null parse result falls through to onFailure, the same as an empty
                        // cache.
                        TodayNewsPackage newsPackage = GsonUtils.fromLocalJson(json, TodayNewsPackage.class);
                        if (newsPackage != null) {
                            callback.onSuccess(newsPackage);
                            return;
                        }
                    }
                }
                // Later pages never use the cache; they fail with a package built from the result
                // bean.
                callback.onFailure(new TodayNewsPackage(baseBean));
            }
            @Override
            public void onFinished() {
                callback.onFinish();
            }
        }));
    }

}
