package app.api;

import d.d.a.a_2;
import d.d.a.b_2;

import my.gov.norlenix.spaymerchant.MainAPP;

/**
 * The application argument is accepted, but only config reaches the superclass.
 */
public class MerchantApiHelper extends a_2 {
    public MerchantApiHelper(MainAPP application, b_2 config) {
        super(config);
    }

    /**
     * Always returns false, whatever the request code and message.
     */
    @Override
    public boolean b(int requestCode, String message) {
        return false;
    }
}
