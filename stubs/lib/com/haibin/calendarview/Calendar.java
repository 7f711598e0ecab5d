// Stand-in for com.haibin:calendarview's Calendar (not served by the registries here): a small
// working replacement with only the members this app calls.
package com.haibin.calendarview;

/** One day of the calendar. */
public class Calendar {

    public int year;
    /** 1..12 */
    public int month;
    public int day;
    /** 0 = Sunday .. 6 = Saturday */
    public int week;
    /** The day is today. */
    public boolean isCurrentDay;
    /** The day lies in the month being shown: always, as no page shows other months' days. */
    public boolean isCurrentMonth;

    /** The day y-m-d (month 1..12) with its weekday and today flag filled in. */
    static Calendar of(int year, int month, int day) {
        java.util.Calendar date = new java.util.GregorianCalendar(year, month - 1, day);
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar calendar = new Calendar();
        calendar.year = year;
        calendar.month = month;
        calendar.day = day;
        calendar.week = date.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        calendar.isCurrentDay = year == now.get(java.util.Calendar.YEAR)
                && month == now.get(java.util.Calendar.MONTH) + 1
                && day == now.get(java.util.Calendar.DAY_OF_MONTH);
        calendar.isCurrentMonth = true;
        return calendar;
    }
}
