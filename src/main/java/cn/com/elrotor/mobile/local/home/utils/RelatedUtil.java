/*
 * Asks the user, once per located channel, whether the location means that channel or one of its
 * related channels, and stores the answer in shared preferences under KEY_PREFIX plus the located
 * classid. checkRelatedChannel reads the stored answer and reports a classid through the callback.
 * When nothing is stored yet, it also opens a bottom list dialog whose choice is written back.
 * getSelectedClassId and isRelated read the same location match and stored data.
 */
package cn.com.elrotor.mobile.local.home.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.local.api.beans.LocalChannelsBean;
import cn.com.elrotor.mobile.local.home.model.UserChannelsInstance;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.BottomListPopupView;

import java.util.List;

public final class RelatedUtil {
    private RelatedUtil() {
    }

    /**
     * Per-location key; the value is a chosen classid or CANCEL_VALUE, and it is absent until the
     * dialog is answered.
     */
    private final static String KEY_PREFIX = "local_related_channel_selected_classid_";
    private final static String CANCEL_VALUE= "cancel";

    public interface RelatedUserSelectedCallback {
        void onUserSelected(String classId);
    }

    /**
     * Empty when there is no located channel or no stored answer.
     */
    public static String getSelectedClassId() {
        LocalChannelsBean.Channel locationChannel = LocalLocationUtil.findCityChannel();
        if (locationChannel == null) {
            return "";
        }
        return SharedPreferencesTools.getCommonDataString(KEY_PREFIX + locationChannel.classid, "");
    }

    /**
     * True when classId matches the located channel or any of its related channels, ignoring case.
     * It is false whenever the located channel has no related list. Example: located X with
     * related [Y,Z] gives true for X, y and Z, and false for W.
     */
    public static boolean isRelated(String classId) {
        LocalChannelsBean.Channel  locationChannel = LocalLocationUtil.findCityChannel();
        if(locationChannel != null && locationChannel.related != null &&locationChannel.related.size() > 0){
            if(classId != null) {
                if(locationChannel.classid.equalsIgnoreCase(classId)){
                    return true;
                }
                for(LocalChannelsBean.Channel channel : locationChannel.related){
                    if(channel.classid.equalsIgnoreCase(classId)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * @param context 用于显示dialog
     * @param callback 定位到栏目时都会回调
     */
    public static void checkRelatedChannel(Context context, RelatedUserSelectedCallback callback) {
        LocalChannelsBean.Channel locationChannel = LocalLocationUtil.findCityChannel();
        if(locationChannel == null){
            return;
        }

        String value = SharedPreferencesTools.getCommonDataString(KEY_PREFIX + locationChannel.classid, "");
        // Three cases: nothing stored reports the located classid and then opens the dialog;
        // cancel reports the located classid only; any other value is an earlier choice and is
        // reported as is.
        if(TextUtils.isEmpty(value) || CANCEL_VALUE.equalsIgnoreCase(value)){
            callback.onUserSelected(locationChannel.classid);

            if(TextUtils.isEmpty(value)) {
                LocalCustomDialog localCustomDialog = new LocalCustomDialog(context, locationChannel,
                        UserChannelsInstance.INSTANCE.getUserOrderedData().getRelatedChannels(locationChannel.classid), callback);
                localCustomDialog.show();
            }
        }else{
            callback.onUserSelected(value);
        }
    }

    /**
     * Bottom list popup with rows for the located channel, then its related channels, then a
     * cancel row.
     */
    private static class LocalCustomDialog {
        BottomListPopupView popupView = null;
        Context              context;
        LocalChannelsBean.Channel channel;
        List<LocalChannelsBean.Channel> channels;

        public LocalCustomDialog(Context context, LocalChannelsBean.Channel channel,
                                 List<LocalChannelsBean.Channel> channels,
                                 RelatedUserSelectedCallback callback) {
            this.context = context;
            this.channels = channels;
            if(channels != null && channels.size() > 0) {
                // Two extra slots, row 0 for the channel itself and the last row for cancel;
                // example: two related channels give four rows, positions 0 to 3, with 3 as
                // cancel.
                String[] stringItems = new String[channels.size() + 2];
                stringItems[0] = channel.title;
                int index = 1;
                for (LocalChannelsBean.Channel channel1 : channels) {
                    stringItems[index] = channel1.title;
                    index++;
                }
                stringItems[index] = "取消";

                popupView = new XPopup.Builder(context)
                        .asBottomList("请选择您当前位置", stringItems,
                                (position, text) -> onItemSelected(callback, channel, stringItems, channels, position, text))
                        ;

                // The preference key uses the channel located now, falling back to the passed
                // channel, so the answer is stored under the located classid.
                this.channel = LocalLocationUtil.findCityChannel();
                if (this.channel == null) this.channel = channel;
            }
        }

        /**
         * Position 0 stores the channel's own classid and the last position stores CANCEL_VALUE.
         * Positions in between map to channels.get(position - 1), and only these are also reported
         * through the callback. Example with related [Y,Z]: position 2 reports and stores Z.
         */
        private void onItemSelected(RelatedUserSelectedCallback callback, LocalChannelsBean.Channel channel, String[] stringItems, List<LocalChannelsBean.Channel> channels, int position, String text) {
            if(callback != null) {
                if (position == 0) {
                    //position == 0 代表用户选择的是本身栏目
                    SharedPreferencesTools.setCommonDataString(KEY_PREFIX + this.channel.classid, channel.classid);
                    popupView.dismiss();
                } else if (position == stringItems.length - 1) {
                    //取消
                    popupView.dismiss();
                    SharedPreferencesTools.setCommonDataString(KEY_PREFIX + this.channel.classid, CANCEL_VALUE);
                } else {
                    callback.onUserSelected(channels.get(position - 1).classid); //代表用户选择的是关联栏目
                    SharedPreferencesTools.setCommonDataString(KEY_PREFIX + this.channel.classid, channels.get(position - 1).classid);
                }
            }
        }


        /**
         * No-op when the constructor built no popup because the related list was null or empty.
         */
        public void show() {
            if (popupView != null) {
                popupView.show();
            }
        }

    }

    /**
     * Opens the dialog directly, without consulting a stored answer.
     */
    public static void showRelatedDialog(Context context, LocalChannelsBean.Channel channel, List<LocalChannelsBean.Channel> list, RelatedUserSelectedCallback callback) {
        LocalCustomDialog localCustomDialog = new LocalCustomDialog(context, channel, list, callback);
        localCustomDialog.show();

    }
}
