package com.brasatia.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch-millisecond times the way the screens show them.
 */
public class TimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** 2017-03-05 */
    public static String getTime(long time) {
        return format("yyyy-MM-dd", time);
    }

    /** 2017.03.05 14:30, an activity's start */
    public static String getTime_(long time) {
        return format("yyyy.MM.dd HH:mm", time);
    }

    /** 2017-03-05 14:30 */
    public static String getTimeDetail(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /** 2017年03月05日 */
    public static String getTimeChina(long time) {
        return format("yyyy年MM月dd日", time);
    }

    /** The hour of the day, 00 to 23. */
    public static String getHour(long time) {
        return format("HH", time);
    }

    /** The year of a month given as epoch milliseconds in text. */
    public static String getYearTime_(String month) {
        return format("yyyy", Long.parseLong(month));
    }

    /** The month, 01 to 12, of a month given as epoch milliseconds in text. */
    public static String getMonthTime_(String month) {
        return format("MM", Long.parseLong(month));
    }

    /** 今天 14:30 for today, else 03-05 (with the year when it is not this year). */
    public static String getTodayOrNot(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return format("yyyy-MM-dd", time);
        }
        if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "今天 " + format("HH:mm", time);
        }
        return format("MM-dd", time);
    }

    /** 刚刚, 5分钟前, 3小时前, 2天前, then the date after a week. */
    public static String getTimeLine(long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        return format("yyyy-MM-dd", time);
    }
}
