/*
 * Shows a one-time dialog asking the user to turn on notifications for the app, and opens the
 * app's notification settings if the user confirms. A shared-preferences flag records that the
 * prompt was shown, so later calls return early.
 */
package cn.com.elrotor.mobile.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

/**
 * 通知未开启时提示用户去设置中打开（只提示一次）
 */
public class NotificationTipsDialog {
    private static final String NOTIFICATION_TIPS_KEY = "notification_tips_shown";

    public static void show(Activity activity) {
        // Nothing is shown for a null activity, when notifications are already on, or once the
        // flag is set.
        if (activity == null || NotificationManagerCompat.from(activity).areNotificationsEnabled()
                || SharedPreferencesTools.getCommonDataBoolean(NOTIFICATION_TIPS_KEY, false)) {
            return;
        }
        // The flag is written before the dialog appears, so cancelling or dismissing it still
        // counts as shown.
        SharedPreferencesTools.setCommonDataBoolean(NOTIFICATION_TIPS_KEY, true);
        new AlertDialog.Builder(activity)
                .setTitle("开启通知")
                .setMessage("开启通知，第一时间获取新闻资讯")
                .setPositiveButton("去开启", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    activity.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
