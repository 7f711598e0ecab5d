/*
 * View contract that receives either a PDF error message or the InnerBaseBean result.
 */
package app.api.presenter;

import my.gov.norlenix.spaymerchant.bean.InnerBaseBean;

public interface GetPdfView {
    void showPdfError(String message);

    void showPdf(InnerBaseBean bean);
}
