package app.net;

import android.content.DialogInterface;

import com.sp.android_common.utils.SharedPreferencesUtils;

import my.gov.norlenix.spaymerchant.business.login.LoginActivity;

public class LogoutConfirmListener implements DialogInterface.OnClickListener {

    public final BaseObserver dialog;

    public LogoutConfirmListener(BaseObserver dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog1, int which) {
        String mobileNo = (String) SharedPreferencesUtils.getParam(dialog.context, "num", "");
        SharedPreferencesUtils.clear(dialog.context);
        SharedPreferencesUtils.setParam(dialog.context, "num", mobileNo);
        LoginActivity.start(dialog.context);
        dialog.dialog.dismiss();
    }
}
