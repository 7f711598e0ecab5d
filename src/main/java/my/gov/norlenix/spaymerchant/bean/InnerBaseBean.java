package my.gov.norlenix.spaymerchant.bean;

/**
 * Answer body shared by several requests (refund, logout, forgot and reset password, PDF link).
 * pdf holds the link of a PDF document when the request produces one, and is null otherwise.
 */
public class InnerBaseBean {

    public String pdf;

    public String getpdf() {
        return pdf;
    }
}
