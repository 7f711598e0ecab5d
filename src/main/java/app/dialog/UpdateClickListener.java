package app.dialog;

import android.content.Intent;
import android.view.View;

import my.gov.norlenix.spaymerchant.business.login.UpgradeActivity;

/**
 * Click on the update dialog's image: closes the dialog and opens the upgrade screen.
 */
public class UpdateClickListener implements View.OnClickListener {

    public final UpdateDialog dialog;

    public UpdateClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.context.startActivity(new Intent(dialog.context, UpgradeActivity.class));
    }
}
