/*
 * Loads the channel list for a BenShiPin screen. loadChannels starts a network request through
 * BenShiPinApi and then, if a cached JSON copy exists, parses it and passes it to
 * callback.onSuccess right away. A caller can therefore get onSuccess twice: once from the cache
 * and once from the network. On a network reply, the inner observer caches and delivers a response
 * that has non-null data, and reports anything else as a failure. cancel suppresses the observer's
 * success, failure and finish callbacks until loadChannels is called again.
 */
package com.example.benshipin.netModel;

import android.text.TextUtils;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.ChannelListBean;

import com.example.benshipin.api.BenShiPinApi;
import com.example.benshipin.beans.BenChannelListBean;

public class BenChannelListModel extends BaseModel {
    private BaseCallbackInterface callback;
    /**
     * Set by cancel and reset by each loadChannels call.
     */
    private boolean cancelled = false;
    /**
     * One observer instance serves every load.
     */
    private NewsListNetworkObserver networkObserver = new NewsListNetworkObserver(this);
    private static final String CHANNELS_PREF_KEY = "ben_channels_pref";

    public void cancel() {
        cancelled = true;
    }

    public BenChannelListModel(BaseCallbackInterface callback) {
        this.callback = callback;
    }

    public void loadChannels() {
        // Clears any earlier cancel so this load's results are reported.
        cancelled = false;
        BenShiPinApi.getChannelList(networkObserver);
        // Only a non-empty cached string leads to a parse and an immediate cached delivery.
        if(!TextUtils.isEmpty(SharedPreferencesTools.getCommonDataString(CHANNELS_PREF_KEY,""))){
            BenChannelListBean chaListData = GsonUtils.fromLocalJson(SharedPreferencesTools.getCommonDataString(CHANNELS_PREF_KEY,"") , BenChannelListBean.class);
            if(callback!=null){
                // The cached copy is delivered without checking the cancelled flag.
                callback.onSuccess(chaListData);
            }
        }
    }



    public class NewsListNetworkObserver extends NetworkObserver<BenChannelListBean> {


        public NewsListNetworkObserver(BaseModel baseModel) {
            super(baseModel);
        }

        @Override
        public void onResultBean(BaseBean baseBean) {
            // Reports the bean from the failed result unless the load was cancelled.
            if (callback != null && !cancelled) {
                callback.onFailure(baseBean);
            }

        }

        @Override
        public void onFinished() {
            // Base handling runs before the caller is told the load finished.
            super.onFinished();
            if (callback != null && !cancelled) {
                callback.onFinish();
            }

        }

        @Override
        public void onSuccess(BenChannelListBean chaData) {
            if (cancelled) {
                return;
            }
            // Only a response with non-null data replaces the cached JSON. Otherwise, onFailure
            // receives chaData, which may itself be null.
            if (callback != null&&chaData!=null && chaData.data!=null) {
                SharedPreferencesTools.setCommonDataString(CHANNELS_PREF_KEY, GsonUtils.toJson(chaData));
                callback.onSuccess(chaData);
            }else if (callback != null) {
                callback.onFailure(chaData);
            }
        }

    }
}
