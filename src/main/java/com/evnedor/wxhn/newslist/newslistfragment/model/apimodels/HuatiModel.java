/*
 * Loads topic news pages from the xhnapi service, signing each request, and delivers the parsed
 * items as list view models without any header items.
 */
package com.evnedor.wxhn.newslist.newslistfragment.model.apimodels;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.XhnapiApi;

import com.evnedor.wxhn.newslist.api.XhnapiInterface;
import com.evnedor.wxhn.newslist.newslistfragment.model.INewsListModel;
import com.evnedor.wxhn.newslist.newslistfragment.utils.NewsListConverterUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class HuatiModel extends INewsListModel<NewsListBean, List<BaseViewModel>> {

    private String classId;

    public HuatiModel(String classId) {
        super(NewsListBean.class, true, null, null,1);
        this.classId = classId;

    }

    @Override
    public void onSuccess(NewsListBean newsListBean, boolean historyOnBottom) {
        // A null bean or null data leaves newsItems null, and that null is passed to the parser as
        // is.
        List<NewsListBean.NewsItem> newsItems = null;
        if (newsListBean != null && newsListBean.data != null) {
            newsItems = newsListBean.data.value;
        }
        List<News_list> newsLists = News_list.parseNewsList(newsItems,classId,false);
        List<BaseViewModel> itemModelList = NewsListConverterUtil.buildNewsItems(newsLists);
        notifyResultToListeners(newsListBean, itemModelList, historyOnBottom);
    }

    @Override
    public void load() {
        // The map from getSignParams for the "huati" key supplies the device id, time and hash
        // sent with the request; it is fetched again on every load.
        Map<String, String> clientIdAndTimeStamp = XhnapiApi.getSignParams("huati");
        // The response is observed on an io thread, not the Android main thread.
        XhnapiApi.getService(XhnapiInterface.class)
                .fetchTopicNews(classId, String.valueOf(pageNumber), clientIdAndTimeStamp.get("deviceid"), clientIdAndTimeStamp.get("time"), clientIdAndTimeStamp.get("hash"))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseObserver<NewsListBean>(this, this));
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }

    @Override
    public void updateItem(BaseViewModel data) {

    }
}
