/*
 * Loads the home list from the main endpoint with no parameters and caches it in one table. The
 * method returns the table's current rows right away; when the request succeeds, every row is
 * deleted and the items under data.data.datas are inserted, then the package goes to the callback
 * if one was given.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.model;

import android.content.Context;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.xhnnews.xiangwen.api.XWApi;
import cn.com.elrotor.mobile.xhnnews.xiangwen.api.XWApiInterface;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWMainPackage;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XWDBHelper;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_main;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 湘问首页列表，缓存在本地
 */
public class XWMainModel extends BaseModel {

    public XWMainModel(Context context) {
        create(context);
    }

    /**
     * 加载首页列表，返回本地缓存，网络结果通过 callback 返回
     */
    public List<XW_main> getMainList(final BaseCallbackInterface<XWMainPackage> callback) {
        Map<String, String> params = new HashMap<>();
        XWApi.request("main", params, XWApiInterface::getMainList, new NetworkObserver<XWMainPackage>(this) {
            @Override
            public void onSuccess(XWMainPackage data) {
                if (true) {
                    // Full replace: the table matches the last successful response, and an empty
                    // list empties it.
                    RuntimeExceptionDao<XW_main, ?> dao = XWDBHelper.getInstance().getDBDao(XW_main.class);
                    dao.delete(dao.queryForAll());
                    for (XW_main item : data.data.datas) {
                        dao.create(item);
                    }
                }
                // callback may be null; the cache refresh above still happens.
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onResultBean(BaseBean bean) {
                if (callback != null) {
                    // Only statecode and message are carried into the failure package.
                    XWMainPackage failure = new XWMainPackage();
                    failure.statecode = bean.statecode;
                    failure.message = bean.message;
                    callback.onFailure(failure);
                }
            }

            @Override
            public void onFinished() {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
        if (true) {
            // Rows are read after the request is started, from the same table the success handler
            // rewrites.
            RuntimeExceptionDao<XW_main, ?> dao = XWDBHelper.getInstance().getDBDao(XW_main.class);
            return dao.queryForAll();
        }
        return null;
    }
}
