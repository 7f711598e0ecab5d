/*
 * Shows short messages, given as a resource id or a string, through the shared static Toast. While
 * mToast is null, the method called creates it, and later calls only swap its text, keeping the
 * gravity and style set at creation. Each method apart from showToasty looks up the framework's
 * "message" TextView id once, caches it in mTextviewId, and centers the text inside that view.
 * showImg also adds an image below the text.
 */
package com.sp.android_common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sp.android_common.base.BaseAPP;
import com.sp.android_common.utils.toast.Toasty;

/**
 * All methods reuse one static Toast, so a new message replaces the current text instead of
 * queueing another toast; after showImg the next call starts a new one. The static state has no
 * locking.
 */
public class ToastUtil {
    /**
     * Whichever method first creates this toast decides its style, so a Toasty toast made by
     * showToasty keeps that style when show() later reuses it.
     */
    public static Toast mToast;
    /**
     * Zero means the id has not been looked up yet; getIdentifier also returns 0 when nothing
     * matches, in which case the lookup runs again on the next call.
     */
    public static int mTextviewId;

    public static void showToasty(Context context, int id) {
        if (mToast == null) {
            // The application context is stored, so the long-lived static toast holds no reference
            // to the caller's Activity.
            mToast = Toasty.normal(context.getApplicationContext(), id);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            // Only the text changes here; the centering applied at creation stays as it is.
            mToast.setText(id);
        }
        mToast.show();
    }

    public static void show(Context context, int id) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), id, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(id);
        }
        try {
            if (mTextviewId == 0) {
                mTextviewId = Resources.getSystem().getIdentifier("message", "id", "android");
            }
            // If the view or TextView is missing, the resulting exception is caught and printed,
            // and the toast still shows without centered text.
            TextView tv = mToast.getView().findViewById(mTextviewId);
            tv.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mToast.show();
    }

    public static void show(Context context, String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        try {
            if (mTextviewId == 0) {
                mTextviewId = Resources.getSystem().getIdentifier("message", "id", "android");
            }
            TextView tv = mToast.getView().findViewById(mTextviewId);
            tv.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mToast.show();

    }

    public static void showCenter(Context context, String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            // Gravity is set only on creation, so if show() created the toast earlier, showCenter
            // does not move it to the screen center.
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            mToast.setText(msg);
        }
        try {
            if (mTextviewId == 0) {
                mTextviewId = Resources.getSystem().getIdentifier("message", "id", "android");
            }
            TextView tv = mToast.getView().findViewById(mTextviewId);
            tv.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mToast.show();

    }


    public static void showImg(Activity activity, String msg, int id) {
        if (mToast == null) {
            mToast = Toast.makeText(BaseAPP.getAPPContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        try {
            if (mTextviewId == 0) {
                mTextviewId = Resources.getSystem().getIdentifier("message", "id", "android");
            }
            TextView tv = mToast.getView().findViewById(mTextviewId);
            tv.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the centering step, this cast and addView sit outside the try, so a null or
        // non-LinearLayout view throws to the caller before the toast is shown.
        LinearLayout toastView = (LinearLayout) mToast.getView();
        // The activity parameter is used only to build this ImageView; the toast itself uses
        // BaseAPP's context.
        ImageView image = new ImageView(activity);
        image.setImageResource(id);
        toastView.addView(image);
        mToast.show();
        // The image stays in this toast's view, so the next call starts a new toast.
        mToast = null;
    }
}
