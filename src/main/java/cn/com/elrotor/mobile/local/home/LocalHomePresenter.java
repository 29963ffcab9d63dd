/*
 * Drives the local home screen from the shared UserChannelsInstance model. onCreate refreshes that
 * model and subscribes to it, to ChangeCityColumnLiveData and to RxBus. onDestroy undoes those
 * subscriptions and clears the selection popup. Each model notification runs update, which pushes
 * the city name and channel list to the view. When the located district matches a channel other
 * than the saved one, update asks RelatedUtil which tab to select. Location changes go back into
 * the model through selectCity, and bus events select a tab directly.
 */
package cn.com.elrotor.mobile.local.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData;
import cn.com.elrotor.mobile.local.api.beans.LocalChannelsBean;
import cn.com.elrotor.mobile.local.home.model.UserChannelsInstance;
import cn.com.elrotor.mobile.local.home.utils.LocalLocationUtil;
import cn.com.elrotor.mobile.local.home.utils.RelatedUtil;
import cn.com.elrotor.mobile.local.localselection.LocalSelectionPopupWindow;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class LocalHomePresenter extends BasePresenter<LocalHomePresenter.INewsView>
        implements Observer, androidx.lifecycle.Observer<ChangeCityColumnLiveData.CityAndDistrict> {
    private static final String TAG = "LocalHomePresenter";
    private Context context;
    /**
     * The model's classId at the last update that found a located channel; null until then, so the
     * first such update always runs the related-channel check.
     */
    private String lastClassId;

    public LocalHomePresenter(Context context) {
        this.context = context;
    }


    public interface INewsView extends BaseViewInterface {
        void setCityName(String cityName);
        void selectTab(String classId);
        void setChannels(List<LocalChannelsBean.Channel> channels);
    }

    /**
     * Size of the merged channel list for the current place, or 0 when the model yields null.
     */
    public int getChannelCount() {
        List<LocalChannelsBean.Channel> channelList =
                UserChannelsInstance.INSTANCE.getUserOrderedData().getChannels();
        if(channelList != null) {
            return channelList.size();
        }

        return 0;
    }

    @Subscribe
    public void onJumpToTab(RxBusJumpToTabEvent event) {
        if(view != null) {
            view.selectTab(event.classId);
        }
    }

    @Override
    public void onChanged(@Nullable ChangeCityColumnLiveData.CityAndDistrict cityAndDistrict) {
        Log.d(TAG, "ChangeCityColumnLiveData.CityAndDistrict:" + GsonUtils.toJson(cityAndDistrict));
        UserChannelsInstance.INSTANCE.selectCity(cityAndDistrict.getCity());
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        Log.d(TAG, "LifecycleOwner.onCreate" + getClass().toString());
        UserChannelsInstance.INSTANCE.refreshModel();
        UserChannelsInstance.INSTANCE.addObserver(this);
        ChangeCityColumnLiveData.getInstance().observeForever(this);
        RxBus.getDefault().register(this);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Log.d(TAG, "LifecycleOwner.onDestroy" + getClass().toString());
        ChangeCityColumnLiveData.getInstance().removeObserver(this);
        UserChannelsInstance.INSTANCE.deleteObserver(this);
        RxBus.getDefault().unregister(this);
        LocalSelectionPopupWindow.clearInstance();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {

    }

    /**
     * Observable对象UserChannelsInstance调用notifyObservers时会执行此方法
     */
    @Override
    public void update(Observable o, Object arg) {
        if (view == null) {
            return;
        }
        UserChannelsInstance instance = UserChannelsInstance.INSTANCE;
        // Without a default city the getters below cannot fall back to a classid, so nothing is
        // rendered.
        if (instance.getDefaultCity() == null) {
            return;
        }


        view.setCityName((instance.getUserOrderedData()).getCityName());
        view.setChannels(instance.getUserOrderedData().getChannels());

        // Non-null only when the located district names a channel whose classid differs from the
        // saved one.
        LocalChannelsBean.Channel cityColumn = LocalLocationUtil.findCityChannel();
        if (cityColumn != null) {
            // Example: the first located update with saved classId A runs the check, later updates
            // while still on A skip it, and a switch to B runs it again.
            if (lastClassId == null || !instance.getUserOrderedData().classId.equals(lastClassId)) {
                // The callback may run at once with a stored or located classid, or later when the
                // user picks from the dialog.
                RelatedUtil.checkRelatedChannel(context, new RelatedUtil.RelatedUserSelectedCallback() {
                    @Override
                    public void onUserSelected(String classId) {
                        if(!TextUtils.isEmpty(classId)) {
                            view.selectTab(classId);
                        }

                    }
                });

            }
        }

        // Updated only when a located channel existed, so an update without a location match does
        // not suppress the next check.
        if(cityColumn != null)
            lastClassId = instance.getUserOrderedData().classId;



    }
}
