/*
 * Fetches pages of today's news from the CGI API, ten per page, and keeps a copy of the first page
 * as JSON in shared preferences. On success, page 0 is cached before the callback runs. When the
 * observer reports a BaseBean through onResultBean instead, page 0 is served from that cache if it
 * parses. Every other such case becomes a failure wrapping that BaseBean, and onFinish is passed
 * straight through.
 */
package cn.com.elrotor.mobile.wxhn.speech.audio;

import android.text.TextUtils;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.wxhn.speech.audio.api.TodayNewsApi;
import cn.com.elrotor.mobile.wxhn.speech.audio.bean.TodayNewsPackage;

import java.util.Map;

/**
 * 今日新闻音频数据Model
 */
public class AudioModel extends BaseModel {
    private final int pageSize = 10;
    private static final String PREF_KEY_AUDIO_NEWS = "audio_news_pref_key";

    public void loadNews(int page, BaseCallbackInterface<TodayNewsPackage> baseCallbackInterface) {
        // The request parameters go in this map: the shared public ones plus action, page number
        // and page size.
        Map<String, String> headMap = CgiApi.getPublicParams();
        headMap.put("action", "get_news_today");
        headMap.put("page", String.valueOf(page));
        headMap.put("size", String.valueOf(pageSize));
        CgiApi.getApi(TodayNewsApi.class).getNewsToday(headMap)
                .subscribe(new NetworkObserver<TodayNewsPackage>(this) {
                    @Override
                    public void onFinished() {
                        baseCallbackInterface.onFinish();
                    }

                    @Override
                    public void onSuccess(TodayNewsPackage baseResultBean) {
                        // Only the first page is cached, so the fallback below can show the last
                        // known first page.
                        if (page == 0) {
                            SharedPreferencesTools.setCommonDataString(PREF_KEY_AUDIO_NEWS, GsonUtils.toJson(baseResultBean));
                        }
                        baseCallbackInterface.onSuccess(baseResultBean);
                    }

                    @Override
                    public void onResultBean(BaseBean baseBean) {
                        if (page == 0) {
                            String value = SharedPreferencesTools.getCommonDataString(PREF_KEY_AUDIO_NEWS, "");
                            // With no cache yet, the request fails right away.
                            if (TextUtils.isEmpty(value)) {
                                baseCallbackInterface.onFailure(new TodayNewsPackage(baseBean));
                                return;
                            }
                            TodayNewsPackage todayNewsPackage = GsonUtils.fromLocalJson(value, TodayNewsPackage.class);
                            // A cache that does not parse drops through to the failure below, as
                            // do all pages after the first.
                            if (todayNewsPackage != null) {
                                baseCallbackInterface.onSuccess(todayNewsPackage);
                                return;
                            }
                        }
                        baseCallbackInterface.onFailure(new TodayNewsPackage(baseBean));
                    }
                });
    }

}
