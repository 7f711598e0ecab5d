package app.api;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

import my.gov.norlenix.spaymerchant.MainAPP;

/**
 * The application argument is accepted, but only config reaches the superclass.
 */
public class MerchantApiHelper extends AndroidLogAdapter {
    public MerchantApiHelper(MainAPP application, FormatStrategy config) {
        super(config);
    }

    /**
     * Always returns false, whatever the request code and message.
     */
    @Override
    public boolean isLoggable(int requestCode, String message) {
        return false;
    }
}
