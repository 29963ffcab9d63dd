package cn.com.elrotor.mobile.xhnmedia.witness.home.models;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.xhnmedia.video.api.VideoApi;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.ChannelListBean;

/**
 * 见证频道列表的数据模型
 */
public class WitnessChannelListModel extends BaseModel {
    private BaseCallbackInterface callback;

    public WitnessChannelListModel(BaseCallbackInterface callback) {
        this.callback = callback;
    }

    public void load() {
        VideoApi.loadChannelList(new NetworkObserver<ChannelListBean>(this) {
            @Override
            public void onSuccess(ChannelListBean bean) {
                if (callback != null) {
                    callback.onSuccess(bean);
                }
            }

            @Override
            public void onResultBean(BaseBean baseBean) {
                if (callback != null) {
                    callback.onFailure(baseBean);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }
}
