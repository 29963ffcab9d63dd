package cn.com.elrotor.mobile.common.router.gaodemapservice;

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface IGaodeMapService extends IProvider {

    void init();

    void loadPoiList(String id, IBaseModelListener<List<BaseViewModel>> iBaseModelListener);

    /**
     * 生成高德地图静态地图url
     */
    String buildStaticMapUrl(double longitude, double latitude, double zoom, double size);
}
