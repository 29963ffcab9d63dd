/*
 * Time formatting helpers that work in seconds. Some forward to base.util.DateUtil for relative
 * times; others format timestamps and durations here.
 */
package cn.com.elrotor.mobile.common.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示(相对时间的规则在 base.util.DateUtil)
 */
public class DateUtil {

    /**
     * 当前时间戳(秒)
     */
    public static String getTimestamp() {
        // Integer division drops the milliseconds, so 1700000000999 ms gives "1700000000".
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    /**
     * 日期：x分钟前/x小时前，超过一天显示日期
     */
    public static String formatDate(Date date) {
        return cn.com.elrotor.mobile.base.util.DateUtil.format(date, false, false);
    }

    /**
     * 发布时间(秒) -> x分钟前/x小时前/日期
     */
    public static String formatTime(long publishTime) {
        return cn.com.elrotor.mobile.base.util.DateUtil.getTimeAgo(publishTime);
    }

    public static String formatPublishTime(long publishTime) {
        return formatTime(publishTime);
    }

    /**
     * 时间戳(秒) -> MM-dd HH:mm
     */
    public static String formatTimestamp(long timestamp) {
        // The seconds are multiplied by 1000 as a long before the Date is built, and the formatter
        // uses the device's default time zone.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(timestamp * 1000L));
    }

    /**
     * 视频时长(秒) -> mm:ss，超过一小时 HH:mm:ss
     */
    public static String formatDuration(int seconds) {
        // Negative input shows as 00:00. For example, 3725 gives 1 hour, 2 minutes and 5 seconds,
        // so "01:02:05", while 125 gives "02:05".
        if (seconds < 0) seconds = 0;
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, secs);
    }

    public static String formatVideoDuration(int seconds) {
        return formatDuration(seconds);
    }

    /**
     * 两个日期(yyyy-MM-dd)是否不是同一天
     */
    public static boolean isDateChanged(String lastDate, String nowDate) {
        // A plain, null-aware string comparison: two nulls count as the same day, and the same
        // date written in different formats counts as changed.
        return !TextUtils.equals(lastDate, nowDate);
    }
}
