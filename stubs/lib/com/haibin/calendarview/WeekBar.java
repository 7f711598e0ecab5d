// Stand-in for com.haibin:calendarview's WeekBar (not served by the registries here): a small
// working replacement with only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

/** Row of weekday names above the months; subclasses fill it. */
public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }
}
