/*
 * Holds the user's chosen place classId and a saved channel order per classid. On read, an empty
 * classId is filled from the default city, and channels and the city name are resolved through
 * UserChannelsInstance.
 */
package cn.com.elrotor.mobile.local.home.model;

import android.text.TextUtils;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.local.api.beans.LocalChannelsBean;

import java.util.HashMap;
import java.util.List;

@NotProguard
public class UserOrderedLocalData {
    public String cityName;

    /**
     * Keyed by place classid; a missing entry means the user has no saved order for that place.
     */
    public HashMap<String, List<LocalChannelsBean.Channel>> classIdToChannelsMap = new HashMap<>();

    public String classId; //地方的classid


    /**
     * With a saved order, the stored list is merged in place with the current server list, so the
     * map entry itself is updated; without one, the server list is returned as is.
     */
    public List<LocalChannelsBean.Channel> getChannels() {
        if(TextUtils.isEmpty(classId)) {
            // Requires getDefaultCity to be non-null; the presenter checks this before calling.
            classId = UserChannelsInstance.INSTANCE.getDefaultCity().classid;//没有时使用默认城市的classid
        }
        List<LocalChannelsBean.Channel> channels = classIdToChannelsMap.get(classId);
        if(channels == null) {
            return UserChannelsInstance.getChannels(classId);
        }else {
            return ChannelListOrderUtil.mergeChannels(channels, UserChannelsInstance.getChannels(classId));
        }
    }

    public String getCityName() {
        if(TextUtils.isEmpty(classId)) {
            classId = UserChannelsInstance.INSTANCE.getDefaultCity().classid;//没有时使用默认城市的classid
        }
        return UserChannelsInstance.getCityName(classId);
    }

    /**
     * Returns the non-empty related list of the first channel of this place whose classid matches
     * case-insensitively, else null; uses classId as stored, without the default-city fallback.
     */
    public List<LocalChannelsBean.Channel> getRelatedChannels(String idSelectedChannel) {
        List<LocalChannelsBean.Channel> channels = UserChannelsInstance.getChannels(classId);
        for(LocalChannelsBean.Channel channel : channels) {
            if(channel.classid.equalsIgnoreCase(idSelectedChannel)) {
                if(channel.related != null && channel.related.size() > 0) {
                    return channel.related;
                }
            }
        }

        return null;
    }

    public String getSavedClassId() {
        if(TextUtils.isEmpty(classId)) {
            classId = UserChannelsInstance.INSTANCE.getDefaultCity().classid;//没有时使用默认城市的classid
        }
        return classId;
    }


}
