/*
 * Routes the outcome of a QR code request to the records presenter's view: a successful bean goes
 * to showQrCode and a failure message to showQrCodeError.
 */
package app.qrcode.records;

import android.content.Context;

import app.net.BaseDialogObserver;

import my.gov.norlenix.spaymerchant.bean.QRCodeBean;

public class QrCodeCallback extends BaseDialogObserver<QRCodeBean> {
    public final RecordsPresenter presenter;

    public QrCodeCallback(RecordsPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        // The view may have detached before the response arrives, so both handlers do nothing when
        // it is null.
        if (presenter.getView() != null) {
            presenter.getView().showQrCodeError(message);
        }
    }

    @Override
    public void onSuccess(QRCodeBean result) {
        if (presenter.getView() != null) {
            presenter.getView().showQrCode(result);
        }
    }
}
