/*
 * Loads the threads the user started, one page at a time, from the myts endpoint, with a local
 * cache for page 0 alone. loadMyThemes returns the stored rows for page 0 and null otherwise. A
 * successful page-0 response deletes every row and inserts data.datas; success and failure are
 * each passed to the callback when it isn't null.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.model;

import android.content.Context;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.xhnnews.xiangwen.api.XWApi;
import cn.com.elrotor.mobile.xhnnews.xiangwen.api.XWApiInterface;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWMyztPackage;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XWDBHelper;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_my_zhuti;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的主题：第一页缓存在本地
 */
public class XWMyztModel extends BaseModel {

    public XWMyztModel(Context context) {
        create(context);
    }

    /**
     * 加载我的主题，返回第一页的本地缓存（其他页为 null），网络结果通过 callback 返回
     */
    public List<XW_my_zhuti> loadMyThemes(final int page, final BaseCallbackInterface<XWMyztPackage> callback) {
        Map<String, String> params = new HashMap<>();
        // The page goes out as decimal text, so page 3 is sent as "3".
        params.put("page", String.valueOf(page));
        XWApi.request("myts", params, XWApiInterface::getMyThemes, new NetworkObserver<XWMyztPackage>(this) {
            @Override
            public void onSuccess(XWMyztPackage data) {
                // Later pages never touch the table, so the cache always holds the first page from
                // the last page-0 success.
                if (page == 0) {
                    RuntimeExceptionDao<XW_my_zhuti, ?> dao = XWDBHelper.getInstance().getDBDao(XW_my_zhuti.class);
                    dao.delete(dao.queryForAll());
                    for (XW_my_zhuti item : data.datas) {
                        dao.create(item);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onResultBean(BaseBean bean) {
                if (callback != null) {
                    // Only statecode and message are copied into the failure package.
                    XWMyztPackage failure = new XWMyztPackage();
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
        // Cached rows are returned for page 0 only; any other page returns null.
        if (page == 0) {
            RuntimeExceptionDao<XW_my_zhuti, ?> dao = XWDBHelper.getInstance().getDBDao(XW_my_zhuti.class);
            return dao.queryForAll();
        }
        return null;
    }
}
