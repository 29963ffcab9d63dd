/*
 * Loads one column's news list from the CGI service page by page and turns each response into list
 * row view models for INewsListModel listeners. A refresh response stores the server's lasttime.
 * Later non-refresh loads send it back with the page number, so paging only carries that time
 * after a refresh has succeeded.
 */
package com.evnedor.wxhn.newslist.newslistfragment.model.apimodels;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;

import com.evnedor.wxhn.newslist.api.CgiNewsListApiInterface;
import com.evnedor.wxhn.newslist.newslistfragment.model.INewsListModel;
import com.evnedor.wxhn.newslist.newslistfragment.utils.NewsListConverterUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class XiangzhengModel extends INewsListModel<NewsListBean, List<BaseViewModel>> {
    /**
     * Stays empty until a refresh succeeds; while it is empty, load sends null in place of a time.
     */
    private String lastTime = "";
    private String columnId = "";

    public XiangzhengModel(String columnId) {
        super(NewsListBean.class, true, null, null, 0);
        this.columnId = columnId;
    }

    @Override
    public void onSuccess(NewsListBean newsListBean, boolean isFromCache) {
        // Only a refresh updates lastTime, so paging keeps the value from the latest refresh; a
        // null bean or null data leaves it untouched.
        if (isRefresh() && newsListBean != null && newsListBean.data != null) {
            lastTime = newsListBean.data.lasttime;
        }
        // A null response or null data passes null on to parseNewsList instead of failing here.
        List<News_list> newsItemList = News_list.parseNewsList(newsListBean != null && newsListBean.data != null ? newsListBean.data.value : null, columnId, false);
        notifyResultToListeners(newsListBean, NewsListConverterUtil.buildNewsItems(newsItemList), isFromCache);
    }

    @Override
    public void load() {
        // Both subscribeOn and observeOn use the io scheduler, so onSuccess and onFailure run off
        // the main thread.
        Observable observable = CgiApi.getService(CgiNewsListApiInterface.class).getNewsListByLastTime(CgiApi.BASE_URL, "get_leader_list", columnId, String.valueOf(pageNumber),
                !TextUtils.isEmpty(lastTime) && !isRefresh() ? lastTime : null).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
        observable.subscribe(new BaseObserver<NewsListBean>(this, this));

    }



    @Override
    public void onFailure(Throwable throwable) {
        // Only the throwable's message reaches loadFail.
        loadFail(throwable.getMessage());
    }

    @Override
    public void updateItem(BaseViewModel data) {

    }
}
