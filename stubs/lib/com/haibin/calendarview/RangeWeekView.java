// Stand-in for com.haibin:calendarview's RangeWeekView (not served by the registries here): a
// small working replacement with only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

/**
 * One week row (Sunday first) drawn by the subclass's hooks.
 */
public abstract class RangeWeekView extends View {

    public int mItemWidth;
    public int mItemHeight;
    public float mTextBaseLine;
    public Paint mSchemePaint = paint(0xFF3F7FE0);
    public Paint mSelectTextPaint = paint(0xFF3F7FE0);
    public Paint mCurDayTextPaint = paint(0xFFE0533F);
    public Paint mSchemeTextPaint = paint(0xFF333333);
    public Paint mCurMonthTextPaint = paint(0xFF333333);
    public Paint mOtherMonthTextPaint = paint(Color.LTGRAY);

    public RangeWeekView(Context context) {
        super(context);
    }

    private Paint paint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        return paint;
    }

    /** Called once the cell sizes are known, before drawing. */
    public void onPreviewHook() {
    }

    /** Draws the selected background; returns whether the scheme should be drawn too. */
    public abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext);

    public abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    public abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    /** Every day is in range here. */
    public boolean isInRange(Calendar calendar) {
        return true;
    }

    /** No day is intercepted here. */
    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }
}
