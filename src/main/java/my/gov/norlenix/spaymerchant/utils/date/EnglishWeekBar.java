package my.gov.norlenix.spaymerchant.utils.date;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.haibin.calendarview.WeekBar;

/**
 * The calendar's weekday header in English: one row of seven labels, Sun first, built in code.
 * CalendarView creates it from the class (setWeekBar), so it has only the Context constructor.
 */
public class EnglishWeekBar extends WeekBar {

    private static final String[] WEEK = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    public EnglishWeekBar(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        for (String day : WEEK) {
            TextView label = new TextView(context);
            label.setText(day);
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setPadding(0, padding, 0, padding);
            addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
