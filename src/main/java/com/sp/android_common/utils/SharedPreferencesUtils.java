package com.sp.android_common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings in one preferences file.
 */
public class SharedPreferencesUtils {

    public static final String FILE_NAME = "share_data";

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value as a String. A null value removes the key.
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (object == null) {
            editor.remove(key);
        } else {
            editor.putString(key, (String) object);
        }
        editor.apply();
    }

    /**
     * Reads the String value, or the default when the key is not stored.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        return getPreferences(context).getString(key, (String) defaultObject);
    }

    /**
     * Removes every stored value.
     */
    public static void clear(Context context) {
        getPreferences(context).edit().clear().apply();
    }
}
