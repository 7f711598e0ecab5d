package com.sp.android_common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Picks the build configuration from the manifest's application meta-data.
 */
public class RrtxCommonUtils {

    /**
     * Reads the application meta-data named metaKey: "release" calls releaseCallBack,
     * "releaseMalai" calls releaseMalaiCallBack, anything else (or no value) calls debugCallBack.
     */
    public static void getConfig(Context context, String metaKey, ConfigurationCallBack callBack) {
        String value = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                value = metaData.getString(metaKey);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if ("release".equals(value)) {
            callBack.releaseCallBack();
        } else if ("releaseMalai".equals(value)) {
            callBack.releaseMalaiCallBack();
        } else {
            callBack.debugCallBack();
        }
    }

    /**
     * Told which configuration the manifest names.
     */
    public interface ConfigurationCallBack {
        void releaseCallBack();

        void releaseMalaiCallBack();

        void debugCallBack();
    }
}
