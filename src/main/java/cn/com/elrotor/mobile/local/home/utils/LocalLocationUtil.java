/*
 * Matches the located district in ChangeCityColumnLiveData against the current place's channel
 * titles.
 */
package cn.com.elrotor.mobile.local.home.utils;

import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData;
import cn.com.elrotor.mobile.local.api.beans.LocalChannelsBean;
import cn.com.elrotor.mobile.local.home.model.UserChannelsInstance;

public final class LocalLocationUtil {
    private LocalLocationUtil() {
    }

    // 返回定位到的、且不是当前所选地方的栏目
    public static LocalChannelsBean.Channel findCityChannel() {
        UserChannelsInstance instance = UserChannelsInstance.INSTANCE;
        String currentClassId = instance.getUserOrderedData().getSavedClassId();
        String cityName;
        if(ChangeCityColumnLiveData.getInstance().getValue() == null
                || ChangeCityColumnLiveData.getInstance().getValue().getDistrict() == null
                || instance.getUserOrderedData().getChannels() == null) {
            return null;
        }

        cityName = ChangeCityColumnLiveData.getInstance().getValue().getDistrict();
        if(cityName != null) {
            for(LocalChannelsBean.Channel channel : instance.getUserOrderedData().getChannels()) {
                if(cityName.contains(channel.title)
                        && !channel.classid.equals(currentClassId)) {
                    return channel;
                }
            }
        }

        return null;
    }

    // 定位到的城市和区县，未定位时为null
    public static ChangeCityColumnLiveData.CityAndDistrict getLocation() {
        return ChangeCityColumnLiveData.getInstance().getValue();
    }

    /**
     * Empty string when no located channel is found.
     */
    public static String getCityClassId() {
        LocalChannelsBean.Channel channel = findCityChannel();
        if(channel != null) {
            return channel.classid;
        }
        return "";
    }
}
