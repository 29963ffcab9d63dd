/*
 * Requests the channel list for the shiting tab: it takes the common parameters from
 * CgiApi.getParams, adds action and tab entries, and passes the observable from
 * WitnessApiInterface.getChannelClass through a transformer built from the caller's observer.
 */
package cn.com.elrotor.mobile.xhnmedia.video.api;

import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.xhnmedia.witness.api.WitnessApiInterface;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.ChannelListBean;

import io.reactivex.Observer;

import java.util.Map;

public class VideoApi {

    /**
     * 获取视听频道列表
     */
    public static void loadChannelList(Observer<ChannelListBean> callback) {
        Map<String, String> map = CgiApi.getParams();
        map.put("action", "get_channel_class");
        map.put("tab", "shiting");
        CgiApi.getApi(
                WitnessApiInterface.class)
                .getChannelClass(map).compose(BaseNetworkApi.getTransformer(callback));
    }
}
