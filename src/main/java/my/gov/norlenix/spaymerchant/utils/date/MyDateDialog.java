/*
 * Shows a date-picker dialog around a CalendarView. It mirrors the calendar's selection and paging
 * into the weekday, month, day and year labels, and sends the picked date to a callback when the
 * user confirms. initView must run before initData and initListener, because both use the views it
 * looks up. Selection, year and month events from the calendar all update the shared mDay, mMonth,
 * mYear and mWeek fields and then redraw the labels through setShowText.
 */
package my.gov.norlenix.spaymerchant.utils.date;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthViewPager;
import com.haibin.calendarview.YearViewPager;
import com.sp.android_common.base.BaseDialog;

import java.util.Locale;

import my.gov.norlenix.spaymerchant.R;

public class MyDateDialog extends BaseDialog implements CalendarView.OnYearChangeListener,
        CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, View.OnClickListener {

    public CalendarView mCvDate;
    public TextView mTvDate;
    public TextView mTvTitle;
    public TextView mTvYear;
    public ImageView mIvLeft;
    public ImageView mIvRight;
    public TextView mTvCancel;
    public TextView mTvOk;
    /**
     * The day is stored as text, so the OK handler parses it back with Integer.valueOf before
     * zero-padding it.
     */
    public String mDay;
    /**
     * Holds the month as 1 to 12; setShowText subtracts 1 to index MONTH.
     */
    public int mMonth;
    public int mYear;
    public String mTitle;
    /**
     * Holds an index into WEEK and must stay within 0 to 6, where 0 maps to "Sun".
     */
    public int mWeek;
    public MyDateTextCallBack mTextCallBack;

    public MyDateDialog(Context context,String title) {
        super(context);
        mTitle = title;
    }

    public static final String[] MONTH = new String[]{"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sept","Oct","Nov","Dec"};
    public static final String[] WEEK = new String[]{"Sun","Mon","Tues","Wed","Thur","Fri","Sat"};

    @Override
    public int getDialogViewId() {
        return R.layout.doialog_date;
    }


    @Override
    public void initView() {
        mCvDate = findViewById(R.id.cv_date);
        mTvTitle = findViewById(R.id.tv_title);
        mTvYear = findViewById(R.id.tv_year);
        mTvDate = findViewById(R.id.tv_date);
        mIvLeft = findViewById(R.id.iv_left);
        mIvRight = findViewById(R.id.iv_right);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvOk = findViewById(R.id.tv_ok);
        TextView dateDes = findViewById(R.id.tv_date_des);
        dateDes.setText(mTitle);
    }

    @Override
    public void initData() {

        mCvDate.setCalendarItemHeight((int) mContext.getResources().getDimension(R.dimen.date_height));
        mCvDate.setWeekBar(EnglishWeekBar.class);

        // Seeds the fields from the calendar's current selection so the labels have text before
        // the user touches anything.
        Calendar selectedCalendar = mCvDate.getSelectedCalendar();
        mDay = String.valueOf(selectedCalendar.day);
        mMonth = selectedCalendar.month;
        mYear = selectedCalendar.year;
        mWeek = selectedCalendar.week;

        setShowText();

    }

    @Override
    public void initListener() {

        mCvDate.setOnYearChangeListener(this);
        mCvDate.setOnCalendarSelectListener(this);
        mCvDate.setOnMonthChangeListener(this);
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvOk.setOnClickListener(this);
    }

    //刷新日期、年份和标题的显示内容
    private void setShowText(){

        // For mWeek 1, mMonth 3 and mDay "5", showDate becomes "Mon,Mar", a tab, then "5", and the
        // title becomes "Mar", three spaces, then the year.
        String week = WEEK[mWeek];
        String month = MONTH[mMonth - 1];
        String showDate = week + "," + month + "\t" + mDay;
        mTvDate.setText(showDate);
        mTvYear.setText(String.valueOf(mYear));
        String title = month + "   " + mYear;
        mTvTitle.setText(title);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

        mDay = String.valueOf(calendar.day);
        mMonth = calendar.month;
        mYear = calendar.year;
        mWeek = calendar.week;

        setShowText();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_left:
                // The arrows page whichever pager is visible: the year pager first, then the week
                // pager, and otherwise the month pager, each with a smooth scroll of one page.
                if (mCvDate.mYearViewPager.getVisibility() == View.VISIBLE) {
                    YearViewPager yearViewPager = mCvDate.mYearViewPager;
                    yearViewPager.setCurrentItem(yearViewPager.getCurrentItem() - 1, true);
                } else {
                    if (mCvDate.mWeekPager.getVisibility() == View.VISIBLE) {
                        ViewPager weekViewPager = mCvDate.mWeekPager;
                        weekViewPager.setCurrentItem(weekViewPager.getCurrentItem() - 1, true);
                    } else {
                        MonthViewPager monthViewPager = mCvDate.mMonthPager;
                        monthViewPager.setCurrentItem(monthViewPager.getCurrentItem() - 1, true);
                    }
                }
                break;
            case R.id.iv_right:
                if (mCvDate.mYearViewPager.getVisibility() == View.VISIBLE) {
                    YearViewPager yearViewPager = mCvDate.mYearViewPager;
                    yearViewPager.setCurrentItem(yearViewPager.getCurrentItem() + 1, true);
                } else {
                    if (mCvDate.mWeekPager.getVisibility() == View.VISIBLE) {
                        ViewPager weekViewPager = mCvDate.mWeekPager;
                        weekViewPager.setCurrentItem(weekViewPager.getCurrentItem() + 1, true);
                    } else {
                        MonthViewPager monthViewPager = mCvDate.mMonthPager;
                        monthViewPager.setCurrentItem(monthViewPager.getCurrentItem() + 1, true);
                    }
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // Every value is padded to at least two digits: month 3 gives "03", day "5" gives
                // "05", and a four-digit year is unchanged. With no callback set, the dialog only
                // closes.
                if (mTextCallBack != null) {
                    mTextCallBack.getShowDate(String.format(Locale.ENGLISH, "%02d", mYear),String.format(Locale.ENGLISH, "%02d", mMonth),String.format(Locale.ENGLISH, "%02d", Integer.valueOf(mDay)));
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onYearChange(int year) {

        // Only the year changes here; the day, month and weekday keep their last values, so the
        // labels mix the new year with the old selection until the next select event.
        mYear = year;
        setShowText();
    }

    @Override
    public void onMonthChange(int year, int month) {
        // The day and weekday are left as they were, so the date label keeps the last selected day
        // while the title follows the paged month.
        mYear = year;
        mMonth = month;

        setShowText();
    }

    public void setTextCallBack(MyDateTextCallBack textCallBack) {
        mTextCallBack = textCallBack;
    }

    public interface MyDateTextCallBack {
        void getShowDate(String year,String month,String day);
    }
}
