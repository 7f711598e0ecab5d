/*
 * Lets the user pick a start and end date, then returns both to the calling screen. The range is
 * held in startDate and endDate as yyyyMMdd strings. initView seeds it with the TimeUtil week
 * range ending today, and the today, week and month buttons overwrite it. The start and end labels
 * open a MyDateDialog, and its getShowDate callback checks a picked day before storing it;
 * endDateSelected, set just before each dialog opens, tells that callback which end of the range
 * it is editing. The done button and the back key both call returnResult, which sends the two
 * strings back with RESULT_OK and closes the screen.
 */
package my.gov.norlenix.spaymerchant.business.filter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.sp.android_common.base.BaseActivity;
import com.sp.android_common.base.BasePresenter;
import com.sp.android_common.utils.ScreenUtils;
import com.sp.android_common.utils.TimeUtil;
import com.sp.android_common.utils.screen.StatusBarUtil;

import java.util.Locale;

import my.gov.norlenix.spaymerchant.R;
import my.gov.norlenix.spaymerchant.utils.date.MyDateDialog;

import common.util.text.format.CurrencyFormatter;

/**
 * @Description 筛选
 */

public class FilterActivity extends BaseActivity implements MyDateDialog.MyDateTextCallBack {
    @BindView(R.id.tv_start)
    public TextView tvStart;
    @BindView(R.id.tv_end)
    public TextView tvEnd;
    @BindView(R.id.tv_today)
    public TextView tvToday;
    @BindView(R.id.tv_week)
    public TextView tvWeek;
    @BindView(R.id.tv_month)
    public TextView tvMonth;
    /**
     * Both are yyyyMMdd strings built with Locale.ENGLISH. They are what returnResult sends back
     * and what getShowDate turns into ints for its comparisons.
     */
    public String startDate;
    public String endDate;
    public MyDateDialog dateDialog;
    /**
     * True while the open dialog edits the end date and false for the start. getShowDate reads it
     * when the dialog reports a day.
     */
    public boolean endDateSelected;
    /**
     * Built in initView from the three bound quick-range views. highlightSelected and getShowDate
     * loop over it, so they rely on initView having run first.
     */
    public TextView[] quickRangeButtons;

    /**
     * Starts this screen with request code 1; the caller receives the range in onActivityResult
     * under the extras startTime and endTime.
     */
    public static void launchForResult(Activity from) {
        Intent intent = new Intent(from, FilterActivity.class);
        from.startActivityForResult(intent, 1);
    }

    @OnClick({R.id.tv_start, R.id.tv_end, R.id.tv_today, R.id.tv_week, R.id.tv_month, R.id.tv_reset, R.id.tv_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                // Set before the dialog opens so that the later getShowDate callback applies the
                // start-date rules. A new dialog is created on each tap.
                endDateSelected = false;
                dateDialog = new MyDateDialog(mContext, getString(R.string.string_start_date));
                dateDialog.setTextCallBack(this);
                dateDialog.show();
                break;
            case R.id.tv_end:
                endDateSelected = true;
                dateDialog = new MyDateDialog(mContext, getString(R.string.string_end_date));
                dateDialog.setTextCallBack(this);
                dateDialog.show();
                break;
            case R.id.tv_today:
                // A single clock reading feeds both ends, so the range is one day even if the code
                // runs across midnight.
                long currentTimeMillis = System.currentTimeMillis();
                startDate = TimeUtil.millisToStringDate(currentTimeMillis, "yyyyMMdd", Locale.ENGLISH);
                endDate = TimeUtil.millisToStringDate(currentTimeMillis, "yyyyMMdd", Locale.ENGLISH);
                highlightSelected(tvToday);
                break;
            case R.id.tv_week:
                endDate = TimeUtil.millisToStringDate(System.currentTimeMillis(), "yyyyMMdd", Locale.ENGLISH);
                // The start date comes from TimeUtil and is not derived here, so the length of the
                // week range depends on that helper.
                startDate = TimeUtil.getBeforeWeekDate(Locale.ENGLISH);
                highlightSelected(tvWeek);
                break;
            case R.id.tv_month:
                endDate = TimeUtil.millisToStringDate(System.currentTimeMillis(), "yyyyMMdd", Locale.ENGLISH);
                startDate = TimeUtil.getBeforeMonthDate(Locale.ENGLISH);
                highlightSelected(tvMonth);
                break;
            // Restores the same range initView sets and clears all three highlights directly,
            // without going through highlightSelected.
            case R.id.tv_reset:
                endDate = TimeUtil.millisToStringDate(System.currentTimeMillis(), "yyyyMMdd", Locale.ENGLISH);
                startDate = TimeUtil.getBeforeWeekDate(Locale.ENGLISH);
                tvStart.setText(startDate);
                tvEnd.setText(endDate);
                tvToday.setBackgroundResource(R.drawable.btn_un_select_bg);
                tvToday.setTextColor(getResources().getColor(R.color.color_99a9b4));
                tvWeek.setBackgroundResource(R.drawable.btn_un_select_bg);
                tvWeek.setTextColor(getResources().getColor(R.color.color_99a9b4));
                tvMonth.setBackgroundResource(R.drawable.btn_un_select_bg);
                tvMonth.setTextColor(getResources().getColor(R.color.color_99a9b4));
                break;
            case R.id.tv_done:
                returnResult();
                break;
        }
    }

