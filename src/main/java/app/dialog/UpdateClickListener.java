package app.dialog;

import android.app.Activity;
import android.content.Context;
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
        Context context = dialog.context;
        Intent intent = new Intent(context, UpgradeActivity.class);
        // Starting from a context that is not an Activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
