/*
 * Tests the date-range filter screen: the quick range buttons and their highlight, reset, picks
 * made through MyDateDialog, and rejected dates. today and shift build yyyyMMdd texts to compare
 * against. pick drives the dialog by paging and tapping, cell finds a day's cell on the visible
 * month page, and the assert helpers check the two fields, the button colours and the result the
 * screen returns. Each expected bound comes from the same TimeUtil helpers the screen uses, so the
 * tests follow the current date.
 */
package my.gov.norlenix.spaymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sp.android_common.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import my.gov.norlenix.spaymerchant.business.filter.FilterActivity;
import my.gov.norlenix.spaymerchant.utils.date.MyDateDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class FilterTest extends AppTestBase {

    /**
     * Uses the English-locale yyyyMMdd text, the same form the range fields show.
     */
    static String today() {
        return TimeUtil.millisToStringDate(System.currentTimeMillis(), "yyyyMMdd", Locale.ENGLISH);
    }

    /** The yyyyMMdd date shifted by some days. */
    static String shift(String date, int days) throws Exception {
        // Calendar.add carries into the month and year, so shifting the first of a month by -1
        // gives the last day of the month before.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(format.parse(date));
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return format.format(calendar.getTime());
    }

    static FilterActivity open() {
        return start(FilterActivity.class, new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class));
    }

    /**
     * Opens the date dialog from tv_start / tv_end, pages with the arrows to the month, lets the
     * page slide in (a drawn frame runs the pager's scroll), taps the day's cell on the page in
     * view and taps OK.
     */
    static void pick(TextView field, String date) {
        click(field);
        MyDateDialog dialog = (MyDateDialog) ShadowDialog.getLatestDialog();
        // Months are counted as year times 12 plus month; a target three months before the
        // dialog's month gives -3, so mIvLeft is tapped three times.
        int months = Integer.parseInt(date.substring(0, 4)) * 12 + Integer.parseInt(date.substring(4, 6))
                - (dialog.mYear * 12 + dialog.mMonth);
        for (int i = 0; i < Math.abs(months); i++) {
            click(months < 0 ? dialog.mIvLeft : dialog.mIvRight);
        }
        // Lets the paging animations run to their end before the page in view is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = dialog.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        ViewPager pager = dialog.mCvDate.mMonthPager;
        ViewGroup inView = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page in view is the child whose left edge equals the pager's scroll position;
            // the assertNull makes sure at most one child matches.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                assertNull(inView);
                inView = (ViewGroup) pager.getChildAt(i);
            }
        }
        // Parsing the day drops a leading zero, so "05" is looked for as "5", the text a cell
        // shows.
        click(cell(inView, String.valueOf(Integer.parseInt(date.substring(6)))));
        // OK applies the pick; a date out of range shows an error dialog and leaves the fields as
        // they were.
        click(dialog.mTvOk);
    }

    /**
     * Expects each child of the page to be a row of TextViews; returns the first cell whose text
     * equals day, so a day number that appears twice on a page matches its first cell.
     */
    static View cell(ViewGroup page, String day) {
        for (int row = 0; row < page.getChildCount(); row++) {
            ViewGroup line = (ViewGroup) page.getChildAt(row);
            for (int column = 0; column < line.getChildCount(); column++) {
                if (day.equals(((TextView) line.getChildAt(column)).getText().toString())) {
                    return line.getChildAt(column);
                }
            }
        }
        throw new AssertionError("no cell " + day);
    }

    static void assertRange(FilterActivity filter, String start, String end) {
        assertEquals(start, filter.tvStart.getText().toString());
        assertEquals(end, filter.tvEnd.getText().toString());
    }

    static void assertHighlight(FilterActivity filter, TextView selected) {
        for (TextView button : new TextView[]{filter.tvToday, filter.tvWeek, filter.tvMonth}) {
            // The selected button is white and the other two are 0xff99a9b4; passing null expects
            // all three grey.
            assertEquals(button == selected ? 0xffffffff : 0xff99a9b4, button.getCurrentTextColor());
        }
    }

    static void assertResult(FilterActivity filter, String start, String end) {
        // Done and back both finish with RESULT_OK and put the range in the startTime and endTime
        // extras.
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        Intent data = shadowOf(filter).getResultIntent();
        assertEquals(start, data.getStringExtra("startTime"));
        assertEquals(end, data.getStringExtra("endTime"));
    }

    @Test
    public void quickRangesResetAndDoneReturnTheRange() {
        // The screen opens on the last-week range.
        FilterActivity filter = open();
        String week = TimeUtil.getBeforeWeekDate(Locale.ENGLISH);
        assertRange(filter, week, today());
        click(filter.tvToday);
        assertRange(filter, today(), today());
        assertHighlight(filter, filter.tvToday);
        click(filter.tvMonth);
        assertRange(filter, TimeUtil.getBeforeMonthDate(Locale.ENGLISH), today());
        assertHighlight(filter, filter.tvMonth);
        click(filter.tvWeek);
        assertRange(filter, week, today());
        assertHighlight(filter, filter.tvWeek);
        click(filter.tvToday);
        // Reset brings back the week range like tapping week does, but leaves no button
        // highlighted.
        click(filter.findViewById(R.id.tv_reset));
        assertRange(filter, week, today());
        assertHighlight(filter, null);
        click(filter.tvMonth);
        click(filter.findViewById(R.id.tv_done));
        assertResult(filter, TimeUtil.getBeforeMonthDate(Locale.ENGLISH), today());
    }

    @Test
    public void pickedDatesWithinThreeMonthsAreSetAndBackReturnsThem() throws Exception {
        FilterActivity filter = open();
        // Three months back is the earliest start the screen accepts, so picking it must succeed.
        String earliest = TimeUtil.getBeforeThreeMonthDate(Locale.ENGLISH);
        String yesterday = shift(today(), -1);
        // Tapped first so a highlight exists, which a manual pick must then clear.
        click(filter.tvWeek);
        pick(filter.tvStart, earliest);
        pick(filter.tvEnd, yesterday);
        assertRange(filter, earliest, yesterday);
        assertHighlight(filter, null);
        filter.onBackPressed();
        assertResult(filter, earliest, yesterday);
    }

    @Test
    public void datesOutOfRangeShowAnErrorAndKeepTheOldDate() throws Exception {
        FilterActivity filter = open();
        String week = TimeUtil.getBeforeWeekDate(Locale.ENGLISH);
        String outside = filter.getString(R.string.string_date_startTime);
        String order = filter.getString(R.string.string_date_endTime);
        // Each row is a field, a date and the expected message: a day before the earliest start, a
        // day after three months ahead, a start after the current end (today), and an end before
        // the current start (one week back).
        Object[][] cases = {
                {filter.tvStart, shift(TimeUtil.getBeforeThreeMonthDate(Locale.ENGLISH), -1), outside},
                {filter.tvEnd, shift(TimeUtil.getAfterThreeMonthDate(Locale.ENGLISH), 1), outside},
                {filter.tvStart, shift(today(), 1), order},
                {filter.tvEnd, shift(week, -1), order},
        };
        for (Object[] c : cases) {
            pick((TextView) c[0], (String) c[1]);
            Dialog error = ShadowDialog.getLatestDialog();
            assertTrue(error.isShowing());
            assertEquals(c[2], ((TextView) error.findViewById(android.R.id.message)).getText().toString());
            error.dismiss();
            // A rejected pick keeps the range from before the pick.
            assertRange(filter, week, today());
        }
    }
}
