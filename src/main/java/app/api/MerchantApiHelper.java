/*
 * Logger adapter that takes a format strategy but turns every log call into a no-op, because
 * isLoggable refuses each priority and tag.
 */
package app.api;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

import my.gov.norlenix.spaymerchant.MainAPP;

public class MerchantApiHelper extends AndroidLogAdapter {
    public MerchantApiHelper(MainAPP application, FormatStrategy config) {
        super(config);
    }

    /**
     * Always returns false, whatever the priority and tag.
     */
    @Override
    public boolean isLoggable(int priority, String tag) {
        return false;
    }
}
