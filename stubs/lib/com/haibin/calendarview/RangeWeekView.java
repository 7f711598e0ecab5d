// Stand-in for com.haibin:calendarview's RangeWeekView (not served by the registries here). It
// only lets MyRangeWeekView, which nothing in the app uses, compile: it holds the members that
// class touches and draws nothing itself.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** One week row; nothing creates one, so its hooks are never called. */
public abstract class RangeWeekView extends View {

    public int mItemWidth;
    public int mItemHeight;
    public float mTextBaseLine;
    public Paint mSchemePaint = new Paint();
    public Paint mSelectTextPaint = new Paint();
    public Paint mCurDayTextPaint = new Paint();
    public Paint mSchemeTextPaint = new Paint();
    public Paint mCurMonthTextPaint = new Paint();
    public Paint mOtherMonthTextPaint = new Paint();

    public RangeWeekView(Context context) {
        super(context);
    }

    public void onPreviewHook() {
    }

    public abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext);

    public abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    public abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    public boolean isInRange(Calendar calendar) {
        return true;
    }

    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }
}
