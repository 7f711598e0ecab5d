/*
 * HintDialog callback whose left-button click does nothing; the activity argument plays no part in
 * it.
 */
package app.qrcode.scan;

import app.dialog.HintDialog;

import my.gov.norlenix.spaymerchant.business.qrcode.SetPriceActivity;

public class SetPriceEmptyListener implements HintDialog.Callback {

    public SetPriceEmptyListener(SetPriceActivity activity) {

    }

    @Override
    public void onLeftClick() {
    }
}
