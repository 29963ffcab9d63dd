/*
 * Reconciles a user's saved channel order with the current server list, keeping the user's order
 * for channels present in both.
 */
package cn.com.elrotor.mobile.local.home.model;

import cn.com.elrotor.mobile.local.api.beans.LocalChannelsBean;

import java.util.ArrayList;
import java.util.List;

public final class ChannelListOrderUtil {
    /**
     * Linear scan using Channel.equals; a null list or channel counts as not contained.
     */
    private static boolean containsChannel(List<LocalChannelsBean.Channel> list, LocalChannelsBean.Channel channel) {
        if (list == null || channel == null) {
            return false;
        }
        for (LocalChannelsBean.Channel channel1 : list) {
            if (channel1.equals(channel)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 从localChannels中找到 remoteChannels不包含而localChannels包含的项remove掉
     * 找到 localChannels不包含而remoteChannels包含的项，按其在remoteChannels中的位置add到localChannels
     */
    public static List<LocalChannelsBean.Channel> mergeChannels(List<LocalChannelsBean.Channel> localChannels,
                                                                List<LocalChannelsBean.Channel> remoteChannels) {

        if (localChannels != null) {
            List<LocalChannelsBean.Channel> needRemoveList = new ArrayList<>();
            for (LocalChannelsBean.Channel localChannel : localChannels) {
                if (!containsChannel(remoteChannels, localChannel)) {
                    needRemoveList.add(localChannel);
                }
            }
            localChannels.removeAll(needRemoveList);
        }

        if (remoteChannels != null) {
            List<LocalChannelsBean.Channel> needAddList = new ArrayList<>();
            for (LocalChannelsBean.Channel channel : remoteChannels) {
                if (!containsChannel(localChannels, channel)) {
                    needAddList.add(channel);
                }
            }
            if (localChannels == null) {
                localChannels = new ArrayList<>();
            }
            for(LocalChannelsBean.Channel channel : needAddList) {
                int index = remoteChannels.indexOf(channel);
                // Clamped because a remote index can exceed the current size; for example, remote
                // index 4 with two local items appends at the end.
                if(index > localChannels.size()) {
                    index = localChannels.size();
                }
                localChannels.add(index, channel);
            }
        }

        return localChannels;
    }


}
