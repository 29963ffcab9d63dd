/*
 * Presenter for the witness submission view; it loads the channel list through BenChannelListModel
 * and keeps the result in channels. The model reports to the callback field, which either shows an
 * error message or stores the channels and tells the view they are loaded. Calls to the view are
 * skipped while it is detached.
 */
package com.example.benshipin;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;
import cn.com.elrotor.mobile.xhnmedia.witness.submit.WitnessSubmitView;

import com.example.benshipin.beans.BenChannelListBean;
import com.example.benshipin.netModel.BenChannelListModel;

import java.util.ArrayList;

public class BenSubmitPresenter extends BasePresenter<WitnessSubmitView> {

    /**
     * Stays null until a load returns a non-empty list. An empty result leaves the earlier value
     * unchanged.
     */
    public ArrayList<BenChannelListBean.Datum> channels;

    private BenChannelListModel channelListModel;

    public BenSubmitPresenter() {

        // Field initializers run before the constructor body, so callback is already assigned here
        // even though it is declared further down.
        channelListModel = new BenChannelListModel(callback);

        channelListModel.cancel();
    }

    public void loadChannels() {
        channelListModel.loadChannels();
    }

    BaseCallbackInterface callback = new BaseCallbackInterface() {
        @Override
        public void onFailure(Object failureBean) {
            BaseViewInterface view = BenSubmitPresenter.this.view;
            if (view != null) {
                ((WitnessSubmitView) view).showError(failureBean instanceof BaseBean ? ((BaseBean) failureBean).message : "");
            }
        }

        @Override
        public void onSuccess(Object successBean) {
            // 频道列表
            if (successBean != null && successBean instanceof BenChannelListBean) {
                BenChannelListBean channelBean = (BenChannelListBean) successBean;
                if (channelBean.data != null && channelBean.data.size() > 0) {
                    channels = new ArrayList<BenChannelListBean.Datum>();
                    channels.addAll(channelBean.data);
                }
                BaseViewInterface view = BenSubmitPresenter.this.view;
                // The view is notified even when the list came back empty, so it must cope with
                // channels being null.
                if (view != null) {
                    ((WitnessSubmitView) view).onChannelsLoaded();
                }
            }
        }

        @Override
        public void onFinish() {
        }
    };
}