    /**
     * Always reports RESULT_OK, including after the back key, so the caller cannot tell back from
     * done. If the user changed nothing, either end may still hold the initView defaults.
     */
    public final void returnResult() {
        Intent data = new Intent();
        data.putExtra("startTime", startDate);
        data.putExtra("endTime", endDate);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Replaces the default close so that leaving with the back key still delivers the current
     * range.
     */
    @Override
    public void onBackPressed() {
        returnResult();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int createContentView() {
        return R.layout.activity_filter;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, "#ffffff");

        // Must be built after the views are bound, because it captures the current field
        // references.
        quickRangeButtons = new TextView[]{tvToday, tvWeek, tvMonth};
        endDate = TimeUtil.millisToStringDate(System.currentTimeMillis(), "yyyyMMdd", Locale.ENGLISH);
        startDate = TimeUtil.getBeforeWeekDate(Locale.ENGLISH);
        tvStart.setText(startDate);
        tvEnd.setText(endDate);
    }

    @Override
    public void getShowDate(String year, String month, String day) {
        // Any picked day clears all quick-range highlights first. This happens even when the
        // checks below reject the day and leave the dates as a quick-range button set them.
        for (TextView button : quickRangeButtons) {
            button.setBackgroundResource(R.drawable.btn_un_select_bg);
            button.setTextColor(getResources().getColor(R.color.color_99a9b4));
        }

        //最小日期是过去3个月
        String beforeThreeMonthDate = TimeUtil.getBeforeThreeMonthDate(Locale.ENGLISH);
        // Both bounds arrive as yyyyMMdd strings from TimeUtil and are parsed to ints below; each
        // branch uses only one of them.
        String afterThreeMonthDate = TimeUtil.getAfterThreeMonthDate(Locale.ENGLISH);
        //get the selected date
        String selectedDate = CurrencyFormatter.formatDate(year, month, day);
        if (endDateSelected) {
            // Comparing yyyyMMdd strings as ints orders dates correctly. Every value has eight
            // digits with the year first, then the month, then the day, so a larger number is
            // always a later day.
            Integer endIntDate = Integer.valueOf(selectedDate);
            Integer startIntDate = Integer.valueOf(startDate);
            Integer afterIntDate = Integer.valueOf(afterThreeMonthDate);
            // The end date may not be later than the bound from getAfterThreeMonthDate, nor earlier
            // than the current start date.
            if (endIntDate > afterIntDate) {
                showErrorDialog(getString(R.string.string_date_startTime));
            } else if (startIntDate > endIntDate) {
                showErrorDialog(getString(R.string.string_date_endTime));
            } else {
                // Reached only when the day is within the upper bound and not before startDate; a
                // day equal to startDate is allowed and gives a one-day range.
                endDate = selectedDate;
                tvEnd.setText(endDate);
            }

        } else {
            // A start equal to the end date passes. On rejection neither the field nor the label
            // changes.
            Integer startIntDate = Integer.valueOf(selectedDate);
            Integer endIntDate = Integer.valueOf(endDate);
            Integer beforeIntDate = Integer.valueOf(beforeThreeMonthDate);
            // The start date may not be earlier than the bound from getBeforeThreeMonthDate, nor
            // later than the current end date.
            if (startIntDate < beforeIntDate) {
                showErrorDialog(getString(R.string.string_date_startTime));
            } else if (startIntDate > endIntDate) {
                showErrorDialog(getString(R.string.string_date_endTime));
            } else {
                startDate = selectedDate;
                tvStart.setText(startDate);
            }

        }
    }

    /**
     * Builds and shows a one-button alert with the given text. The OK button only dismisses it, so
     * the user stays on this screen with the dates unchanged.
     */
    public final void showErrorDialog(String hint) {
        // ScreenUtils adaptation is cancelled before the dialog is built and reapplied with 750
        // after show(). Because show() returns without waiting for the tap, the adaptation is back
        // in place while the dialog is still open.
        ScreenUtils.cancelAdaptScreen(this);

        // get alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage(hint);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.setPositiveButton("OK", listener);


        // show alert dialog
        builder.create().show();

        // adapt the screen
        ScreenUtils.adaptScreen4VerticalSlide(this, 750);
    }

    /**
     * Writes the current range into both labels, then gives the chosen button the selected style
     * and every other quick-range button the unselected style. Callers must set startDate and
     * endDate before calling it.
     */
    public void highlightSelected(TextView selectedButton) {
        tvStart.setText(startDate);
        tvEnd.setText(endDate);
        for (TextView button : quickRangeButtons) {
            if (selectedButton == button) {
                button.setBackgroundResource(R.drawable.btn_select_bg);
                button.setTextColor(getResources().getColor(R.color.color_ffffff));
            } else {
                button.setBackgroundResource(R.drawable.btn_un_select_bg);
                button.setTextColor(getResources().getColor(R.color.color_99a9b4));
            }
        }
    }
}
