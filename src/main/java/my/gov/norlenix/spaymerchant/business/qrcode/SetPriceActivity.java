/*
 * Lets a merchant type a payment amount, reformats it while typing as a two-decimal figure with
 * thousands separators, then either fetches a QR code for that amount or scans a customer's code
 * to create an order. The flag extra picks the path. "scanFlag" requests camera and storage
 * permission and opens ScanQrCodeActivity with request code 1, and the qrcode it returns is sent
 * with the amount to the order API. Any other value asks the presenter's queryLoader for a QR
 * code. The validated amount sits in a field shared by the click handler, the permission callback,
 * onActivityResult and showQrCode.
 */
package my.gov.norlenix.spaymerchant.business.qrcode;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.sp.android_common.base.BaseActivity;
import com.sp.android_common.base.BasePresenter;
import com.sp.android_common.utils.SharedPreferencesUtils;
import com.sp.android_common.utils.ToastUtil;
import com.sp.android_common.utils.screen.StatusBarUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import app.dialog.HintDialog;

import app.qrcode.scan.DismissClickListener;
import app.qrcode.scan.QrCodePresenter;
import app.qrcode.scan.QrCodeView;
import app.qrcode.scan.QrCodeApiLoader;
import app.qrcode.scan.QrCodePresenterCallback;
import app.qrcode.scan.QrCodeShowCallback;
import app.qrcode.scan.SetPriceConfirmListener;
import app.qrcode.scan.SetPriceEmptyListener;

import java.math.BigDecimal;
import java.util.HashMap;

import my.gov.norlenix.spaymerchant.R;
import my.gov.norlenix.spaymerchant.bean.QRCodeBean;
import my.gov.norlenix.spaymerchant.utils.BigDecimalUtils;
import my.gov.norlenix.spaymerchant.utils.CrashlyticsUtils;
import my.gov.norlenix.spaymerchant.widget.MyTextInputEditText;

/**
 * Acts as its own TextWatcher on priceEt, so every setText inside onTextChanged re-enters that
 * method on the new text before the outer call resumes.
 */
public class SetPriceActivity extends BaseActivity implements TextWatcher, QrCodeView {

    @BindView(R.id.priceEt)
    public MyTextInputEditText priceEt;

