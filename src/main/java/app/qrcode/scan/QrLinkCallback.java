/*
 * Handles the pay-link request for the QR code activity. On success the link string is shared as
 * text. On failure the message is shown as a toast and logged to Crashlytics.
 */
package app.qrcode.scan;

import android.content.Context;

import app.net.BaseDialogObserver;

import com.sp.android_common.utils.ToastUtil;

import my.gov.norlenix.spaymerchant.bean.LinkBean;
import my.gov.norlenix.spaymerchant.business.qrcode.QRCodeActivity;
import my.gov.norlenix.spaymerchant.utils.CrashlyticsUtils;

public class QrLinkCallback extends BaseDialogObserver<LinkBean> {
    public final QRCodeActivity activity;

    public QrLinkCallback(QRCodeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(activity.mContext, message);
        CrashlyticsUtils.log("Request QR link failed -> " + message);
        // The message is wrapped in an Error so Crashlytics records it as an exception as well as
        // a log line.
        CrashlyticsUtils.recordException(new Error(message));
    }

    @Override
    public void onSuccess(LinkBean linkBean) {
        // The link string is read from the response's data object and passed straight to
        // shareText.
        String url = linkBean.getData().getPayLinkStr();
        QRCodeActivity.shareText(activity, url);
    }
}
