package my.gov.norlenix.spaymerchant.utils;

import android.content.Context;
import android.util.Log;

/**
 * Crash-report breadcrumbs. The crash-reporting service is not part of this build, so every call
 * only writes to the Android log (android.util.Log) under the tag "Crashlytics".
 */
public class CrashlyticsUtils {

    private static final String TAG = "Crashlytics";

    /**
     * Marks the start of reporting for this app in the log.
     */
    public static void init(Context context) {
        Log.i(TAG, "init " + context.getPackageName());
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void setCustomKey(String key, String value) {
        Log.i(TAG, "key " + key + " = " + value);
    }

    public static void recordException(Throwable throwable) {
        Log.e(TAG, "recorded exception", throwable);
    }
}
