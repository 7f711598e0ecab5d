// Stand-in for com.haibin:calendarview's MonthViewPager (not served by the registries here): a
// small working replacement with only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/** Pager of months; CalendarView gives it its pages. */
public class MonthViewPager extends ViewPager {

    public MonthViewPager(Context context) {
        super(context);
    }
}
