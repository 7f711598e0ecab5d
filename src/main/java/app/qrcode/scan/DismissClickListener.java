/*
 * Dialog button handler that only closes the dialog; the activity argument plays no part in the
 * click.
 */
package app.qrcode.scan;

import android.content.DialogInterface;

import my.gov.norlenix.spaymerchant.business.qrcode.SetPriceActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(SetPriceActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
