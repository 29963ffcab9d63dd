/*
 * Builds the comma-joined did lists sent with AI refresh requests. dids the user has seen persist
 * in a private preferences file; dids returned in the current round live only in a static
 * in-memory set. clear starts a round, the list-taking saveReadDids records what a page returned,
 * and getReadDids merges both sets for later pages. Every public method is synchronized on the
 * class.
 */
package com.evnedor.wxhn.newslist.newslistfragment.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * AI刷新的已读did：请求robot接口时带上，服务器不再返回这些新闻
 */
public class AiRefreshReadDidUtil {
    private static final String SP_NAME = "ai_refresh_read_did";
    private static final String KEY_READ_DIDS = "read_dids";
    // 本轮AI刷新已经返回过的did
    private static final LinkedHashSet<String> loadedDids = new LinkedHashSet<>();

    /**
     * AI刷新第一页时清空本轮已返回的did
     */
    public static synchronized void clear() {
        loadedDids.clear();
    }

    /**
     * 第一页：只带用户看过的did
     */
    public static synchronized String getInitialReadDids() {
        return TextUtils.join(",", readDids());
    }

    /**
     * 加载更多：用户看过的，加上本轮已经返回过的
     */
    public static synchronized String getReadDids() {
        // readDids returns a fresh set, so this merge leaves the stored list alone; saved a,b plus
        // loaded b,c gives a,b,c.
        LinkedHashSet<String> dids = readDids();
        dids.addAll(loadedDids);
        return TextUtils.join(",", dids);
    }

    /**
     * 记下本次返回的条目的did
     */
    public static synchronized void saveReadDids(List<BaseViewModel> items) {
        if (items == null) {
            return;
        }
        for (BaseViewModel item : items) {
            if (item != null && item.router != null && !TextUtils.isEmpty(item.router.didForAiRefresh)) {
                loadedDids.add(item.router.didForAiRefresh);
            }
        }
    }

    /**
     * 保存用户看过(列表里显示过)的did
     *
     * @param append true: 加到已保存的后面，false: 替换已保存的
     */
    public static synchronized void saveReadDids(List<String> dids, boolean append) {
        if (dids == null || dids.size() == 0) {
            return;
        }
        // With append false the stored list becomes just these dids; with append true they go
        // after the saved ones, and a did already saved keeps its place.
        LinkedHashSet<String> saved = append ? readDids() : new LinkedHashSet<>();
        saved.addAll(dids);
        preferences().edit().putString(KEY_READ_DIDS, TextUtils.join(",", saved)).apply();
    }

    private static LinkedHashSet<String> readDids() {
        LinkedHashSet<String> dids = new LinkedHashSet<>();
        String saved = preferences().getString(KEY_READ_DIDS, "");
        if (!TextUtils.isEmpty(saved)) {
            // A value such as a,,b yields an empty piece, which the check below skips.
            for (String did : saved.split(",")) {
                if (!TextUtils.isEmpty(did)) {
                    dids.add(did);
                }
            }
        }
        return dids;
    }

    private static SharedPreferences preferences() {
        return BaseApplication.INSTANCE.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
