/*
 * Fetches the category list from the types endpoint with no parameters and forwards it without
 * storing it. Success passes the package through as is, failure builds a new package holding only
 * statecode and message, and onFinished forwards to callback.onFinish.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.model;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.xhnnews.xiangwen.api.XWApi;
import cn.com.elrotor.mobile.xhnnews.xiangwen.api.XWApiInterface;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWTypePackage;

import java.util.HashMap;

/**
 * 湘问分类
 */
public class XWTypeModel extends BaseModel {

    /**
     * 获取分类，结果通过 callback 返回
     */
    public void getTypes(final BaseCallbackInterface<XWTypePackage> callback) {
        // callback is used without null checks, so it must be non-null.
        XWApi.request("types", new HashMap<String, String>(), XWApiInterface::getTypes, new NetworkObserver<XWTypePackage>(this) {
            @Override
            public void onSuccess(XWTypePackage data) {
                callback.onSuccess(data);
            }

            @Override
            public void onResultBean(BaseBean bean) {
                XWTypePackage failure = new XWTypePackage();
                failure.statecode = bean.statecode;
                failure.message = bean.message;
                callback.onFailure(failure);
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }
}
