/*
 * Callbacks the QR code screen implements for showing a code, errors and creation.
 */
package app.qrcode.scan;

import my.gov.norlenix.spaymerchant.bean.QRCodeBean;

public interface QrCodeView {
    void showQrCode(QRCodeBean output);

    void showError(String message);

    void onQrCodeCreated();
}
