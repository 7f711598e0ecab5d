// Stand-in for cn.bingoogolapple's BGAQRCode-Android ScanBoxView (not served by the registries
// here): a small replacement with only the members this app calls.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

/** Square scan frame in the middle of the view with a tip text below it. */
public class ScanBoxView extends View {

    /** Paint of the tip text (the app sets its typeface by reflection). */
    private TextPaint mTipPaint;
    private Paint mBoxPaint;
    private String mTipText;

    public ScanBoxView(Context context) {
        super(context);
        mTipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTipPaint.setColor(Color.WHITE);
        mTipPaint.setTextAlign(Paint.Align.CENTER);
        mTipPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBoxPaint.setColor(Color.WHITE);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setTipText(String tipText) {
        mTipText = tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float side = Math.min(getWidth(), getHeight()) * 0.6f;
        float left = (getWidth() - side) / 2;
        float top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, mBoxPaint);
        if (mTipText != null) {
            canvas.drawText(mTipText, getWidth() / 2f, top + side - mTipPaint.ascent() * 2, mTipPaint);
        }
    }
}
