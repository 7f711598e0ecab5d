/*
 * Formats the current time, optionally shifted by days or months, and reads fields from a given
 * Date, using the default time zone. Each call builds its own Calendar and SimpleDateFormat, so
 * calls share no mutable state. Methods that take a Locale pass it to the formatter, while the
 * first-day and last-day methods always format in English.
 */
package com.sp.android_common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * Indexed by Calendar.MONTH, which is zero-based, so January (0) maps to "Jan"; September is
     * written as the four-letter "Sept".
     */
    public static final String[] MONTH = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sept", "Oct", "Nov", "Dec"};

    public static int getDateInDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getDateInYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    public static String getDateInMonth() {
        Date d2 = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d2);
        // For example, in June Calendar.MONTH returns 5, and MONTH[5] is "Jun".
        int month = calendar.get(Calendar.MONTH);
        if (month < 0) month = 0;
        return MONTH[month];
    }

    public static String millisToStringDate(long time, Locale locale) {
        // Formats in the default time zone; for example, time 0 gives "1970-01-01 00:00:00" when
        // that zone is UTC.
        return millisToStringDate(time, "yyyy-MM-dd HH:mm:ss", locale);
    }

    public static String millisToStringDate(long time, String pattern, Locale locale) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
        Date date = new Date(time);
        return simpleDateFormat.format(date);
    }

    public static String getFirstDayOfM(String pattern) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        final Calendar c = Calendar.getInstance();
        // Only the day changes and the time of day stays at now, so a pattern with hours shows the
        // current clock time on the 1st.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return simpleDateFormat.format(c.getTime());
    }

    public static String getLastDayOfM(String pattern) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        final Calendar ca = Calendar.getInstance();
        // getActualMaximum uses the current month's real length, giving 30 for April and 29 for a
        // leap-year February.
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
        return simpleDateFormat.format(ca.getTime());
    }

    public static String getBeforeWeekDate(Locale locale) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyyMMdd", locale);// 精确到天
        Calendar calendar = Calendar.getInstance();
        // Day arithmetic rolls across month and year boundaries, so seven days before the 3rd
        // falls in the previous month.
        calendar.add(Calendar.DAY_OF_YEAR, -1 * 7);
        String result = simpleDateFormat.format(calendar.getTime());
        return result;
    }

    public static String getBeforeMonthDate(Locale locale) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyyMMdd", locale);// 精确到天
        Calendar calendar = Calendar.getInstance();
        // A fixed 30 days rather than one calendar month, so the result can land on a different
        // day of the month than today's.
        calendar.add(Calendar.DAY_OF_YEAR, -1 * 30);
        String result = simpleDateFormat.format(calendar.getTime());
        return result;
    }

    public static String getAfterThreeMonthDate(Locale locale) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", locale);
        Calendar date = Calendar.getInstance();
        // Month arithmetic keeps the day of month but clamps it to the target month's length, so a
        // 31st becomes the 30th when the target month has 30 days.
        date.add(Calendar.MONTH, 3);
        return sdf.format(date.getTime());
    }

    public static String getBeforeThreeMonthDate(Locale locale) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", locale);
        Calendar date = Calendar.getInstance();
        date.add(Calendar.MONTH, -3);
        return sdf.format(date.getTime());
    }
}
