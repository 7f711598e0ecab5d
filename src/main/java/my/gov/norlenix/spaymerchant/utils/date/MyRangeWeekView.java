/*
 * Draws one week row of a range-selection calendar, ringing selected and marked days with outlined
 * circles. onPreviewHook sets the radius and stroke style that both circle-drawing methods then
 * share. Day-number colors depend on selection, marks, today, current month, range and
 * interception.
 */
package my.gov.norlenix.spaymerchant.utils.date;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeWeekView;

public class MyRangeWeekView extends RangeWeekView {

    /**
     * 圆点半径
     */
    public int mRadius;

    public MyRangeWeekView(Context context) {
        super(context);
    }

    @Override
    public void onPreviewHook() {
        // Integer division happens first: a 100-pixel cell gives 100 / 5 = 20, times 2 = 40.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // Stroke style makes every circle drawn with mSchemePaint an outline rather than a filled
        // disc.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {

        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSchemePaint);
        return false;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {

        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSchemePaint);
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        // Selection wins over marks. A marked day still uses the today paint if it is today, and
        // plain days get the current-month paint only when they are in this month, inside the
        // range and not intercepted.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.day),
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.day), cx, baselineY, calendar.isCurrentDay ? mCurDayTextPaint :
                    mSchemeTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.day),
                    cx,
                    baselineY,
                    calendar.isCurrentDay ? mCurDayTextPaint :
                            (calendar.isCurrentMonth && isInRange && isEnable) ?
                                    mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
