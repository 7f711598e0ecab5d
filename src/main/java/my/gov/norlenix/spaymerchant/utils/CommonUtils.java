package my.gov.norlenix.spaymerchant.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Device helpers.
 */
public class CommonUtils {

    /**
     * A device id: the ANDROID_ID of this device (not a telephony IMEI, which needs a privileged
     * permission). Never null; "" when the device has none.
     */
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