    @BindView(R.id.cancelIv)
    public ImageView cancelIv;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.rmTv)
    public TextView rmTv;

    /**
     * Amount without separators, set when the done button passes validation. The permission
     * callback, onActivityResult and showQrCode read it later, so they all see the last validated
     * value.
     */
    public String amount;

    public RxPermissions rxPermissions;
    /**
     * Only the exact value "scanFlag" leads to scanning; anything else, including null, requests a
     * QR code instead.
     */
    public String flag;

    public static void start(Context context, String flag) {
        Intent intent = new Intent(context, SetPriceActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    public void doGetExtra() {
        super.doGetExtra();
        flag = getIntent().getStringExtra("flag");

        CrashlyticsUtils.log("flag = " + flag);
    }

    @Override
    public BasePresenter createPresenter() {
        return new QrCodePresenter(mContext);
    }
    @Override
    public void initView() {

        StatusBarUtil.setStatusBarMode(this, true,"#F5931E");
        // The stored currency label fills rmTv, with a single space passed as the default value.
        String currency = (String) SharedPreferencesUtils.getParam(this, "currency", " ");
        rmTv.setText(currency);
    }

    @Override
    public void initDate() {
        super.initDate();
        tvTitle.setText(R.string.string_set_price);

        // checkCameraPermission uses this instance, so it must exist before the done button is
        // handled.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        priceEt.addTextChangedListener(this);
    }

    @Override
    public int createContentView() {
        return R.layout.activity_set_price;
    }

    @OnClick({R.id.doneCv, R.id.iv_back, R.id.cancelIv})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back: // 返回键
                finish();
                break;
            case R.id.cancelIv:
                priceEt.setText("");
                break;
            case R.id.doneCv: // 完成

                // Separators are stripped so the value can be compared and parsed as a plain
                // decimal, e.g. "5,789.12" becomes "5789.12".
                amount = priceEt.getText().toString().replace(",", "");

                // Empty input, or text equal to either zero resource string, stops here with a
                // dialog and sends no request.
                if (TextUtils.isEmpty(amount) || TextUtils.equals(getResources().getString(R.string.string_0_00), amount) ||
                        TextUtils.equals(getResources().getString(R.string.string_0), amount)) {
                    String message = getResources().getString(R.string.string_amt_null);
                    showAmountNullDialog(message);
                    return;
                }
                // Normalised to two decimals with half-up rounding, then written back. That
                // setText re-enters onTextChanged, which can put separators back into the field
                // while amount keeps none: a result of "5789.12" shows as "5,789.12".
                amount = BigDecimalUtils.getStandardAmount(amount, 2, BigDecimal.ROUND_HALF_UP);
                priceEt.setText(amount);
                if (amount.length() > 0) {
                    priceEt.setSelection(amount.length());
                }
                // The scan path checks amount > 0 only after permission is granted; the query path
                // checks it here.
                if (!TextUtils.isEmpty(flag) && TextUtils.equals(flag, "scanFlag")) {
                    checkCameraPermission(); //扫码验证Camera权限
                } else if (new BigDecimal(amount).doubleValue() > 0) { //请求后台
                    QrCodePresenter presenter = (QrCodePresenter) mPresenter;
                    // The QR request goes through the presenter's queryLoader, while order
                    // creation in onActivityResult uses its loader.
                    presenter.queryLoader.requestQrCode(amount, new QrCodeShowCallback(presenter, presenter.context));
                } else {
                    ToastUtil.show(mContext, R.string.string_amount_format_entered);
                }
                break;
        }
    }

    public AlertDialog cameraDialog;
    // 权限检查
    public final void checkCameraPermission() {
        // rxpermissions2 emits one Boolean for both permissions, true only when both are granted,
        // so refusing storage alone also shows the camera dialog.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    if (new BigDecimal(amount).doubleValue() > 0) {
                        Intent intent = new Intent(mContext, ScanQrCodeActivity.class);
                        intent.putExtra("price", amount);
                        // Request code 1 is what onActivityResult matches to go on to order
                        // creation.
                        startActivityForResult(intent, 1);
                    } else {
                        ToastUtil.show(mContext, R.string.string_amount_format_entered);
                    }
                } else {
                    //Permission Denied
                    showCameraDialog(SetPriceActivity.this);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A failed request is handled like a refusal and is also reported to Crashlytics.
                showCameraDialog(SetPriceActivity.this);
                CrashlyticsUtils.log("Request camera error -> " + throwable.getMessage());
                CrashlyticsUtils.recordException(throwable);
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it. Cancel uses
     * DismissClickListener and OK uses SetPriceConfirmListener, both given the activity, and the
     * dialog is stored in cameraDialog.
     */
    public static void showCameraDialog(SetPriceActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BDAlertDialog);
        builder.setCancelable(false);
        builder.setTitle("Disable Camera Authorization？");
        builder.setMessage("Camera is required to scan QR Code.");
        builder.setNegativeButton("Cancel", new DismissClickListener(activity));
        builder.setPositiveButton("OK", new SetPriceConfirmListener(activity));
        activity.cameraDialog = builder.create();
        activity.cameraDialog.show();
    }

    public HintDialog amountNullDialog;

    /**
     * Builds the hint dialog once and reuses it. show is skipped when it is already visible, and
     * text and button label are set after showing, so a repeated call only refreshes them.
     */
    private void showAmountNullDialog(String message) {
        if (amountNullDialog == null) {
            amountNullDialog = new HintDialog(mContext);
            amountNullDialog.listener = new SetPriceEmptyListener(this);
        }
        if (!amountNullDialog.isShowing()) {
            amountNullDialog.show();
        }
        amountNullDialog.setContentText(message);
        amountNullDialog.setLeftText(getResources().getString(R.string.string_ok));
    }

    /**
     * Static wrapper that re-runs the permission request on the given activity.
     */
    public static void recheckCamera(SetPriceActivity ctx) {
        ctx.checkCameraPermission();
    }


    /**
     * A null bean is ignored and the screen stays open. Otherwise price and qrcode go back to the
     * caller with RESULT_OK and this screen closes.
     */
    @Override
    public void showQrCode(QRCodeBean qrCodeBean) {
        if (qrCodeBean != null) {
            String qrcode = qrCodeBean.getQrcode();
            Intent intent = new Intent();
            intent.putExtra("price", amount);
            intent.putExtra("qrcode", qrcode);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Continues only for the scan started with request code 1 that returned RESULT_OK and
        // data; an empty amount also skips the call.
        if (1 == requestCode && resultCode == RESULT_OK && intent != null) {
            String qrcode = intent.getStringExtra("qrcode");
            Logger.e(qrcode);
            if (!TextUtils.isEmpty(this.amount)) {
                QrCodePresenter presenter = (QrCodePresenter) mPresenter;
                QrCodeApiLoader loader = presenter.loader;
                QrCodePresenterCallback observer = new QrCodePresenterCallback(presenter, presenter.context);
                // The order body pairs the validated amount with the scanned code under orderAmt
                // and qrCode. loader.observe wraps the API call before QrCodePresenterCallback
                // subscribes.
                HashMap<String, String> map = new HashMap<>();
                map.put("orderAmt", amount);
                map.put("qrCode", qrcode);
                loader.observe(loader.api.createOrder(map)).subscribe(observer);
            }
        }
    }

    /**
     * Records the message as an Error and opens the result screen with "scanFail"; unlike
     * onQrCodeCreated it leaves this screen open.
     */
    @Override
    public void showError(String errorMsg) {
        CrashlyticsUtils.log("Scan payment failed -> " + errorMsg);
        CrashlyticsUtils.recordException(new Error(errorMsg));
        ToastUtil.show(mContext, errorMsg);
        ScanQrResultActivity.start(mContext, "scanFail");
    }

    /**
     * Opens the result screen with "scanSuccess" and closes this one.
     */
    @Override
    public void onQrCodeCreated() {
        CrashlyticsUtils.log("Scan payment success");
        ScanQrResultActivity.start(mContext, "scanSuccess");
        finish();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Makes typed digits shift in from the right behind two decimals and keeps thousands
     * separators in place. Empty text returns before the final setSelection.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (TextUtils.isEmpty(s)) {
            return;
        }

        // Deleting the last digit of "0.01" gives "0.0", the one-decimal branch turns that into
        // "0.00", and this check then clears the field.
        if (s.toString().equals("0.00")) {
            priceEt.setText("");
        } else

            //小于2位才推入小数点
            if (s.length() == 1) {
                // A single first digit becomes the hundredths place: "5" becomes "0.05", which
                // re-enters and matches no branch.
                priceEt.setText("0.0" + s);
            } else {
                //没有小数点加入小数点
                if (!s.toString().contains(".")) {
                    StringBuffer amountBuffer = new StringBuffer(s);
                    // Text without a point gets one before its last two characters, e.g. "123"
                    // becomes "1.23".
                    amountBuffer.insert(amountBuffer.length() - 2, ".");
                    priceEt.setText(amountBuffer);
                } else {
                    //小数点后输入第三位，小数点后移一位
                    if (s.toString().split("[.]")[1].length() == 3) {
                        // A third decimal digit means a digit was typed, so the point moves right
                        // by one. "5.789" gives "5789" and then "57.89"; "0.057" drops its leading
                        // zero to "057" and becomes "0.57".
                        String amount = s.toString().replace(".", "");
                        if (amount.startsWith("0")) {
                            amount = amount.substring(1);
                        }

                        StringBuffer amountBuffer = new StringBuffer(amount);
                        amountBuffer.insert(amountBuffer.length() - 2, ".");

                        // Separators are rebuilt once the integer part has four or more
                        // characters, inserting at intLen - (4i - 1) so the commas already added
                        // are counted. "5789.12" becomes "5,789.12", and "5,7891.23" becomes
                        // "57,891.23".
                        if (amountBuffer.toString().split("[.]")[0].length() >= 4) {
                            amountBuffer = new StringBuffer(amountBuffer.toString().replace(",", ""));
                            for (int i = 1; amountBuffer.toString().split("[.]")[0].length() - (3 * i + i - 1) > 0; i++) {
                                amountBuffer.insert(amountBuffer.toString().split("[.]")[0].length() - (3 * i + i - 1), ",");
                            }
                        }
                        priceEt.setText(amountBuffer);
                    }
                    //小数点后只剩一位
                    else if (s.toString().split("[.]")[1].length() == 1) {

                        // One decimal digit left means a digit was deleted, so the point moves
                        // left. Zeros pad the digits to at least three: "0.5" gives "05", "005",
                        // "0.05", and "578.9" gives "57.89".
                        String amount = s.toString().replace(".", "");
                        StringBuffer amountBuffer = new StringBuffer(amount);
                        if (amount.length() == 1) {
                            amountBuffer.insert(0, "00");
                        }
                        if (amount.length() == 2) {
                            amountBuffer.insert(0, "0");
                        }
                        amountBuffer.insert(amountBuffer.length() - 2, ".");

                        //超过四位加分隔
                        if (amountBuffer.toString().split("[.]")[0].length() > 4) {
                            // Over four integer characters, the commas are rebuilt. "57,891.2"
                            // yields "57,89.12" after the point moves, then "5,789.12".
                            amountBuffer = new StringBuffer(amountBuffer.toString().replace(",", ""));
                            for (int i = 1; amountBuffer.toString().split("[.]")[0].length() - (3 * i + i - 1) > 0; i++) {
                                amountBuffer.insert(amountBuffer.toString().split("[.]")[0].length() - (3 * i + i - 1), ",");
                            }
                        } else if(amountBuffer.toString().split("[.]")[0].length() == 4){
                            // Exactly four characters, e.g. "5,78" from "5,789.1", only loses its
                            // comma, giving "578.91".
                            amountBuffer = new StringBuffer(amountBuffer.toString().replace(",", ""));
                        }
                        priceEt.setText(amountBuffer);
                    }
                    //整数部分重新加千位分隔符
                    else if (s.length() > 6) {
                        // With two decimals and more than six characters, separators are rebuilt
                        // only when fewer commas exist than n digits need: n/3 - 1 when n is a
                        // multiple of three, else n/3. "1234.56" (n=4, no comma) becomes
                        // "1,234.56"; "1,234.56" is left as is.
                        String editable = s.toString();
                        String str = editable.split("[.]")[0];
                        str = str.replace(",", "");
                        int strComma = s.toString().split("[.]")[0].split(",").length - 1;
                        if (str.length() % 3 == 0) {
                            if (str.length() / 3 - 1 > strComma) {
                                StringBuffer amountBuffer = new StringBuffer(s);
                                amountBuffer = new StringBuffer(amountBuffer.toString().replace(",", ""));
                                for (int i = 1; amountBuffer.toString().split("[.]")[0].length() - (3 * i + i - 1) > 0; i++) {
                                    amountBuffer.insert(amountBuffer.toString().split("[.]")[0].length() - (3 * i + i - 1), ",");
                                }
                                priceEt.setText(amountBuffer);
                            }
                        } else {
                            if (str.length() / 3 > strComma) {
                                StringBuffer amountBuffer = new StringBuffer(s);
                                amountBuffer = new StringBuffer(amountBuffer.toString().replace(",", ""));
                                for (int i = 1; amountBuffer.toString().split("[.]")[0].length() - (3 * i + i - 1) > 0; i++) {
                                    amountBuffer.insert(amountBuffer.toString().split("[.]")[0].length() - (3 * i + i - 1), ",");
                                }
                                priceEt.setText(amountBuffer);
                            }
                        }
                    }
                }
            }
        // Puts the caret at the end of whatever text the branches left.
        priceEt.setSelection(priceEt.getText().length());
    }

    /**
     * The clear button shows only when the field holds something other than empty text or "0.0".
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s == null) {
            return;
        }
        String value = s.toString();
        if (TextUtils.isEmpty(value) || "0.0".equals(value)) {
            cancelIv.setVisibility(View.GONE);
        } else {
            cancelIv.setVisibility(View.VISIBLE);
        }
    }

}
