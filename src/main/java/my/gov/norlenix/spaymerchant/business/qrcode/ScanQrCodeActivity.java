/*
 * Runs a camera QR scanner that shows a price caption and hands the decoded code back to whichever
 * screen started it. doGetExtra builds the caption from the "price" extra and the stored currency,
 * and initView puts it into the scan box as tip text. The camera runs between onStart and onStop.
 * A successful decode plays a beep with vibration, strips spaces from the text, and returns it
 * under "qrcode" with RESULT_OK before finishing.
 */
package my.gov.norlenix.spaymerchant.business.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.core.ScanBoxView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.sp.android_common.base.BaseActivity;
import com.sp.android_common.base.BasePresenter;
import com.sp.android_common.utils.SharedPreferencesUtils;
import com.sp.android_common.utils.SoundPoolUtils;
import com.sp.android_common.utils.screen.StatusBarUtil;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import my.gov.norlenix.spaymerchant.R;
import my.gov.norlenix.spaymerchant.utils.BigDecimalUtils;
import my.gov.norlenix.spaymerchant.utils.CrashlyticsUtils;

public class ScanQrCodeActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zXingView)
    public ZBarView zXingView;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * Currency prefix plus formatted amount. doGetExtra builds it and initView reads it.
     */
    public String priceText;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int createContentView() {
        return R.layout.activity_scan_qr_code;
    }

    @Override
    public void doGetExtra() {
        super.doGetExtra();
        priceText = getIntent().getStringExtra("price");
        // Formats the price to two decimal places rounded half up. The currency defaults to a
        // single space when none is stored.
        priceText = (String)SharedPreferencesUtils.getParam(this, "currency", " ") + BigDecimalUtils.getStandardAmount(priceText, 2, BigDecimal.ROUND_HALF_UP);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Registers this activity so the scanner calls onScanQRCodeSuccess on a decode.
        zXingView.setDelegate(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, "#ffffff");
        ivBack.setImageResource(R.drawable.icon_back_blcak);
        tvTitle.setText(getResources().getString(R.string.string_scan));
        // Uses reflection on ScanBoxView's private mTipPaint field to make the tip text bold. Any
        // failure is printed and recorded, and the screen keeps the default typeface.
        try {
            ScanBoxView scanBoxView = zXingView.getScanBoxView();
            Field field = ScanBoxView.class.getDeclaredField("mTipPaint");
            field.setAccessible(true);
            TextPaint paint = (TextPaint)field.get(scanBoxView);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsUtils.recordException(e);
        }
        // The library's own tip text stays in place when no caption was built.
        if (!TextUtils.isEmpty(priceText)) {
            zXingView.getScanBoxView().setTipText(priceText);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the scanner before the base class tears down the activity.
        zXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 显示摄像头预览
        zXingView.startCamera();
        zXingView.startSpotAndShowRect();
    }


    @Override
    public void onStop() {
        zXingView.stopCamera();
        super.onStop();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // 第二个参数是震动时间
        SoundPoolUtils.getInstance().startSoundAndVibrator(R.raw.beep, 1000L);
        // Stops spotting so no further decodes arrive before finish.
        zXingView.stopSpot();
        Intent intent = new Intent();

        // Removes every space character, so a scanned "AB 12 3" is returned as "AB123".
        String qrCode = result.replace(" ", "");
        intent.putExtra("qrcode", qrCode);
        CrashlyticsUtils.log("Qr code scanned -> " + qrCode);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
