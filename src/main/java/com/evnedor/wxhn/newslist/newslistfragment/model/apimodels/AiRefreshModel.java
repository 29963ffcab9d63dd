/*
 * Fetches a recommended news feed page by page from the cgi service and turns each response into
 * list view models with header items in front. It also tracks which item ids have been read, so
 * later requests can send them. A flag kept across pages drops a page when both it and the
 * previous page end with an item whose isAtlas field matches the marker, and refresh() clears that
 * flag before a new first page.
 */
package com.evnedor.wxhn.newslist.newslistfragment.model.apimodels;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;

import com.evnedor.wxhn.newslist.api.CgiNewsListApiInterface;
import com.evnedor.wxhn.newslist.newslistfragment.model.INewsListModel;
import com.evnedor.wxhn.newslist.newslistfragment.utils.AiRefreshReadDidUtil;
import com.evnedor.wxhn.newslist.newslistfragment.utils.NewsListConverterUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AiRefreshModel extends INewsListModel<NewsListBean, List<BaseViewModel>> {
    // 上次返回的列表里，最后一个item是不是图集的
    private boolean lastPageWasAtlas = false;

    /**
     * Compared case-insensitively against the isAtlas field of the last item of each page.
     */
    private final String atlasMarker = "98";

    private String classId;

    public AiRefreshModel(String classId) {
        super(NewsListBean.class, true, null, null, 0);
        this.classId = classId;
    }

    @Override
    public void onSuccess(NewsListBean newsListBean, boolean historyOnBottom) {
        // On the first page the stored read ids are cleared before this page's ids are saved
        // below, so reading state starts over with the new feed.
        if (pageNumber == 0) {
            AiRefreshReadDidUtil.clear();
        }
        if (newsListBean == null || newsListBean.data == null || newsListBean.data.value == null || newsListBean.data.value.size() == 0) {
            notifyResultToListeners(newsListBean, new ArrayList<>(), historyOnBottom);
        } else {
            // Example: page 1 ends with a matching item, so the flag becomes true; if page 2 also
            // ends with one, an empty list is delivered and the flag stays true, so any further
            // page ending that way is also empty until refresh().
            if (lastPageWasAtlas && atlasMarker.equalsIgnoreCase(newsListBean.data.value.get(newsListBean.data.value.size() - 1).isAtlas)) {
                // 上次和这次的最后一条都是图集时，直接返回空列表
                notifyResultToListeners(newsListBean, new ArrayList<>(), historyOnBottom);
            } else {
                List<BaseViewModel> listItemModelList = NewsListConverterUtil.buildNewsItems(News_list.parseNewsList(newsListBean.data.value, classId, false));
                ArrayList<BaseViewModel> otherItemModelList = NewsListConverterUtil.buildAllItems(true, classId, NewsListType.News, newsListBean);
                // Header items from buildAllItems are put in front only when the page produced at
                // least one news item, so an empty page stays empty.
                if (listItemModelList != null && listItemModelList.size() > 0) {
                    listItemModelList.addAll(0, otherItemModelList);
                }
                AiRefreshReadDidUtil.saveReadDids(listItemModelList);

                notifyResultToListeners(newsListBean, listItemModelList, historyOnBottom);

                lastPageWasAtlas = atlasMarker.equalsIgnoreCase(newsListBean.data.value.get(newsListBean.data.value.size() - 1).isAtlas);
            }
        }
    }

    @Override
    public void load() {
        String lastTime = null;
        if (!TextUtils.isEmpty(ChangeCityColumnLiveData.getAdviceId())) {
            lastTime = ChangeCityColumnLiveData.getAdviceId();
        }
        // The first page sends the initial read ids; later pages send the ids saved from earlier
        // pages.
        String rd = pageNumber == 0 ? AiRefreshReadDidUtil.getInitialReadDids() : AiRefreshReadDidUtil.getReadDids();
        CgiApi.getService(CgiNewsListApiInterface.class)
                .postNewsList(CgiApi.cgiAppId, "get_news_robot", classId, String.valueOf(pageNumber), lastTime, "1", rd)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseObserver<NewsListBean>(this, this));
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }

    @Override
    public void refresh() {
        // Reset before the base refresh so the first page of the new feed cannot be dropped
        // because of the old feed's last item.
        lastPageWasAtlas = false;
        super.refresh();
    }

    @Override
    public void updateItem(BaseViewModel data) {

    }
}
