/*
 * Shows the merchant's receive-payment QR code, rendered from the "qrcode" intent extra, and
 * handles the actions around it. The text being encoded is held in qrContent and the optional
 * price in amount. onViewClicked changes these by resetting, onActivityResult changes them after a
 * price is set, and createQrCode redraws both code images from them. Other click actions share a
 * payment link fetched from an API, save the code after the storage permission is granted, or open
 * SetPriceActivity for the scan-to-pay flow. initDate relies on doGetExtra having already filled
 * qrContent, and onDestroy releases the permission subscription and the last bitmap.
 */
package my.gov.norlenix.spaymerchant.business.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sp.android_common.base.BaseActivity;
import com.sp.android_common.base.BasePresenter;
import com.sp.android_common.utils.QRCodeUtil;
import com.sp.android_common.utils.SharedPreferencesUtils;
import com.sp.android_common.utils.screen.StatusBarUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import app.qrcode.scan.QrCodeApiLoader;
import app.qrcode.scan.QrLinkCallback;
import app.qrcode.scan.SaveBitmapConsumer;
import app.qrcode.scan.WriteStorageErrorConsumer;

import java.math.BigDecimal;
import java.util.HashMap;

import my.gov.norlenix.spaymerchant.R;
import my.gov.norlenix.spaymerchant.utils.BigDecimalUtils;

