/*
 * Tests the forgot-password screen against the server. submit fills the username and mobile fields
 * and taps submit. The tests cover a good request whose HintDialog leads to the login screen, the
 * input rules and their toasts, a mismatch refused by the server, and the guide link, which opens
 * a PDF through a chooser only after storage permission is granted.
 */
package my.gov.norlenix.spaymerchant;

import static my.gov.norlenix.spaymerchant.LoginTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import app.dialog.HintDialog;

import my.gov.norlenix.spaymerchant.business.forget.ForgotPasswordActivity;
import my.gov.norlenix.spaymerchant.business.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ForgotPasswordTest extends AppTestBase {

    static ForgotPasswordActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        return start(ForgotPasswordActivity.class, new Intent(app, ForgotPasswordActivity.class));
    }

    static void submit(ForgotPasswordActivity forgot, String username, String mobile) {
        forgot.usernameInput.setText(username);
        forgot.mobileInput.setText(mobile);
        click(forgot.submitButton);
    }

    @Test
    public void goodRequestShowsHintThenLogin() throws Exception {
        ForgotPasswordActivity forgot = open();
        // The mobile number is written with its +60 prefix and a space, the form the field keeps.
        submit(forgot, "demo_merchant", "+60 123456789");
        // The request runs off the main thread, so the test idles until successDialog exists and
        // is showing.
        waitFor(() -> forgot.successDialog != null && forgot.successDialog.isShowing());
        HintDialog dialog = forgot.successDialog;
        assertEquals(forgot.getString(R.string.string_forgot_password_reset_success), dialog.contentView.getText().toString());
        // Its left button closes the dialog, finishes the screen and starts LoginActivity.
        click(dialog.leftButton);
        assertFalse(dialog.isShowing());
        assertTrue(forgot.isFinishing());
        assertEquals(LoginActivity.class, nextStarted());

        // A HintDialog built directly, without the screen's setup, still closes on its left
        // button.
        HintDialog plain = new HintDialog(forgot);
        plain.show();
        click(plain.leftButton);
        assertFalse(plain.isShowing());
    }

    @Test
    public void usernameAndMobileRules() {
        ForgotPasswordActivity forgot = open();
        // A space and "!" break the username rule, so the tap shows the username hint and sends
        // nothing.
        submit(forgot, "demo merchant!", "+60 123456789");
        assertEquals(forgot.getString(R.string.string_username_hint), toast());
        // Thirteen digits after +60 are too many and give the format hint.
        submit(forgot, "demo_merchant", "+60 1234567890123");
        assertEquals(forgot.getString(R.string.string_mobile_format_hint), toast());
        // Eight digits after the prefix keep submit disabled; the field's own text changes enable
        // or disable it.
        forgot.mobileInput.setText("+60 12345678");
        assertFalse(forgot.submitButton.isEnabled());
        // Zeros right after the prefix are stripped, so the field becomes nine digits long and
        // submit is enabled.
        forgot.mobileInput.setText("+60 00123456789");
        assertEquals("+60 123456789", forgot.mobileInput.getText().toString());
        assertTrue(forgot.submitButton.isEnabled());

        // The input is well formed, so only the server refuses it; its text arrives as the toast
        // and no dialog is made.
        submit(forgot, "demo_merchant", "+60 1234567890");
        waitFor(() -> "Username and mobile number do not match".equals(toast()));
        assertNull(forgot.successDialog);
    }

    @Test
    public void guideOpensPdfOnlyWithStoragePermission() {
        Application app = RuntimeEnvironment.getApplication();
        ForgotPasswordActivity forgot = open();
        // Without the storage permission the tap shows the load failure toast and opens nothing.
        click(forgot.guideText);
        waitFor(() -> forgot.getString(R.string.load_picture_failure).equals(toast()));
        assertNull(shadowOf(app).getNextStartedActivity());

        // With the permission granted, the next tap wraps an ACTION_VIEW of the PDF link from the
        // server's answer in a chooser.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(forgot.guideText);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/reset-guide.pdf", view.getDataString());
    }
}
