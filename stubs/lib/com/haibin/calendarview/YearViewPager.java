// Stand-in for com.haibin:calendarview's YearViewPager (not served by the registries here): a
// small working replacement with only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/** Pager of years; CalendarView gives it its pages. */
public class YearViewPager extends ViewPager {

    public YearViewPager(Context context) {
        super(context);
    }
}
