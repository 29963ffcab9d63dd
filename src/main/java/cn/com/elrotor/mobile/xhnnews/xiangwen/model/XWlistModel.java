/*
 * Loads the filtered list page by page from the list endpoint, with a one-table cache for page 0.
 * The page, category and area go out as the page, cid and area parameters. getList returns the
 * cached rows for page 0 and null for other pages; a successful page-0 response replaces every
 * cached row with data.datas before the callback, if any, is told.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.model;

import android.content.Context;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.xhnnews.xiangwen.api.XWApi;
import cn.com.elrotor.mobile.xhnnews.xiangwen.api.XWApiInterface;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWlistPackage;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XWDBHelper;
import cn.com.elrotor.mobile.common.beans.xiangwen.XW_list;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 湘问列表：按分类、地区分页，第一页缓存在本地
 */
public class XWlistModel extends BaseModel {

    public XWlistModel(Context context) {
        create(context);
    }

    /**
     * 加载列表，返回第一页的本地缓存（其他页为 null），网络结果通过 callback 返回
     */
    public List<XW_list> getList(final int page, final String typeId, final String areaId, final BaseCallbackInterface<XWlistPackage> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // String.valueOf on a null String yields the text null, so a missing typeId or areaId is
        // sent as that word rather than being dropped.
        params.put("cid", String.valueOf(typeId));
        params.put("area", String.valueOf(areaId));
        XWApi.request("list", params, XWApiInterface::getList, new NetworkObserver<XWlistPackage>(this) {
            @Override
            public void onSuccess(XWlistPackage data) {
                // One table serves every cid and area, so each page-0 success overwrites whatever
                // the previous page-0 load stored, whatever its filters.
                if (page == 0) {
                    RuntimeExceptionDao<XW_list, ?> dao = XWDBHelper.getInstance().getDBDao(XW_list.class);
                    dao.delete(dao.queryForAll());
                    for (XW_list item : data.datas) {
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
                    XWlistPackage failure = new XWlistPackage();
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
        // Cached rows come back for page 0 only; later pages return null and rely on the callback.
        if (page == 0) {
            RuntimeExceptionDao<XW_list, ?> dao = XWDBHelper.getInstance().getDBDao(XW_list.class);
            return dao.queryForAll();
        }
        return null;
    }
}
