/*
 * Posts a comment on an article and relays the outcome without caching anything. The request
 * observer works with the composebase BaseBean, while the callback takes the network BaseBean, so
 * each result is rebuilt from its statecode, errorID and message before it is passed on.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.model;

import android.content.Context;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.xhnnews.xiangwen.api.XWApi;
import cn.com.elrotor.mobile.xhnnews.xiangwen.api.XWApiInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * 发表评论
 */
public class XWPinglunModel extends BaseModel {

    public XWPinglunModel(Context context) {
        create(context);
    }

    /**
     * callback is called in all three handlers without a null check, so it must be non-null.
     */
    public void postComment(String id, String isNews, String content, final BaseCallbackInterface<BaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("isNews", isNews);
        params.put("content", content);
        XWApi.request("addcmt", params, XWApiInterface::postComment, new NetworkObserver<cn.com.elrotor.composebase.beans.BaseBean>(this) {
            @Override
            public void onSuccess(cn.com.elrotor.composebase.beans.BaseBean data) {
                // Success and failure are converted the same way; only the callback method
                // differs.
                callback.onSuccess(new BaseBean(data.statecode, data.errorID, data.message));
            }

            @Override
            public void onResultBean(cn.com.elrotor.composebase.beans.BaseBean bean) {
                callback.onFailure(new BaseBean(bean.statecode, bean.errorID, bean.message));
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }
}
