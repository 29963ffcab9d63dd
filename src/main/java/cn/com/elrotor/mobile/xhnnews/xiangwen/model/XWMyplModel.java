/*
 * Loads the user's replies page by page, caching page 0 only. getMyplList sends the page number to
 * the mycmts endpoint; for page 0 it returns the stored rows at once and, on success, replaces
 * them with data.data.data. Other pages get null back and leave the table alone, so their items
 * arrive only through the callback.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.model;

import android.content.Context;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.xhnnews.xiangwen.api.XWApi;
import cn.com.elrotor.mobile.xhnnews.xiangwen.api.XWApiInterface;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWMyplPackage;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XWDBHelper;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_my_pinglun;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的回复：第一页缓存在本地
 */
public class XWMyplModel extends BaseModel {

    public XWMyplModel(Context context) {
        create(context);
    }

    /**
     * 加载我的回复，返回第一页的本地缓存（其他页为 null），网络结果通过 callback 返回
     */
    public List<XW_my_pinglun> getMyplList(final int page, final BaseCallbackInterface<XWMyplPackage> callback) {
        Map<String, String> params = new HashMap<>();
        // The page goes out as decimal text, so page 3 is sent as "3".
        params.put("page", String.valueOf(page));
        XWApi.request("mycmts", params, XWApiInterface::getMyReplies, new NetworkObserver<XWMyplPackage>(this) {
            @Override
            public void onSuccess(XWMyplPackage data) {
                // Only the first page rewrites the cache: page 0 clears and refills it, while page
                // 2 passes straight to the callback.
                if (page == 0) {
                    RuntimeExceptionDao<XW_my_pinglun, ?> dao = XWDBHelper.getInstance().getDBDao(XW_my_pinglun.class);
                    dao.delete(dao.queryForAll());
                    for (XW_my_pinglun item : data.data.data) {
                        dao.create(item);
                    }
                }
                // A null callback is tolerated; a page-0 load then only refreshes the cache.
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onResultBean(BaseBean bean) {
                if (callback != null) {
                    // Only statecode and message are copied into the failure package.
                    XWMyplPackage failure = new XWMyplPackage();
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
        // Same page test as the success handler: the caller gets cached rows only for page 0, and
        // null for later pages.
        if (page == 0) {
            RuntimeExceptionDao<XW_my_pinglun, ?> dao = XWDBHelper.getInstance().getDBDao(XW_my_pinglun.class);
            return dao.queryForAll();
        }
        return null;
    }
}
