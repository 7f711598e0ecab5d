/*
 * Reports QR code creation to the QR code view. Success only calls onQrCodeCreated and drops the
 * returned bean, while failure shows the message through showError.
 */
package app.qrcode.scan;

import android.content.Context;

import app.net.BaseDialogObserver;

import my.gov.norlenix.spaymerchant.bean.QRCodeBean;

public class QrCodePresenterCallback extends BaseDialogObserver<QRCodeBean> {
    public final QrCodePresenter presenter;

    public QrCodePresenterCallback(QrCodePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        if (presenter.getView() != null) {
            presenter.getView().showError(message);
        }
    }

    @Override
    public void onSuccess(QRCodeBean result) {
        // Unlike QrCodeShowCallback, this handler does not pass the bean itself on.
        if (presenter.getView() != null) {
            presenter.getView().onQrCodeCreated();
        }
    }
}
