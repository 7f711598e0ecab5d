package app.net;

import android.content.DialogInterface;

import com.sp.android_common.utils.SharedPreferencesUtils;

import my.gov.norlenix.spaymerchant.business.login.LoginActivity;

public class UpdateLogoutListener implements DialogInterface.OnClickListener {

    public final BaseDialogObserver dialog;

    public UpdateLogoutListener(BaseDialogObserver dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog1, int which) {
        String mobileNo = (String) SharedPreferencesUtils.getParam(dialog.context, "num", "");
        SharedPreferencesUtils.clear(dialog.context);
        SharedPreferencesUtils.setParam(dialog.context, "num", mobileNo);
        LoginActivity.start(dialog.context);
        dialog.alertDialog.dismiss();
    }
}
