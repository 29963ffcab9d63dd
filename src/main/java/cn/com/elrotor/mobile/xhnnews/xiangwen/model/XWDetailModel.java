/*
 * Loads one article's detail, returning the cached copy at once and refreshing it from the
 * network. getDetail sends id and isNews to the detail endpoint; on success it swaps the stored
 * row for that id, then hands the package to the callback.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.model;

import android.content.Context;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.xhnnews.xiangwen.api.XWApi;
import cn.com.elrotor.mobile.xhnnews.xiangwen.api.XWApiInterface;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWDetailPackage;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XWDBHelper;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_detail;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 湘问详情，按 id 缓存在本地
 */
public class XWDetailModel extends BaseModel {

    public XWDetailModel(Context context) {
        create(context);
    }

    /**
     * 返回本地缓存的详情（没有为 null），网络结果通过 callback 返回并更新缓存
     */
    public XW_detail getDetail(final String id, String isNews, final BaseCallbackInterface<XWDetailPackage> callback) {
        // callback is used without null checks in every handler, so it must be non-null; id must
        // be a decimal integer string, because it is parsed for the cache lookup.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("isNews", isNews);
        XWApi.request("detail", params, XWApiInterface::getDetail, new NetworkObserver<XWDetailPackage>(this) {
            @Override
            public void onSuccess(XWDetailPackage data) {
                // A success without a data object skips the cache but still reaches
                // callback.onSuccess.
                if (data.data != null) {
                    RuntimeExceptionDao<XW_detail, ?> dao = XWDBHelper.getInstance().getDBDao(XW_detail.class);
                    // Deleting rows whose id column equals the new id before creating keeps one
                    // cached row per article; for id 42, any older 42 row is removed first.
                    dao.delete(dao.queryForEq("id", data.data.getId()));
                    dao.create(data.data);
                }
                callback.onSuccess(data);
            }

            @Override
            public void onResultBean(BaseBean bean) {
                XWDetailPackage failure = new XWDetailPackage();
                failure.statecode = bean.statecode;
                failure.message = bean.message;
                callback.onFailure(failure);
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
        RuntimeExceptionDao<XW_detail, ?> dao = XWDBHelper.getInstance().getDBDao(XW_detail.class);
        // The id column holds an int, so the string id is parsed before the lookup; the first
        // match is returned, or null when nothing is cached.
        List<XW_detail> cached = dao.queryForEq("id", Integer.parseInt(id));
        return cached.isEmpty() ? null : cached.get(0);
    }
}
