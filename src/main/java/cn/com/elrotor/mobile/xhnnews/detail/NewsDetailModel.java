/*
 * Loads one news detail. It takes the public parameter map from CgiApi, adds the get_news_detail
 * action, ID and classid, requests the detail package and forwards the outcome to the callback.
 */
package cn.com.elrotor.mobile.xhnnews.detail;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.xhnnews.detail.api.CgiNewsDetailApiInterface;
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailPackage;

import java.util.Map;

/**
 * 新闻详情Model
 */
public class NewsDetailModel extends BaseModel {

    public void getDetail(String newsId, String classId, BaseCallbackInterface<NewsDetailPackage> callback) {
        Map<String, String> map = CgiApi.getPublicParams();
        map.put("action", "get_news_detail");
        map.put("ID", newsId);
        map.put("classid", classId);
        CgiApi.getService(CgiNewsDetailApiInterface.class).getNewsDetailPackage(map)
                .compose(BaseNetworkApi.applySchedulers(new NetworkObserver<NewsDetailPackage>(this) {
                    @Override
                    public void onResultBean(BaseBean bean) {
                        // A failure result is wrapped into a NewsDetailPackage whose data stays
                        // null.
                        callback.onFailure(new NewsDetailPackage(bean));
                    }

                    @Override
                    public void onSuccess(NewsDetailPackage value) {
                        callback.onSuccess(value);
                    }

                    @Override
                    public void onFinished() {
                        // onFinish follows either outcome through onFinished.
                        callback.onFinish();
                    }
                }));
    }
}
