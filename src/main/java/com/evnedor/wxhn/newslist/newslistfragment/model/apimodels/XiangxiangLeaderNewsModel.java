/*
 * Loads leader news for a class id from the cloud service, using the app id from the string
 * resources, and delivers the parsed items as list view models with no header items.
 */
package com.evnedor.wxhn.newslist.newslistfragment.model.apimodels;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.api.QxrmtApiInterface;
import com.evnedor.wxhn.newslist.newslistfragment.model.INewsListModel;
import com.evnedor.wxhn.newslist.newslistfragment.utils.NewsListConverterUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class XiangxiangLeaderNewsModel extends INewsListModel<NewsListBean, List<BaseViewModel>> {

    private String classId;

    public XiangxiangLeaderNewsModel(String classId) {
        super(NewsListBean.class, true, null, null, 1);
        this.classId = classId;
    }

    @Override
    public void onSuccess(NewsListBean newsListBean, boolean historyOnBottom) {
        // The response must carry a bean and data, since both are read directly; the items come
        // from data.data.
        List<News_list> newsLists = News_list.parseNewsList(newsListBean.data.data, classId, false);
        List<BaseViewModel> itemModelList = NewsListConverterUtil.buildNewsItems(newsLists);
        notifyResultToListeners(newsListBean, itemModelList, historyOnBottom);
    }

    @Override
    public void load() {
        // The page number is sent as a string, and the response is observed on an io thread.
        ApixhncloudApi.getService(QxrmtApiInterface.class)
                .getLeaderNewsList(BaseApplication.INSTANCE.getString(R.string.appid),
                        classId,
                        String.valueOf(pageNumber))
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
