/*
 * Ends the session after the alert from BaseDialogObserver: it keeps only the saved "num"
 * preference, opens the login screen and closes that observer's alert.
 */
package app.net;

import android.content.DialogInterface;

import com.sp.android_common.utils.SharedPreferencesUtils;

import my.gov.norlenix.spaymerchant.business.login.LoginActivity;

public class UpdateLogoutListener implements DialogInterface.OnClickListener {

    public final BaseDialogObserver observer;

    public UpdateLogoutListener(BaseDialogObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Captured before clear() so the stored value is written back afterwards; a missing value
        // becomes an empty string.
        String mobileNo = (String) SharedPreferencesUtils.getParam(observer.context, "num", "");
        SharedPreferencesUtils.clear(observer.context);
        SharedPreferencesUtils.setParam(observer.context, "num", mobileNo);
        LoginActivity.start(observer.context);
        observer.alertDialog.dismiss();
    }
}
