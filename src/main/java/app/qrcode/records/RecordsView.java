/*
 * Callbacks the records screen implements, one for each request outcome: logout success or error,
 * QR code or its error, records or their error, and date statistics, which has no error method.
 */
package app.qrcode.records;

import my.gov.norlenix.spaymerchant.bean.InnerBaseBean;
import my.gov.norlenix.spaymerchant.bean.QRCodeBean;
import my.gov.norlenix.spaymerchant.bean.QueryDateBean;
import my.gov.norlenix.spaymerchant.bean.RecordsBean;

public interface RecordsView {
    void showLogoutError(String msg);

    void showLogoutSuccess(InnerBaseBean bean);

    void showQrCode(QRCodeBean output);

    void showQrCodeError(String msg);

    void showRecordsError(String msg);

    void showQueryDate(QueryDateBean queryDate);

    void showRecords(RecordsBean records);
}
