/*
 * Serves the reading history stored as JSON in shared preferences as a single-page list, with no
 * network request.
 */
package com.evnedor.wxhn.newslist.newslistfragment.model.apimodels;

import android.os.Handler;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.db.tables.News_list;

import com.evnedor.wxhn.newslist.newslistfragment.model.INewsListModel;
import com.evnedor.wxhn.newslist.newslistfragment.utils.NewsListConverterUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ReadHistoryModel extends INewsListModel<List<BaseViewModel>, List<BaseViewModel>> {

    public ReadHistoryModel() {
        super(null, true, null, null, 0);
    }

    @Override
    public void load() {
        // Handler() uses the calling thread's Looper, so load must run on a thread that has one;
        // the work runs 100 ms later on that thread.
        new Handler().postDelayed(() -> {
            // Only page 0 returns history; every later page gets null, as does a missing,
            // unparseable or empty stored list.
            if (pageNumber == 0 && !TextUtils.isEmpty(SharedPreferencesTools.getReadHistoryList())) {
                List<News_list> newsLists = (List<News_list>) GsonUtils.fromLocalJson(SharedPreferencesTools.getReadHistoryList()
                        , new TypeToken<List<News_list>>() {
                        }.getType());
                if (newsLists == null || newsLists != null && newsLists.size() == 0) {
                    onSuccess(null, false);
                } else {
                    onSuccess(NewsListConverterUtil.buildHistoryItems(newsLists), false);
                }
            } else {
                onSuccess(null, false);
            }

        }, 100);

    }

    @Override
    public void onSuccess(List<BaseViewModel> baseViewModels, boolean historyOnBottom) {
        // No raw bean exists here, so null is passed in its place.
        notifyResultToListeners(null, baseViewModels, historyOnBottom);
    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void updateItem(BaseViewModel data) {

    }
}
