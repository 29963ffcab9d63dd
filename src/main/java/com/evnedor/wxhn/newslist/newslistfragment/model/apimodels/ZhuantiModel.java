/*
 * Loads a column's news pages from one of two backends, chosen by BaseApplication.sIsXinhunan, and
 * converts each response into list row view models for INewsListModel listeners. The CGI branch
 * sends the action "get_zhtnews" with the column and page number. The other branch calls the cloud
 * API and also sends a from value, resolved in order from the local column table, then the
 * constructor's value, then an empty string. Both branches deliver results through BaseObserver to
 * the same onSuccess and onFailure.
 */
package com.evnedor.wxhn.newslist.newslistfragment.model.apimodels;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import com.evnedor.wxhn.newslist.api.CgiNewsListApiInterface;
import com.evnedor.wxhn.newslist.api.QxrmtApiInterface;
import com.evnedor.wxhn.newslist.newslistfragment.model.INewsListModel;
import com.evnedor.wxhn.newslist.newslistfragment.utils.NewsListConverterUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ZhuantiModel extends INewsListModel<NewsListBean, List<BaseViewModel>> {
    private String columnId = "";
    /**
     * Read only when the database has no column record for columnId.
     */
    private String fallbackFrom;

    public ZhuantiModel(String columnId, String from) {
        // The last super argument is 0 on the sIsXinhunan branch and 1 otherwise, so it follows
        // the same flag that load checks.
        super(NewsListBean.class, true, null, null,
                BaseApplication.sIsXinhunan ? 0 : 1);
        this.columnId = columnId;
        this.fallbackFrom = from;
    }

    @Override
    public void onSuccess(NewsListBean newsListBean, boolean isFromCache) {
        // A null bean or null data gives parseNewsList a null list; this class passes true as its
        // third argument where XiangzhengModel passes false.
        List<NewsListBean.NewsItem> newsItemList = newsListBean != null && newsListBean.data != null ? newsListBean.data.value : null;
        notifyResultToListeners(newsListBean, NewsListConverterUtil.buildNewsItems(News_list.parseNewsList(newsItemList, columnId, true)),isFromCache);
    }

    @Override
    @SuppressLint("CheckResult")
    public void load() {
        // The flag is read on every load, not fixed at construction; on the cloud branch columnId
        // must be numeric, because Integer.valueOf throws NumberFormatException otherwise.
        if (BaseApplication.sIsXinhunan) {
            CgiApi.getService(CgiNewsListApiInterface.class).getNewsList(CgiApi.BASE_URL, "get_zhtnews", columnId, String.valueOf(pageNumber)).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            .subscribe(new BaseObserver<NewsListBean>(this, this));
        } else {
            // 先从本地查from，查不到的话用传进来的
            Dingyue_list dingyueList = NewsDBHelper.getColumnById(BaseApplication.INSTANCE, Integer.valueOf(columnId));
            // For example, a stored column whose getFrom returns 3 sends "3"; with no record and
            // fallbackFrom "x" it sends "x"; with neither it sends "".
            String from = "";
            if (dingyueList != null) {
                from = String.valueOf(dingyueList.getFrom());
            } else if (!TextUtils.isEmpty(fallbackFrom)) {
                from = fallbackFrom;
            }
            // Like the CGI branch, it subscribes and observes on io, so callbacks run off the main
            // thread.
            ApixhncloudApi.getService(QxrmtApiInterface.class).getZhuantiNewsList(BaseNetworkApi.CLOUD_BASE_URL, columnId, from, String.valueOf(pageNumber)).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new BaseObserver<NewsListBean>(this, this));
        }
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
