/*
 * Turns timestamps into display strings: relative phrases such as minutes or hours ago (or later),
 * day labels for today and yesterday, and fixed-pattern dates. The public long-taking helpers
 * expect Unix seconds and multiply by 1000. Some of them render the value as "yyyy-MM-dd HH:mm:ss"
 * text and parse it back before handing a Date to one of the two format overloads, which compare
 * it with the current clock. The four formatter fields are static and shared by every caller,
 * while the day-label methods build their own formatters on each call. Which rules apply past one
 * day depends on an application-wide flag and an integer resource.
 */
package cn.com.elrotor.mobile.base.util;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.application.BaseApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    private static final String pattern = "yyyy-MM-dd HH:mm:ss";
    private static final String pattern2 = "MM月dd日";
    private static final String pattern3 = "yyyy-MM-dd";
    private static final String pattern4 = "yyyy年MM月dd日";

    /**
     * Static formatters built once for the patterns above; the relative-time methods and
     * getStrTime reuse them instead of creating new ones per call.
     */
    private static SimpleDateFormat mFormat = new SimpleDateFormat(pattern);
    private static SimpleDateFormat mFormat2 = new SimpleDateFormat(pattern2);
    private static SimpleDateFormat mFormat3 = new SimpleDateFormat(pattern3);
    private static SimpleDateFormat mFormat4 = new SimpleDateFormat(pattern4);

    /**
     * Durations in milliseconds, matching the difference of two Date.getTime values; ONE_DAY is
     * 86,400,000 and ONE_WEEK is 604,800,000.
     */
    private static final long ONE_MINUTE = 60000L;
    private static final long ONE_HOUR = ONE_MINUTE * 60;
    private static final long ONE_DAY = ONE_HOUR * 24;
    private static final long ONE_WEEK = ONE_DAY * 7;

    private static final String ONE_SECOND_AGO = "秒前";
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";
    private static final String ONE_DAY_AGO = "天前";
    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_YEAR_AGO = "年前";
    private static final String ONE_SECOND_LAST = "秒后";
    private static final String ONE_MINUTE_LAST = "分钟后";
    private static final String ONE_HOUR_LAST = "小时后";
    private static final String ONE_DAY_LAST = "天后";

    /**
     * Each conversion chains off the previous one with integer division, so partial units are
     * dropped: 5,400,000 ms gives 5,400 seconds, then 90 minutes, then 1 hour.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toMonths(date) / 365L;
    }

    /**
     * A positive delta means the date is in the past and a negative one means it is in the future.
     * Within one day either way, a count with a suffix is returned, and a count that truncates to
     * 0 is shown as 1. For a date 90 seconds ago, delta is 90,000, which fails the one-minute test
     * and passes the one-hour test, so toMinutes yields 1 and the result is "1分钟前".
     */
    public static String format(Date date) {
        long delta = new Date().getTime() - date.getTime();
        // In the future branch the thresholds are negated and -delta is converted, so a date 30
        // seconds ahead gives "30秒后"; a date a day or more ahead fails all three tests.
        if (delta < 0) {
            // 一分钟以内
            if (delta > -1L * ONE_MINUTE) {
                long seconds = toSeconds(-delta);
                return (seconds <= 0 ? 1 : seconds) + ONE_SECOND_LAST;
            }
            // 一小时以内
            else if (delta > -1L * ONE_HOUR) {
                long minutes = toMinutes(-delta);
                return (minutes <= 0 ? 1 : minutes) + ONE_MINUTE_LAST;
            }
            // 一天以内
            else if (delta > -1L * ONE_DAY) {
                long hours = toHours(-delta);
                return (hours <= 0 ? 1 : hours) + ONE_HOUR_LAST;
            }
        } else {
            // 一分钟以内
            if (delta < 1L * ONE_MINUTE) {
                long seconds = toSeconds(delta);
                return (seconds <= 0 ? 1 : seconds) + ONE_SECOND_AGO;
            }
            // 一小时以内
            else if (delta < 1L * ONE_HOUR) {
                long minutes = toMinutes(delta);
                return (minutes <= 0 ? 1 : minutes) + ONE_MINUTE_AGO;
            }
            // 一天以内
            else if (delta < 1L * ONE_DAY) {
                long hours = toHours(delta);
                return (hours <= 0 ? 1 : hours) + ONE_HOUR_AGO;
            }
        }
        // Anything a full day or more away, past or future, falls through to the month-and-day
        // pattern.
        return mFormat2.format(date);
    }

    /**
     * 转换自定义的最新更多时间（目前是X分钟X小时）
     */
    public static String format(Date date, boolean limit24Hours, boolean isSearch) {
        // Unlike the one-argument overload there is no future branch: a negative delta is below
        // one minute and always gives "刚刚". Under an hour and under a day produce minute and hour
        // counts with a floor of 1; older dates are handled by the flag and resource rules below.
        long delta = new Date().getTime() - date.getTime();
        if (delta < 1L * 60000) {
            // 一分钟以内
            long seconds = toSeconds(delta);
            return "刚刚";
        } else if (delta < 1L * 3600000) {
            // 一小时以内
            long minutes = toMinutes(delta);
            return (minutes <= 0 ? 1 : minutes) + "分钟前";
        } else if (delta < 1L * 86400000) {
            // 一天以内
            long hours = toHours(delta);
            return (hours <= 0 ? 1 : hours) + "小时前";
        } else {
            // 新湖南项目不管大于多少天都显示为日期
            if (BaseApplication.sIsXinhunan) {
                if (limit24Hours) {
                    return "";
                }
                if (isSearch) {
                    return mFormat3.format(date);
                } else {
                    return mFormat2.format(date);
                }
            }

            // Reads the time_type integer from the application's resources on each call that is
            // past one day; only the value 1 is handled, so any other value ends at the empty
            // string returned at the bottom.
            int timeType = BaseApplication.INSTANCE.getApplicationContext().getResources().getInteger(R.integer.time_type);
            if (timeType == 1) {
                //展示规则为1.X分钟前 ，2小时，2.X小时前  ，3.X天前   3.XXXX-xx-xx
                if (delta < 259200000) {
                    // 259,200,000 ms is three days, so a date two days old (172,800,000 ms) gives
                    // toDays 2 and "2天前", while one three or more days old is shown as yyyy-MM-dd.
                    long days = toDays(delta);
                    return (days <= 0 ? 1 : days) + "天前";
                } else {
                    return mFormat3.format(date);
                }
            }
        }
        // Reached when the flag is off and time_type is not 1 for a date at least a day old.
        return "";
    }

    public static String getTime() {
        return System.currentTimeMillis() + "";
    }


    /**
     * Parses both strings as yyyy-MM-dd and returns true only when the first date is strictly
     * earlier than the second. Equal dates, a later first date, or either string failing to parse
     * all give false.
     */
    public static boolean isDate2Bigger(String str1, String str2) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
            return isBigger;
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = false;
        } else if (dt1.getTime() < dt2.getTime() && dt1.getTime() < dt2.getTime()) {
            isBigger = true;
        } else {
            isBigger = false;
        }
        return isBigger;
    }

    /**
     * Takes Unix seconds; zero or negative input, or a failed parse, leaves the empty string. The
     * seconds are rendered by getStrTime and parsed back with the shared full pattern before the
     * three-argument format runs with neither the limit nor the search option.
     */
    public static String getTimeAgo(long time) {
        String result = "";
        if (time > 0) {
            try {
                String strTime = DateUtil.getStrTime(time);
                result = format(DateUtil.mFormat.parse(strTime), false, false);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Follows the same path as getTimeAgo but passes isSearch, which only changes the output when
     * sIsXinhunan is set and the date is at least a day old.
     */
    public static String getTimeAgo2Search(long time) {
        String result = "";
        if (time > 0) {
            try {
                String strTime = DateUtil.getStrTime(time);
                result = format(DateUtil.mFormat.parse(strTime), false, true);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    // 對象中爲頂部時間展示區域限制超過24小時的新聞顯示爲空
    public static String getTimeAgoLimit24Hours(long time) {
        // Follows the same path with limit24Hours set, so under the sIsXinhunan flag anything a
        // day or older comes back empty.
        String result = "";
        if (time > 0) {
            try {
                String strTime = DateUtil.getStrTime(time);
                result = format(DateUtil.mFormat.parse(strTime), true, false);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Uses the one-argument format, so future dates get the "later" suffixes instead of all
     * collapsing to the just-now text.
     */
    public static String getTimeAgoAndLast(long time) {
        String result = "";
        if (time > 0) {
            try {
                String strTime = DateUtil.getStrTime(time);
                result = format(DateUtil.mFormat.parse(strTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 根据秒数得出对应格式的时间
     */
    public static String getStrTime(long cc_time) {
        // The input is in seconds and is scaled to milliseconds before formatting with the shared
        // full pattern; null is returned if formatting throws.
        String re_StrTime = null;
        try {
            re_StrTime = mFormat.format(new Date(cc_time * 1000L));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re_StrTime;
    }

    /**
     * Treats time as Unix seconds and compares its calendar year, month and day with today's, each
     * read through a separate yyyy, MM or dd formatter in the default time zone. Returns "今天" for
     * the same day and "昨天" for the previous calendar day. Other dates use a month-and-day text or
     * the full year-month-day text, as described below.
     */
    public static String getDateToDayString(long time) {
        long nowTime = System.currentTimeMillis();
        Date nowDate = new Date(nowTime);

        Date from_date = new Date(time * 1000);

        SimpleDateFormat simpleYear = new SimpleDateFormat("yyyy");
        SimpleDateFormat simpleMonth = new SimpleDateFormat("MM");
        SimpleDateFormat simpleDay = new SimpleDateFormat("dd");

        int targetY = Integer.valueOf(simpleYear.format(from_date)).intValue();
        int targetM = Integer.valueOf(simpleMonth.format(from_date)).intValue();
        int targetD = Integer.valueOf(simpleDay.format(from_date)).intValue();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = new Date(System.currentTimeMillis());

        int thisYear = Integer.valueOf(simpleYear.format(date)).intValue();
        int thisMonth = Integer.valueOf(simpleMonth.format(date)).intValue();
        int thisDay = Integer.valueOf(simpleDay.format(date)).intValue();

        if (thisYear == targetY) {

            // A one-month gap only counts as yesterday when today is the 1st and the target was
            // the last day of its month, so each month length is checked. For example, if today is
            // the 1st of May, a target of the 30th of April gives "昨天" but the 29th of April does
            // not.
            if (thisMonth - targetM == 1) {
                if (thisDay == 1) {
                    if (targetM == 1 || targetM == 3 || targetM == 5
                            || targetM == 7 || targetM == 8 || targetM == 10
                            || targetM == 12) {
                        if (targetD == 31) {
                            return "昨天";
                        }
                    } else if (targetM == 4 || targetM == 6 || targetM == 9
                            || targetM == 11) {
                        if (targetD == 30) {
                            return "昨天";
                        }
                    } else {
                        // February's last day follows the Gregorian rule: a year divisible by 400,
                        // or by 4 but not by 100, needs day 29, so 2000 needs the 29th and 1900
                        // the 28th.
                        if (targetY % 400 == 0) {
                            if (targetD == 29) {
                                return "昨天";
                            }
                        } else {
                            if (targetY % 4 == 0 && targetY % 100 != 0) {
                                if (targetD == 29) {
                                    return "昨天";
                                }
                            } else {
                                if (targetD == 28) {
                                    return "昨天";
                                }
                            }
                        }
                    }
                }
            } else if (thisMonth == targetM) {
                // Within the same month, a difference of 1 means yesterday and 0 means today; a
                // target later in the month gives a negative difference and falls through.
                if (thisDay - targetD == 1) {
                    return "昨天";
                } else if (thisDay - targetD == 0) {
                    return "今天";
                }
            }
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日");
            String showDay = sdf2.format(from_date);
            // Only a leading zero in the month is removed, so "03月05日" becomes "3月05日". Months 10
            // to 12 have no leading zero, so they skip this return and end at the full
            // year-month-day text below.
            if (showDay.indexOf("0") == 0) {
                return showDay.replaceFirst("0", "");
            }
        } else {
            // Across a year boundary, only the 31st of December seen on the 1st of January of the
            // next year counts as yesterday.
            if (thisYear - targetY == 1) {
                if (targetM == 12) {
                    if (thisMonth == 1) {
                        if (thisDay == 1) {
                            if (targetD == 31) {
                                return "昨天";
                            }
                        }
                    }
                }
            }
        }
        // Reached for dates in another year that are not the previous day, and for same-year dates
        // in months 10 to 12 that are neither today nor yesterday.
        return sdf.format(from_date);
    }

    /**
     * Applies the same calendar rules as getDateToDayString, but the result carries the time of
     * day. It returns "今天 HH:mm" or "昨天 HH:mm" when a label applies, and "yyyy-MM-dd HH:mm"
     * otherwise; time is in Unix seconds.
     */
    public static String getDateToString(long time) {
        long nowTime = System.currentTimeMillis();
        Date nowDate = new Date(nowTime);

        Date from_date = new Date(time * 1000);
        SimpleDateFormat simpleYear = new SimpleDateFormat("yyyy");
        SimpleDateFormat simpleMonth = new SimpleDateFormat("MM");
        SimpleDateFormat simpleDay = new SimpleDateFormat("dd");

        int targetY = Integer.valueOf(simpleYear.format(from_date)).intValue();
        int targetM = Integer.valueOf(simpleMonth.format(from_date)).intValue();
        int targetD = Integer.valueOf(simpleDay.format(from_date)).intValue();
        String nowday = "";

        Date date = new Date(System.currentTimeMillis());
        int thisYear = Integer.valueOf(simpleYear.format(date)).intValue();
        int thisMonth = Integer.valueOf(simpleMonth.format(date)).intValue();
        int thisDay = Integer.valueOf(simpleDay.format(date)).intValue();

        if (thisYear == targetY) {

            if (thisMonth - targetM == 1) {
                if (thisDay == 1) {
                    if (targetM == 1 || targetM == 3 || targetM == 5
                            || targetM == 7 || targetM == 8 || targetM == 10
                            || targetM == 12) {
                        if (targetD != 31) {
                            nowday = "";
                        } else {
                            nowday = "昨天";
                        }
                    } else if (targetM == 4 || targetM == 6 || targetM == 9
                            || targetM == 11) {
                        if (targetD != 30) {
                            nowday = "";
                        } else {
                            nowday = "昨天";
                        }
                    } else {
                        if (targetY % 400 == 0) {
                            if (targetD != 29) {
                                nowday = "";
                            } else {
                                nowday = "昨天";
                            }
                        } else {
                            if (targetY % 4 == 0 && targetY % 100 != 0) {
                                if (targetD != 29) {
                                    nowday = "";
                                } else {
                                    nowday = "昨天";
                                }
                            } else {
                                if (targetD != 28) {
                                    nowday = "";
                                } else {
                                    nowday = "昨天";
                                }
                            }
                        }
                    }
                }
            } else if (thisMonth == targetM) {
                // This test runs before the next one, so a difference of 0 replaces the empty
                // label with the today label.
                if (thisDay - targetD != 1) {
                    nowday = "";
                } else {
                    nowday = "昨天";
                }
                if (thisDay - targetD == 0) {
                    nowday = "今天";
                }
            } else {
                nowday = "";
            }
        } else {
            nowday = "";
            if (thisYear - targetY == 1) {
                if (targetM == 12) {
                    if (thisMonth == 1) {
                        if (thisDay == 1) {
                            if (targetD == 31) {
                                nowday = "昨天";
                            }
                        }
                    }
                }
            }
        }
        // An empty label means neither today nor yesterday matched, so the full date and minute
        // are shown.
        if (TextUtils.isEmpty(nowday)) {
            SimpleDateFormat sd4 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sd4.format(from_date);
        } else {
            SimpleDateFormat sd4 = new SimpleDateFormat("HH:mm");
            return nowday + " " + sd4.format(from_date);
        }
    }

    /**
     * Formats only the hour and minute of a Unix-seconds timestamp in the default time zone.
     */
    public static String getDateToHorString(long time) {
        Date from_date = new Date(time * 1000);
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
        return sdf2.format(from_date);
    }
}
