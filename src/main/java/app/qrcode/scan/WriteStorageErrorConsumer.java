/*
 * Error handler for the QR code activity's write-storage request. It logs the error message,
 * records the throwable to Crashlytics and shows the picture-save failure text as a toast.
 */
package app.qrcode.scan;

import com.sp.android_common.utils.ResourcesUtils;
import com.sp.android_common.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import my.gov.norlenix.spaymerchant.R;
import my.gov.norlenix.spaymerchant.business.qrcode.QRCodeActivity;
import my.gov.norlenix.spaymerchant.utils.CrashlyticsUtils;

public class WriteStorageErrorConsumer implements Consumer {
    public final QRCodeActivity activity;

    public WriteStorageErrorConsumer(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object error) {
        // The cast expects the emitted value to be a Throwable; any other type throws
        // ClassCastException here.
        Throwable throwable = (Throwable) error;
        CrashlyticsUtils.log("Request write external storage error -> " + throwable.getMessage());
        CrashlyticsUtils.recordException(throwable);
        ToastUtil.show(activity.mContext, ResourcesUtils.resToStr(activity.mContext, R.string.load_picture_failure));
    }
}
