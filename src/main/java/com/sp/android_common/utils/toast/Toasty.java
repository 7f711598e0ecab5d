package com.sp.android_common.utils.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Plain toasts.
 */
public class Toasty {

    /**
     * A short toast with the string resource's text; the caller shows it.
     */
    public static Toast normal(Context context, int resId) {
        return Toast.makeText(context, resId, Toast.LENGTH_SHORT);
    }
}
