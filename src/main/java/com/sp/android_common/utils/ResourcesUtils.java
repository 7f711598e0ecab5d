/*
 * Looks a string up by resource id; an unknown id makes getString throw.
 */
package com.sp.android_common.utils;

import android.content.Context;

/**
 * Resource helpers.
 */
public class ResourcesUtils {

    public static String resToStr(Context context, int resId) {
        return context.getResources().getString(resId);
    }
}
