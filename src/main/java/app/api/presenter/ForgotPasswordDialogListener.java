/*
 * Hint dialog callback for the forgot-password screen whose left-button click does nothing.
 */
package app.api.presenter;

import my.gov.norlenix.spaymerchant.business.forget.ForgotPasswordActivity;

import app.dialog.HintDialog;

public class ForgotPasswordDialogListener implements HintDialog.Callback {
    public ForgotPasswordDialogListener(ForgotPasswordActivity forgotPasswordActivity) {
    }

    @Override
    public void onLeftClick() {
    }
}
