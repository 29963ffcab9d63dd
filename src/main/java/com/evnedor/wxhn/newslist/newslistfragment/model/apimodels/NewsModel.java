/*
 * Loads a column's news list from one of two backends chosen by BaseApplication.sIsXinhunan, the
 * cgi service or the cloud service, which also return items under different fields (data.value
 * versus data.data). Each page's items become list view models with header items from
 * buildAllItems in front, and the page's menu is saved for the column. The lasttime from the last
 * refreshed response is kept and sent with load-more requests.
 */
package com.evnedor.wxhn.newslist.newslistfragment.model.apimodels;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.db.tables.NewsMenu;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import com.evnedor.wxhn.newslist.api.CgiNewsListApiInterface;
import com.evnedor.wxhn.newslist.api.QxrmtApiInterface;
import com.evnedor.wxhn.newslist.newslistfragment.model.INewsListModel;
import com.evnedor.wxhn.newslist.newslistfragment.utils.NewsListConverterUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表Models
 */

public class NewsModel extends INewsListModel<NewsListBean, List<BaseViewModel>> {
    private static final String prefKeyPrefix = "news_pref_key_";
    private String lastTime = "";
    private String classIds;
    private String columnId;
    private String fromSource;

    public NewsModel(String classIds, String columnId, String fromSource) {
        // The key joins column id, class ids and source; for example column "12", class ids "3,4"
        // and source "x" give "news_pref_key_12_classIds:3,4_from:x", so each combination gets its
        // own key. The last argument is 0 for the cgi build and 1 otherwise.
        super(NewsListBean.class, true, prefKeyPrefix + columnId + "_classIds:" + classIds + "_from:" + fromSource, null, BaseApplication.sIsXinhunan ? 0 : 1);
        this.classIds = classIds;
        this.columnId = columnId;
        this.fromSource = fromSource;
    }


    @Override
    public void onSuccess(NewsListBean newsListBean, boolean historyOnBottom) {
        // lasttime is taken only from refresh responses; load-more responses leave it unchanged,
        // so every later page sends the same value until the next refresh.
        if (isRefresh()) {
            lastTime = newsListBean.data.lasttime;
        }
        List<News_list> newsLists = News_list.parseNewsList((BaseApplication.sIsXinhunan ?
                        newsListBean.data.value : newsListBean.data.data)
                , columnId, false);
        NewsMenu.saveNewsMenu(newsListBean.data.menu, columnId);
        List<BaseViewModel> listItemModelList = NewsListConverterUtil.buildNewsItems(newsLists);
        ArrayList<BaseViewModel> otherItemModelList = NewsListConverterUtil.buildAllItems(false, columnId, NewsListType.News, newsListBean);
        // Header items are added only when there are news items, so an empty page stays empty.
        if (listItemModelList != null && listItemModelList.size() > 0) {
            listItemModelList.addAll(0, otherItemModelList);
        }
        notifyResultToListeners(newsListBean, listItemModelList, historyOnBottom);
    }


    @Override
    public void load() {
        if (BaseApplication.sIsXinhunan) {
            // The advice id is sent only when non-empty; otherwise that parameter is null.
            String lastTime_cgi = null;
            if (!TextUtils.isEmpty(ChangeCityColumnLiveData.getAdviceId())) {
                lastTime_cgi = ChangeCityColumnLiveData.getAdviceId();
            }
            CgiApi.getService(CgiNewsListApiInterface.class)
                    .fetchNewsListWithAdvice(
                            CgiApi.cgiAppId
                            , "get_news_list"
                            , columnId
                            , String.valueOf(pageNumber)
                            // 只有加载更多时才带上次的时间
                            , !TextUtils.isEmpty(lastTime) && !isRefresh() ? lastTime : null
                            , lastTime_cgi
                            , !TextUtils.isEmpty(fromSource) ? fromSource : null
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new BaseObserver<NewsListBean>(this, this));
        } else {
            Dingyue_list dingyue_list = null;
            if (!TextUtils.isEmpty(columnId)) {
                // Integer.valueOf throws NumberFormatException if columnId is not numeric.
                dingyue_list = NewsDBHelper.getColumnById(BaseApplication.INSTANCE, Integer.valueOf(columnId));
            }
            // The source comes from the stored column when it exists in the database, otherwise
            // from fromSource, otherwise it stays an empty string.
            String from = "";
            if (dingyue_list != null) {
                from = String.valueOf(dingyue_list.getFrom());
            } else if (!TextUtils.isEmpty(fromSource)) {
                from = fromSource;
            }
            // A non-empty classIds is sent with columnId set to null; an empty classIds is sent as
            // null with columnId in its place, so at most one of the two is non-null.
            ApixhncloudApi.getService(QxrmtApiInterface.class)
                    .getNewsList(
                            BaseNetworkApi.appId
                            , TextUtils.isEmpty(classIds) ? null : classIds
                            , TextUtils.isEmpty(classIds) ? columnId : null
                            , String.valueOf(pageNumber)
                            , !TextUtils.isEmpty(lastTime) && !isRefresh() ? lastTime : null
                            , from
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new BaseObserver<NewsListBean>(this, this));
        }
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }

    @Override
    public void updateItem(BaseViewModel data) {

    }


}
