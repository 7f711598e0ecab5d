package com.sp.android_common.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen adaptation by density: a design width in dp is stretched over the screen's width.
 */
public class ScreenUtils {

    /**
     * Sets the activity's density so that designWidth dp fill the screen's width (portrait
     * screens that scroll vertically).
     */
    public static void adaptScreen4VerticalSlide(Activity activity, int designWidth) {
        DisplayMetrics systemDm = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics activityDm = activity.getResources().getDisplayMetrics();
        activityDm.density = activityDm.widthPixels / (float) designWidth;
        activityDm.scaledDensity = activityDm.density * (systemDm.scaledDensity / systemDm.density);
        activityDm.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * activityDm.density);
    }

    /**
     * Restores the system's density on the activity.
     */
    public static void cancelAdaptScreen(Activity activity) {
        DisplayMetrics systemDm = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics activityDm = activity.getResources().getDisplayMetrics();
        activityDm.density = systemDm.density;
        activityDm.scaledDensity = systemDm.scaledDensity;
        activityDm.densityDpi = systemDm.densityDpi;
    }
}
