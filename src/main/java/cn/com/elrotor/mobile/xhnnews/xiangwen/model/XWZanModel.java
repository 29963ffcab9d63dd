/*
 * Sends a like for an article and remembers liked ids on the device. addZan posts id and isNews to
 * the zan endpoint and only after a success inserts an XW_zan row and calls the callback, so a
 * failed like is never recorded. isZanned is static and reads that table only, without the
 * network.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.model;

import android.content.Context;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.xhnnews.xiangwen.api.XWApi;
import cn.com.elrotor.mobile.xhnnews.xiangwen.api.XWApiInterface;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWZanPackage;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XWDBHelper;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_zan;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.HashMap;
import java.util.Map;

/**
 * 点赞，点过的记在本地
 */
public class XWZanModel extends BaseModel {

    public XWZanModel(Context context) {
        create(context);
    }

    /**
     * 本地是否已点赞
     */
    public static boolean isZanned(int id) {
        RuntimeExceptionDao<XW_zan, ?> dao = XWDBHelper.getInstance().getDBDao(XW_zan.class);
        // True when at least one row has this DID; repeated likes of one id add more rows but give
        // the same answer.
        return !dao.queryForEq("DID", id).isEmpty();
    }

    public void addZan(final String id, String isNews, final BaseCallbackInterface<XWZanPackage> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("isNews", isNews);
        XWApi.request("zan", params, XWApiInterface::addZan, new NetworkObserver<XWZanPackage>(this) {
            @Override
            public void onSuccess(XWZanPackage data) {
                XW_zan zan = new XW_zan();
                // id must be a decimal integer string, since it is parsed here to fill DID.
                zan.setDID(Integer.parseInt(id));
                RuntimeExceptionDao<XW_zan, ?> dao = XWDBHelper.getInstance().getDBDao(XW_zan.class);
                // The row is stored before callback.onSuccess runs, so isZanned already returns
                // true inside the callback.
                dao.create(zan);
                callback.onSuccess(data);
            }

            @Override
            public void onResultBean(BaseBean bean) {
                // Only statecode and message are copied into the failure package.
                XWZanPackage failure = new XWZanPackage();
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
