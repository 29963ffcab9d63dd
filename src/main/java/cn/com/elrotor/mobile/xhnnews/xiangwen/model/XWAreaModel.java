/*
 * Maps a located city name to a Hunan area code and keeps the server's area list in a local table.
 * getAreaCode works offline against a fixed table of fourteen name prefixes. getAreas issues the
 * network request first, then reads and returns the rows the table holds; a later success replaces
 * all rows and is passed on through the optional callback.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.model;

import android.content.Context;
import android.text.TextUtils;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.xhnnews.xiangwen.api.XWApi;
import cn.com.elrotor.mobile.xhnnews.xiangwen.api.XWApiInterface;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWAreaPackage;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XWDBHelper;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_area;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 地区：湖南各市州及其行政区划代码
 */
public class XWAreaModel extends BaseModel {
    /**
     * Insertion-ordered, so getAreaCode tries the prefixes in the order listed below and the first
     * match wins.
     */
    private static final Map<String, String> AREA_CODES = new LinkedHashMap<>();

    static {
        AREA_CODES.put("长沙", "430100");
        AREA_CODES.put("株洲", "430200");
        AREA_CODES.put("湘潭", "430300");
        AREA_CODES.put("衡阳", "430400");
        AREA_CODES.put("邵阳", "430500");
        AREA_CODES.put("岳阳", "430600");
        AREA_CODES.put("常德", "430700");
        AREA_CODES.put("张家界", "430800");
        AREA_CODES.put("益阳", "430900");
        AREA_CODES.put("郴州", "431000");
        AREA_CODES.put("永州", "431100");
        AREA_CODES.put("怀化", "431200");
        AREA_CODES.put("娄底", "431300");
        AREA_CODES.put("湘西", "433100");
    }

    public XWAreaModel(Context context) {
        create(context);
    }

    /**
     * 定位城市的行政区划代码，不在湖南时为空
     */
    public String getAreaCode(String city) {
        // A null or empty city skips the loop and yields the empty string.
        if (!TextUtils.isEmpty(city)) {
            for (Map.Entry<String, String> area : AREA_CODES.entrySet()) {
                // Prefix matching lets a name with a suffix hit its key: for 长沙市 the first entry
                // matches and 430100 is returned, while a name matching no key falls through to
                // the empty string.
                if (city.startsWith(area.getKey())) {
                    return area.getValue();
                }
            }
        }
        return "";
    }

    /**
     * 地区列表：返回本地缓存，网络结果通过 callback 返回（callback 可为 null，只更新缓存）
     */
    public List<XW_area> getAreas(final BaseCallbackInterface<XWAreaPackage> callback) {
        // The DAO is fetched once and shared by the success handler and the final read.
        final RuntimeExceptionDao<XW_area, ?> dao = XWDBHelper.getInstance().getDBDao(XW_area.class);
        XWApi.request("areas", new HashMap<String, String>(), XWApiInterface::getAreas, new NetworkObserver<XWAreaPackage>(this) {
            @Override
            public void onSuccess(XWAreaPackage data) {
                // Deleting every row before inserting makes the table mirror the latest response
                // exactly; an empty datas list leaves it empty.
                dao.delete(dao.queryForAll());
                for (XW_area area : data.datas) {
                    dao.create(area);
                }
                // A null callback is allowed: the cache is still refreshed and nothing is
                // reported.
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onResultBean(BaseBean bean) {
                if (callback != null) {
                    // Only statecode and message are copied into a fresh package for the failure
                    // callback.
                    XWAreaPackage failure = new XWAreaPackage();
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
        // Read after the request is handed to XWApi.request, so it returns the rows stored at this
        // moment.
        return dao.queryForAll();
    }
}
