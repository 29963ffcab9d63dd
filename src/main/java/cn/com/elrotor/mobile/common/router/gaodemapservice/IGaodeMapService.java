/*
 * Declares an ARouter provider for map and location features: initialisation, POI loading and
 * keyword search, static map URLs, distance text and a location callback. loadMorePoi takes no
 * arguments, so the next page can only come from state kept from an earlier searchPoi call.
 */
package cn.com.elrotor.mobile.common.router.gaodemapservice;

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface IGaodeMapService extends IProvider {

    void init();

    /**
     * Its listener is the composebase IBaseModelListener, while searchPoi takes the modelv2 one,
     * so the two callbacks are different types and cannot be swapped.
     */
    void loadPoiList(String id, IBaseModelListener<List<BaseViewModel>> iBaseModelListener);

    /**
     * 生成高德地图静态地图url
     */
    String buildStaticMapUrl(double longitude, double latitude, double zoom, double size);

    /**
     * 设置定位回调
     */
    void setLocationCallback(GaodeLocationCallback callback);

    /**
     * 两点之间的距离描述
     */
    String getDistance(double fromLatitude, double fromLongitude, double toLatitude, double toLongitude);

    /**
     * 按关键字搜索周边POI(第一页)
     */
    void searchPoi(String keyword, cn.com.elrotor.mobile.base.modelv2.IBaseModelListener<List<BaseViewModel>> listener);

    /**
     * 搜索结果的下一页
     */
    void loadMorePoi();
}
