package my.gov.norlenix.spaymerchant.bean;

/**
 * QR code answer. qrcode is the text to encode into the code image.
 */
public class QRCodeBean {

    public String qrcode;

    public String getQrcode() {
        return qrcode;
    }
}
