package com.sp.android_common.base;

import android.app.Application;
import android.content.Context;

/**
 * Application base: keeps the application context in a static field for code that has no
 * context of its own.
 */
public class BaseAPP extends Application {

    /**
     * Set in onCreate; null before the application has been created.
     */
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    public static Context getAPPContext() {
        return appContext;
    }
}
