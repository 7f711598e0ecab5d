/*
 * Presenter for the QR code screen. It holds the context and two loaders: QrCodeApiLoader for its
 * own API access and QueryQrCodeLoader for the QR code request.
 */
package app.qrcode.scan;

import android.content.Context;

import app.qrcode.records.QueryQrCodeLoader;

import com.sp.android_common.base.BasePresenter;

public class QrCodePresenter extends BasePresenter<QrCodeView> {

    public Context context;
    public QrCodeApiLoader loader = new QrCodeApiLoader();
    public QueryQrCodeLoader queryLoader = new QueryQrCodeLoader();

    public QrCodePresenter(Context context) {
        this.context = context;
    }

}
