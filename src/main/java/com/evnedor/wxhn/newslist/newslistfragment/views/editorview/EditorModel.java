/*
 * Fetches pages of a column's news for a channel and turns each returned item into an
 * EditorBannerItemViewModel. loadEditorData builds the query from the current pageNumber and hands
 * the shared NewsListNetworkObserver to the request pipeline. That inner observer advances or
 * resets pageNumber, builds the item list and reports through the BaseCallbackInterface, calling
 * onFinish on completion. Repeated loadEditorData calls therefore walk through the pages and
 * restart the count once totalpages is reached.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.editorview;

import android.text.Spanned;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import com.evnedor.wxhn.newslist.api.CgiNewsListApiInterface;
import com.evnedor.wxhn.newslist.newslistfragment.utils.NewsListConverterUtil;
import com.evnedor.wxhn.newslist.newslistfragment.views.editorbanner.EditorBannerItemViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.utils.RoundedBackgroundSpan;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EditorModel extends BaseModel {
    private String editorId;   //专栏ID
    private String channelId;
    /**
     * Page sent with the next request. It starts at 1, rises after each successful response and is
     * set to 0 once it reaches totalpages.
     */
    private int pageNumber = 1;  //页数
    private BaseCallbackInterface callback;
    /**
     * One observer instance serves every request, so all responses update the same pageNumber and
     * report to the same callback.
     */
    private NewsListNetworkObserver networkObserver = new NewsListNetworkObserver(this);

    public EditorModel(String channelId, String editorId, BaseCallbackInterface callbackInterface) {
        this.editorId = editorId;
        this.callback = callbackInterface;
        this.channelId = channelId;
    }

    public void loadEditorData() {
        Map<String, String> queryMap;
        // Only the base parameter map depends on BaseApplication.sIsXinhunan; the version value
        // and the service always come from CgiApi.
        if (BaseApplication.sIsXinhunan) {
            queryMap = CgiApi.getCommonParams();
        } else {
            queryMap = ApixhncloudApi.getCommonParams();
        }
        queryMap.put("action", "get_index_editor");
        queryMap.put("version", CgiApi.VERSION);

        queryMap.put("page", String.valueOf(pageNumber));
        queryMap.put("ID", editorId);
        queryMap.put("channelid", channelId);
        //用于推荐接口区分地区
        queryMap.put("adviceid", ChangeCityColumnLiveData.getAdviceId());

        Observable observable = CgiApi.getService(CgiNewsListApiInterface.class)
                .fetchNewsListByQuery(queryMap);
        if (observable != null) {
            // networkObserver is given to applySchedulers, and the composed Observable is not kept
            // here.
            observable.compose(BaseNetworkApi.applySchedulers(networkObserver));
        }
    }

    public class NewsListNetworkObserver extends NetworkObserver<NewsListBean> {

        public NewsListNetworkObserver(BaseModel model) {
            super(model);
        }

        @Override
        public void onResultBean(BaseBean baseBean) {
            // Any BaseBean delivered here is reported to the callback as a failure.
            if (callback != null) {
                callback.onFailure(baseBean);
            }
        }

        @Override
        public void onSuccess(NewsListBean newsListBean) {
            if (callback != null && newsListBean != null && newsListBean.data != null) {
                List<News_list> news_lists = News_list.parseNewsList(newsListBean.data.value, channelId, false);  // 解析请求回来的新闻的结果
                pageNumber++;
                // Example: with totalpages "3", the response to page 1 moves pageNumber to 2, then
                // to 3, which is not below 3, so it becomes 0. An empty totalpages lets the
                // counter keep growing, and a non-numeric value makes Integer.valueOf throw.
                if (!TextUtils.isEmpty(newsListBean.data.totalpages) && pageNumber >= Integer.valueOf(newsListBean.data.totalpages).intValue()) {
                    pageNumber = 0;
                }
                List<EditorBannerItemViewModel> list = new ArrayList();
                for (News_list newsList : news_lists
                ) {
                    EditorBannerItemViewModel itemViewModel = new EditorBannerItemViewModel();
                    //头条列表标签处理
                    if (!TextUtils.isEmpty(newsList.titleTag)) {
                        itemViewModel.title.append(newsList.titleTag);
                        itemViewModel.title.setSpan(new RoundedBackgroundSpan(newsList.titleTagColor, newsList.titleTagBackgroundColor), 0, newsList.titleTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    itemViewModel.title.append(newsList.title);
                    itemViewModel.picUrl = newsList.pic;
                    itemViewModel.newsId = newsList.newsID;
                    itemViewModel.location = newsList.location;
                    itemViewModel.classCn = newsList.ClassCn;
                    itemViewModel.replyNumber = newsList.replynumber;
                    itemViewModel.label = newsList.biaoqian;
                    itemViewModel.router = NewsListConverterUtil.buildRouter(newsList);
                    // The whole News_list is kept as JSON, the form that GsonUtils.fromLocalJson
                    // reads back for read history in the item views.
                    itemViewModel.newsListString = GsonUtils.toJson(newsList);
                    list.add(itemViewModel);
                }
                // The callback receives a List of EditorBannerItemViewModel, which
                // EditorView.onSuccess copies into its banner.
                callback.onSuccess(list);
            } else {
                // A null bean or a missing data field lands here, and the bean itself is passed as
                // the failure object.
                callback.onFailure(newsListBean);
            }
        }

        @Override
        public void onComplete() {//请求完成
            // The base completion runs first, then the callback is told the request has finished.
            super.onComplete();
            if (callback != null) {
                callback.onFinish();
            }
        }
    }

}
