/*
 * Dialog button handler that asks the price activity to recheck the camera and then closes the
 * dialog.
 */
package app.qrcode.scan;

import android.content.DialogInterface;

import my.gov.norlenix.spaymerchant.business.qrcode.SetPriceActivity;

public class SetPriceConfirmListener implements DialogInterface.OnClickListener {
    public final SetPriceActivity activity;

    public SetPriceConfirmListener(SetPriceActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The camera recheck is started before the dialog is dismissed.
        SetPriceActivity.recheckCamera(activity);
        dialog.dismiss();
    }
}
