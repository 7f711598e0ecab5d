package com.sp.android_common.net;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Writes each line of OkHttp's request and response log to the Android log.
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {

    public static final String TAG = "HttpLogger";

    @Override
    public void log(String message) {
        Log.d(TAG, message);
    }
}
