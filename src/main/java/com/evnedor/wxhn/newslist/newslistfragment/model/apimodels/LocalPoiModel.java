/*
 * Loads a page of nearby places from the cloud service and turns each into a PoiItemModel with a
 * distance text measured from the device's location. The location arrives through the map
 * service's callback, and a one-shot latch makes onSuccess wait on its io thread until either the
 * first location has come in or no map service was found. The built list is then handed to
 * listeners on the Android main thread, for both the filled and the empty case.
 */
package com.evnedor.wxhn.newslist.newslistfragment.model.apimodels;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.gaodemapservice.GaodeLocationCallback;
import cn.com.elrotor.mobile.common.router.gaodemapservice.IGaodeMapService;
import cn.com.elrotor.mobile.common.router.gaodemapservice.PoiItemModel;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.api.QxrmtApiInterface;
import com.evnedor.wxhn.newslist.newslistfragment.model.INewsListModel;
import com.evnedor.wxhn.newslist.newslistfragment.model.beans.LocalPoiBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class LocalPoiModel extends INewsListModel<LocalPoiBean, List<BaseViewModel>> implements GaodeLocationCallback
{
    boolean locationReady = false;
    /**
     * Released once: by the first onLocationChanged, or at once in the constructor when no map
     * service exists, so onSuccess does not block when nothing can report a location.
     */
    CountDownLatch locationLatch = new CountDownLatch(1);
    /**
     * Stay 0 until a location arrives; a negative stored value makes getDistanceText return the
     * unknown-distance text.
     */
    private double latitude = 0;
    private double longitude = 0;
    private String classId;
    IGaodeMapService mapService;

    public LocalPoiModel(String classId)
    {
        super(LocalPoiBean.class, true, null,null, 1);
        this.classId = classId;

        mapService = RouteServiceManager.provide(IGaodeMapService.class, "/gaodemap/gaodemapsearch");
        if ( mapService != null){
            mapService.setLocationCallback(this);
        } else {
            locationLatch.countDown();
        }
    }

    @Override
    public void load()
    {
        ApixhncloudApi.getService(QxrmtApiInterface.class)
                .getLocalPoiList(BaseApplication.INSTANCE.getString(R.string.appid), classId, String.valueOf(pageNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseObserver<LocalPoiBean>(this,this));
    }

    @Override
    public void onFailure(Throwable e)
    {
        loadFail(e.getMessage());
    }

    @Override
    public void onSuccess(LocalPoiBean liveListBean, boolean isLoadMore)
    {
        // 等待定位结果，以便计算距离
        try
        {
            // Blocks the thread delivering the response until the latch is released; if
            // interrupted, the items are built with whatever coordinates are stored.
            locationLatch.await();
        } catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        if (liveListBean != null && liveListBean.data != null && liveListBean.data.items != null){
            List<BaseViewModel> NewsNormalViewModels = new ArrayList<>();
            for (LocalPoiBean.Datum item : liveListBean.data.items)
            {
                PoiItemModel poiItemModel = new PoiItemModel();
                poiItemModel.poiId = String.valueOf(item.id);

                poiItemModel.name = item.name;
                if (!TextUtils.isEmpty(item.keys)){
                    // The keys string is split by full-width commas; for example "a，b" becomes the
                    // tag text "a | b".
                    poiItemModel.tags = item.keys.replace("，"," | ");
                }
                poiItemModel.distance = getDistanceText(item.latitude.floatValue(), item.longitude.floatValue());

                poiItemModel.score = item.score;
                poiItemModel.img = item.pic;
                poiItemModel.address = item.address;
                poiItemModel.phone = item.phone;

                poiItemModel.router = new BaseRouter();
                poiItemModel.router.newsId = item.id + "";
                poiItemModel.router.title = item.name;
                NewsNormalViewModels.add(poiItemModel);
            }
            // Moves from the io thread to the Android main thread before notifying listeners; the
            // empty branch below does the same, so both results arrive on the same thread.
            Observable.just(new Object()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    notifyResultToListeners(liveListBean, NewsNormalViewModels, isLoadMore);
                }
            });
        } else {
            Observable.just(new Object()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    notifyResultToListeners(liveListBean, new ArrayList<BaseViewModel>(), isLoadMore);
                }
            });
        }
    }

    /**
     * Measures from the stored device location to the given point through the map service; returns
     * the fixed unknown-distance text when either stored coordinate is negative or no map service
     * exists.
     */
    public String getDistanceText(float latitude, float longitude)
    {
        if (this.latitude < 0 || this.longitude < 0)
        {
            return "未知距离";
        }
        if ( mapService != null){
            return mapService.getDistance(this.latitude, this.longitude, latitude, longitude);
        }
        return "未知距离";
    }

    @Override
    public void updateItem(BaseViewModel data)
    {

    }


    @Override
    public void onLocationChanged(double latitude, double longitude)
    {
        locationReady = true;
        this.latitude = latitude;
        this.longitude = longitude;
        // Only the first location releases the latch; later calls just update the coordinates used
        // for later pages.
        if (locationLatch.getCount() == 1){
            locationLatch.countDown();
        }
    }
}
