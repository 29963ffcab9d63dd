/*
 * Loads the push news list from the cgi or cloud service, chosen by BaseApplication.sIsXinhunan,
 * and wraps each parsed news item in a ReWenViewModel dated from its publish time. Items are read
 * from data.value for both backends.
 */
package com.evnedor.wxhn.newslist.newslistfragment.model.apimodels;

import android.annotation.SuppressLint;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.util.DateUtil;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import com.evnedor.wxhn.newslist.api.CgiNewsListApiInterface;
import com.evnedor.wxhn.newslist.api.QxrmtApiInterface;
import com.evnedor.wxhn.newslist.newslistfragment.model.INewsListModel;
import com.evnedor.wxhn.newslist.newslistfragment.utils.NewsListConverterUtil;
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;
import com.evnedor.wxhn.newslist.home.views.rewen.ReWenViewModel;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送的新闻
 */

public class PushModel extends INewsListModel<NewsListBean, List<BaseViewModel>> {
    private String classId;

    public PushModel(String classId) {
        super(NewsListBean.class, true, null, null, BaseApplication.sIsXinhunan ? 0 : 1);
        this.classId = classId;

    }

    @Override
    public void onSuccess(NewsListBean newsListBean, boolean historyOnBottom) {
        // A null bean or null data passes a null item list on to the parser.
        List<NewsListBean.NewsItem> newsItems = null;
        if (newsListBean != null && newsListBean.data != null) {
            newsItems = newsListBean.data.value;
        }
        List<News_list> newsLists = News_list.parseNewsList(newsItems, classId, false);
        List<BaseViewModel> listItemModelList = NewsListConverterUtil.buildNewsItems(newsLists);
        // Every item from buildNewsItems is wrapped, so the list handed to listeners holds only
        // ReWenViewModel entries.
        notifyResultToListeners(newsListBean, toReWenViewModels(listItemModelList), historyOnBottom);
    }

    @SuppressLint("CheckResult")
    @Override
    public void load() {
        // The two branches differ only in endpoint and arguments; both subscribe on io, observe on
        // io and deliver through the same observer.
        if (BaseApplication.sIsXinhunan) {
            CgiApi.getService(CgiNewsListApiInterface.class)
                    .fetchUserNewsList(CgiApi.cgiAppId, "get_push_list", null, String.valueOf(pageNumber))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new BaseObserver<NewsListBean>(this, this));
        } else {
            ApixhncloudApi.getService(QxrmtApiInterface.class)
                    .getPushList(BaseNetworkApi.appId, String.valueOf(pageNumber))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new BaseObserver<NewsListBean>(this, this));
        }
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }

    /**
     * Builds a new list of the same length as the input; each entry must be a NewsNormalViewModel,
     * since the cast throws ClassCastException for any other type, and its publishTime is turned
     * into a day string by DateUtil.
     */
    private List<BaseViewModel> toReWenViewModels(List<BaseViewModel> itemModelList) {
        List<BaseViewModel> reWenViewModels = new ArrayList<>();
        for (int i = 0; i < itemModelList.size(); i++) {
            ReWenViewModel reWenViewModel = new ReWenViewModel();
            reWenViewModel.newsViewModel = ((NewsNormalViewModel) itemModelList.get(i));
            reWenViewModel.date = DateUtil.getDateToDayString(reWenViewModel.newsViewModel.publishTime);
            reWenViewModels.add(reWenViewModel);
        }
        return reWenViewModels;
    }

    @Override
    public void updateItem(BaseViewModel data) {
    }
}
