/*
 * Checks DateUtil's relative time texts for timestamps in epoch seconds, built by ago() from the
 * current clock. The expected absolute dates are formatted with SimpleDateFormat from the same
 * seconds value. The second test sets BaseApplication.sIsXinhunan to false and expects a day count
 * instead of a date for a two-day-old timestamp, with a plain date again at five days.
 */
package cn.com.elrotor.mobile.base.util;

import static org.junit.Assert.assertEquals;

import cn.com.elrotor.mobile.base.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {
    private static final long MINUTE = 60, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    private static long ago(long seconds) {
        // DateUtil takes seconds, so the millisecond clock is divided by 1000 before subtracting.
        return System.currentTimeMillis() / 1000 - seconds;
    }

    private static String date(String pattern, long seconds) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    @Test
    public void xinhunanShowsAgoWithinADayThenTheDate() {
        assertEquals("刚刚", DateUtil.getTimeAgo(ago(30)));
        assertEquals("5分钟前", DateUtil.getTimeAgo(ago(5 * MINUTE)));
        assertEquals("3小时前", DateUtil.getTimeAgo(ago(3 * HOUR)));
        long twoDays = ago(2 * DAY);
        assertEquals(date("MM月dd日", twoDays), DateUtil.getTimeAgo(twoDays));
        assertEquals(date("yyyy-MM-dd", twoDays), DateUtil.getTimeAgo2Search(twoDays));
        // Past 24 hours the limited variant gives an empty string, and a timestamp of 0 also shows
        // as empty.
        assertEquals("", DateUtil.getTimeAgoLimit24Hours(twoDays));
        assertEquals("", DateUtil.getTimeAgo(0));
    }

    @Test
    public void countyAppShowsDaysAgoUpToThreeDays() {
        BaseApplication.sIsXinhunan = false;
        assertEquals("2天前", DateUtil.getTimeAgo(ago(2 * DAY)));
        long fiveDays = ago(5 * DAY);
        assertEquals(date("yyyy-MM-dd", fiveDays), DateUtil.getTimeAgo(fiveDays));
    }
}