public class QRCodeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_code)
    public ImageView ivCode;
    @BindView(R.id.iv_code_download)
    public ImageView ivCodeDownload;
    @BindView(R.id.scanDownloadTv)
    public TextView scanDownloadTv;
    @BindView(R.id.scanTv)
    public TextView scanTv;
    @BindView(R.id.priceTv)
    public TextView priceTv;
    @BindView(R.id.resetTv)
    public TextView resetTv;
    @BindView(R.id.cl_code)
    public ConstraintLayout clCode;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Text encoded in the displayed code: set from the intent, replaced by the "qrcode" value that
     * SetPriceActivity returns, and restored from the intent on reset.
     */
    public String qrContent;
    /**
     * Null until a price result arrives. It then holds the formatted amount, is sent with the
     * share request only while non-null, and is cleared again by reset.
     */
    public String amount;

    /**
     * Passed to startActivityForResult for the price screen and compared in onActivityResult, so
     * results from any other request are ignored.
     */
    public int requestCode = 1;

    /*     *
     * 二维码Bitmap */
    public Bitmap qrBitmap;

    /**
     * Created in initView. It must exist before the download action runs, because that action
     * requests the storage permission through it.
     */
    public RxPermissions rxPermissions;
    /**
     * Holds the storage-permission subscription from the last download tap so onDestroy can
     * dispose it. Each new tap overwrites it.
     */
    public Disposable disposable;

    /**
     * Opens the system chooser to share the given text.
     */
    public static void shareText(QRCodeActivity activity, String text) {
        // The text travels as the EXTRA_TEXT of a plain-text send, and the chooser title comes
        // from a string resource.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.mContext.startActivity(Intent.createChooser(intent,
                activity.getString(R.string.string_share_text_title)));
    }

    /**
     * The value put under "qrcode" is the baseline code. doGetExtra reads it on start, and reset
     * reads it again later.
     */
    public static void start(Context context, String qrCode) {
        Intent starter = new Intent(context, QRCodeActivity.class);
        starter.putExtra("qrcode", qrCode);
        context.startActivity(starter);
    }

    @Override
    public void doGetExtra() {
        super.doGetExtra();
        qrContent = getIntent().getStringExtra("qrcode");
    }

    @Override
    public void initDate() {
        super.initDate();
        if (!TextUtils.isEmpty(qrContent)) {
            createQrCode(qrContent);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int createContentView() {
        return R.layout.activity_qrcode;
    }

    @Override
    public void initView() {
        // Besides styling, this creates the RxPermissions instance that the download action needs.
        StatusBarUtil.setStatusBarMode(this, true, "#F5931E");
        rxPermissions = new RxPermissions(this);
        tvTitle.setText(getString(R.string.string_receive_payment));
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window runs at full brightness while the code is shown.
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        window.setAttributes(params);
    }

    /**
     * Both the on-screen image and the download image get the same bitmap. Its width and height
     * both come from the qr_code_size dimension, truncated to whole pixels. Empty content leaves
     * the current images unchanged.
     */
    public final void createQrCode(String qrContent) {
        if (!TextUtils.isEmpty(qrContent)) {
            qrBitmap = QRCodeUtil.createQRCodeBitmap(qrContent,
                    (int) mContext.getResources().getDimension(R.dimen.qr_code_size),
                    (int) mContext.getResources().getDimension(R.dimen.qr_code_size),
                    "UTF-8", "H", "0", getResources().getColor(R.color.color_000000), getResources().getColor(R.color.color_ffffff));
            ivCode.setImageBitmap(qrBitmap);
            ivCodeDownload.setImageBitmap(qrBitmap);
        }
    }

    @OnClick({R.id.iv_back, R.id.shareIv, R.id.downLoadIv, R.id.priceTv, R.id.resetTv, R.id.scanPayCl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.shareIv:
                // Requests a payment link from the API. The response goes to QrLinkCallback, which
                // gets this activity and its context.
                QrCodeApiLoader loader = new QrCodeApiLoader();
                QrLinkCallback callback = new QrLinkCallback(this, mContext);
                HashMap<String, String> params = new HashMap<>();
                // The amount key is added only after a price was set, so an unpriced share sends
                // an empty parameter map.
                if (amount != null) {
                    params.put("amount", amount);
                }
                loader.observe(loader.api.genPaymentLink(params)).subscribe(callback);
                break;
            case R.id.downLoadIv:
                // Copies the on-screen caption, for example currency plus amount after a price is
                // set, onto the download layout so both show the same text.
                scanDownloadTv.setText(scanTv.getText());
                // The permission result goes to SaveBitmapConsumer and any error to
                // WriteStorageErrorConsumer, both bound to this activity.
                disposable = rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SaveBitmapConsumer(this), new WriteStorageErrorConsumer(this));
                break;
            case R.id.priceTv:
                // Opened for result with the "qrFlag" marker, so the chosen price and new code
                // come back through onActivityResult.
                Intent intent = new Intent(mContext, SetPriceActivity.class);
                intent.putExtra("flag", "qrFlag");
                startActivityForResult(intent, requestCode);
                break;
            case R.id.resetTv:
                // Rereads the original extra, which discards the priced content. If that extra is
                // empty, nothing changes, including amount and the caption.
                qrContent = getIntent().getStringExtra("qrcode");
                if (!TextUtils.isEmpty(qrContent)) {
                    createQrCode(qrContent);
                    scanTv.setText(R.string.string_scan_me);
                    scanDownloadTv.setText(R.string.string_scan_me);
                    resetTv.setVisibility(View.GONE);
                    amount = null;
                }
                break;
            case R.id.scanPayCl:
                // Started with the "scanFlag" marker and not for result, so whatever that flow
                // produces never returns to this screen.
                SetPriceActivity.start(mContext, "scanFlag");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.requestCode == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            amount = data.getStringExtra("price");
            qrContent = data.getStringExtra("qrcode");
            if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(qrContent)) {
                try {
                    // Formats the price to two decimal places rounded half up, then redraws the
                    // code from the returned content.
                    amount = BigDecimalUtils.getStandardAmount(amount, 2, BigDecimal.ROUND_HALF_UP);
                    createQrCode(qrContent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reads the currency prefix from shared preferences, defaulting to a single space,
                // which is concatenated directly before the amount in the caption.
                String currency = (String)SharedPreferencesUtils.getParam(this, "currency", " ");
                // The reset action is shown only while a priced code is active, and reset hides it
                // again.
                resetTv.setVisibility(View.VISIBLE);
                scanTv.setText(currency + amount);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }

        if (qrBitmap != null) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }
}
