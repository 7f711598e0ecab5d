/*
 * Shows a fetched QR code on the QR code view or reports the failure message through showError. It
 * does nothing in either case once the view has detached.
 */
package app.qrcode.scan;

import android.content.Context;

import app.net.BaseDialogObserver;

import my.gov.norlenix.spaymerchant.bean.QRCodeBean;

public class QrCodeShowCallback extends BaseDialogObserver<QRCodeBean> {
    public final QrCodePresenter presenter;

    public QrCodeShowCallback(QrCodePresenter presenter, Context context) {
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
    public void onSuccess(QRCodeBean qrCodeBean) {
        // The full bean is handed over, whereas QrCodePresenterCallback only signals that the code
        // was created.
        if (presenter.getView() != null) {
            presenter.getView().showQrCode(qrCodeBean);
        }
    }
}
