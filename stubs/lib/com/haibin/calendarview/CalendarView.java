// Stand-in for com.haibin:calendarview's CalendarView (not served by the registries here): a small
// working month calendar with only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Month calendar from 1900-01 to 2099-12: an optional week bar above a pager of months, each page
 * six rows of seven day cells (Sunday first). Today is selected at first; a click selects a day.
 * The year pager and the week pager exist but stay GONE, so no year change is ever told.
 */
public class CalendarView extends LinearLayout {

    private static final int FIRST_YEAR = 1900;
    private static final int YEARS = 200;
    private static final int ACCENT = 0xFF3F7FE0;

    public YearViewPager mYearViewPager;
    public ViewPager mWeekPager;
    public MonthViewPager mMonthPager;

    private WeekBar mWeekBar;
    private int mItemHeight;
    private Calendar mSelected;
    private OnCalendarSelectListener mCalendarSelectListener;
    private OnMonthChangeListener mMonthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mItemHeight = (int) (46 * getResources().getDisplayMetrics().density);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mSelected = Calendar.of(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));

        mMonthPager = new MonthViewPager(context);
        mMonthPager.setAdapter(new Pages(YEARS * 12) {
            @Override
            View page(int position) {
                return monthPage(FIRST_YEAR + position / 12, position % 12 + 1);
            }
        });
        mMonthPager.setCurrentItem(monthIndex(mSelected.year, mSelected.month));
        mMonthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mMonthChangeListener != null) {
                    mMonthChangeListener.onMonthChange(FIRST_YEAR + position / 12, position % 12 + 1);
                }
            }
        });

        mWeekPager = new ViewPager(context);
        mWeekPager.setVisibility(GONE);

        mYearViewPager = new YearViewPager(context);
        mYearViewPager.setVisibility(GONE);

        addView(mMonthPager, LayoutParams.MATCH_PARENT, 6 * mItemHeight);
        addView(mWeekPager, LayoutParams.MATCH_PARENT, mItemHeight);
        addView(mYearViewPager, LayoutParams.MATCH_PARENT, 6 * mItemHeight);
    }

    private static int monthIndex(int year, int month) {
        return (year - FIRST_YEAR) * 12 + month - 1;
    }

    /** Six rows of seven cells; cells outside the month stay empty. */
    private View monthPage(int year, int month) {
        java.util.Calendar first = new java.util.GregorianCalendar(year, month - 1, 1);
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(VERTICAL);
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(getContext());
            page.addView(line, LayoutParams.MATCH_PARENT, mItemHeight);
            for (int column = 0; column < 7; column++) {
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                line.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                int day = row * 7 + column - lead + 1;
                // Cells before day 1 and after the last day stay blank; the library's default
                // month view fills them with the days of the months on either side.
                if (day < 1 || day > days) {
                    continue;
                }
                final Calendar calendar = Calendar.of(year, month, day);
                boolean selected = isSameDay(calendar, mSelected);
                cell.setText(String.valueOf(day));
                cell.setSelected(selected);
                cell.setBackgroundColor(selected ? ACCENT : Color.TRANSPARENT);
                cell.setTextColor(selected ? Color.WHITE : calendar.isCurrentDay ? ACCENT : 0xFF333333);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(calendar, true);
                    }
                });
            }
        }
        return page;
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.year == b.year && a.month == b.month && a.day == b.day;
    }

    private void select(Calendar calendar, boolean isClick) {
        mSelected = calendar;
        mMonthPager.getAdapter().notifyDataSetChanged();
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    /** Sets the height of a day cell (the month page is six cells high). */
    public void setCalendarItemHeight(int height) {
        mItemHeight = height;
        mMonthPager.getLayoutParams().height = 6 * height;
        mWeekPager.getLayoutParams().height = height;
        mYearViewPager.getLayoutParams().height = 6 * height;
        mMonthPager.getAdapter().notifyDataSetChanged();
        requestLayout();
    }

    /** Puts a new instance of the class (made with its (Context) constructor) above the months. */
    public void setWeekBar(Class<? extends WeekBar> cls) {
        WeekBar weekBar;
        try {
            weekBar = cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("WeekBar needs a public (Context) constructor: " + cls, e);
        }
        if (mWeekBar != null) {
            removeView(mWeekBar);
        }
        mWeekBar = weekBar;
        addView(weekBar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    /** Kept for the caller: the year pager is never shown, so the listener is never told. */
    public void setOnYearChangeListener(OnYearChangeListener listener) {
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    /** Pages made on demand; every page is rebuilt when the data set changes. */
    private abstract static class Pages extends PagerAdapter {
        private final int count;

        Pages(int count) {
            this.count = count;
        }

        abstract View page(int position);

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = page(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Nothing in this stub calls it, because setOnYearChangeListener drops its argument; the
     * library keeps the listener and calls it when the shown year changes.
     */
    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarSelectListener {
        /**
         * Never called here, since this stub sets no selectable range; the library calls it when a
         * day outside its set range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
