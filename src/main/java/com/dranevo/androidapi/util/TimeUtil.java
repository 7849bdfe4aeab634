package com.dranevo.androidapi.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times as "yyyy-MM-dd HH:mm:ss" text in the device time zone. Range starts are 00:00:00 and range
 * ends 23:59:59; weeks start on Monday.
 */
public class TimeUtil {
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * A new SimpleDateFormat on each call, because one instance cannot be shared across threads.
     */
    private static String format(String fmt, Date date) {
        return new SimpleDateFormat(fmt, Locale.getDefault()).format(date);
    }

    /**
     * Parsing is lenient by default, so an out-of-range day rolls into the next month instead of
     * failing.
     */
    private static Date parse(String fmt, String time) throws Exception {
        return new SimpleDateFormat(fmt, Locale.getDefault()).parse(time);
    }

    private static String format(Calendar c) {
        return format(FORMAT, c.getTime());
    }

    /**
     * The time is zeroed before days are added, so the add moves whole days. -1 on the 1st gives
     * the last day of the previous month.
     */
    private static Calendar dayStart(int addDays) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, addDays);
        return c;
    }

    /**
     * Changes c in place. Milliseconds stay 0 from dayStart; the text format shows none.
     */
    private static Calendar dayEnd(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        return c;
    }

    /** Days back from today to this week's Monday. */
    private static int daysSinceMonday() {
        int dow = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs Sunday=1 to Saturday=7, so Monday gives 0, Sunday 6 and Saturday 5.
        return (dow + 5) % 7;
    }

    public static String getTime() {
        return format(FORMAT, new Date());
    }

    public static String getCurTime(String fmt) {
        return format(fmt, new Date());
    }

    /**
     * Re-formats a "yyyy-MM-dd HH:mm:ss" time with toFmt; text that does not parse comes back as
     * it is.
     */
    public static String changeTimeFormat(String time, String toFmt) {
        // null gives "", while text that does not parse comes back unchanged.
        if (time == null) {
            return "";
        }
        try {
            return format(toFmt, parse(FORMAT, time));
        } catch (Exception e) {
            return time;
        }
    }

    /**
     * 1 when a is later than b, -1 when earlier, 2 when equal; 0 when either does not parse.
     */
    public static int parserTime(String fmt, String a, String b) {
        try {
            long ta = parse(fmt, a).getTime();
            long tb = parse(fmt, b).getTime();
            // Equal is 2, not 0, because 0 already means a parse failure.
            return ta > tb ? 1 : (ta < tb ? -1 : 2);
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getTodayTime() {
        return format(dayStart(0));
    }

    public static String getTodayEndTime() {
        return format(dayEnd(dayStart(0)));
    }

    public static String getYestTime() {
        return format(dayStart(-1));
    }

    public static String yesterdayLastTime() {
        return format(dayEnd(dayStart(-1)));
    }

    public static String getWeekTime() {
        return format(dayStart(-daysSinceMonday()));
    }

    public static String getLastWeekFirstDay() {
        // This week's Monday minus 7 days.
        return format(dayStart(-daysSinceMonday() - 7));
    }

    public static String getLastWeekEndDay() {
        // The day before this week's Monday, which is Sunday, at 23:59:59.
        return format(dayEnd(dayStart(-daysSinceMonday() - 1)));
    }

    public static String getMonthTime() {
        Calendar c = dayStart(0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return format(c);
    }

    public static String getLastMonthStartDay() {
        Calendar c = dayStart(0);
        // Moving to day 1 first means going back one month always lands on the 1st. January goes
        // to December of the year before.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -1);
        return format(c);
    }

    public static String getLastMonthEndDay() {
        Calendar c = dayStart(0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Day 1 minus one day is the previous month's last day, whether it has 28 or 31 days.
        c.add(Calendar.DAY_OF_MONTH, -1);
        return format(dayEnd(c));
    }

    /**
     * Epoch seconds of a "yyyy-MM-dd HH:mm:ss" time; 0 when it does not parse.
     */
    public static long getStringToDate(String time) {
        try {
            // Returns seconds, while getDateToString takes milliseconds.
            return parse(FORMAT, time).getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getDateToString(long millis) {
        return format(FORMAT, new Date(millis));
    }

    /**
     * Seconds from from to now; 0 when either does not parse.
     */
    public static long beforeTime1(String fmt, String from, String now) {
        try {
            // Negative when from is later than now. Integer division drops any part of a second.
            return (parse(fmt, now).getTime() - parse(fmt, from).getTime()) / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Whole minutes from from to now.
     */
    public static long beforeTime(String fmt, String from, String now) {
        // Truncates toward zero: 119 s gives 1 and -119 s gives -1. A parse failure also gives 0,
        // the same as under a minute.
        return beforeTime1(fmt, from, now) / 60;
    }

    public static String getBeforeTime(String fmt, String from, String now) {
        return String.valueOf(beforeTime(fmt, from, now));
    }
}
