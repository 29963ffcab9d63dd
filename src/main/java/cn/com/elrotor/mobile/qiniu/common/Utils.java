/*
 * Small numeric helpers: time formatting for second counts, min and max over boxed integers, point
 * distance and angle conversion.
 */
package cn.com.elrotor.mobile.qiniu.common;

import android.graphics.PointF;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Utils {

    /**
     * Takes seconds, and the hours field appears only when nonzero. 3725 gives 01:02:05 and 125
     * gives 02:05; hours are not capped, so 360000 gives 100:00:00.
     */
    public static String formatDuration(long duration) {
        long hour = duration / 3600;
        long minute = (duration % 3600) / 60;
        long second = (duration % 3600) % 60;
        String outHour = hour < 10 ? "0" + String.valueOf(hour) : String.valueOf(hour);
        String outMinute = minute < 10 ? "0" + String.valueOf(minute) : String.valueOf(minute);
        String outSecond = second < 10 ? "0" + String.valueOf(second) : String.valueOf(second);
        if (hour > 0) {
            return outHour + ":" + outMinute + ":" + outSecond;
        } else {
            return outMinute + ":" + outSecond;
        }
    }

    public static int max(Integer... type) {
        // Arrays.asList is backed by the argument array, so sorting reorders the caller's array
        // when one is passed. Calling with no arguments throws IndexOutOfBoundsException, and a
        // null element throws NullPointerException.
        List<Integer> list = Arrays.asList(type);
        Collections.sort(list);
        return list.get(list.size() - 1);
    }

    public static int min(Integer... type) {
        List<Integer> list = Arrays.asList(type);
        Collections.sort(list);
        return list.get(0);
    }

    public static float distance(PointF a, PointF b) {
        float deltaX = b.x - a.x;
        float deltaY = b.y - a.y;
        return (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }

    public static double toRadians(double angle) {
        return Math.PI * angle / 180.0;
    }

    public static double toDegrees(double angle) {
        return angle * 180.0 / Math.PI;
    }
}
