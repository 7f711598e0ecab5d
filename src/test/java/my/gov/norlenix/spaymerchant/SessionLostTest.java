/*
 * Checks that a lost server session ends in an alert and a logout. Both tests finish in
 * confirmAlertLogsOut, which waits for an AlertDialog reading "User not logged in" and presses its
 * positive button. It then expects the saved "num" to stay, "token" to be emptied and
 * LoginActivity to start next. One test reaches the alert from MainActivity with a stale saved
 * token. The other opens a detail screen through InComeTest.launch: it first shows that a
 * "Transaction not found" answer gives only a toast, then that a lookup after server.reset() gets
 * the alert.
 */
package my.gov.norlenix.spaymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sp.android_common.utils.SharedPreferencesUtils;

import my.gov.norlenix.spaymerchant.business.login.LoginActivity;
import my.gov.norlenix.spaymerchant.business.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SessionLostTest extends AppTestBase {

    /** Waits for the session alert, checks its text, taps OK and checks prefs and the login screen. */
    static void confirmAlertLogsOut() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("User not logged in", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click queued on the main looper, so the dismissal and the activity
        // start have happened before they are asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("demo_merchant", SharedPreferencesUtils.getParam(app, "num", ""));
        assertEquals("", SharedPreferencesUtils.getParam(app, "token", ""));
        assertEquals(LoginActivity.class, nextStarted());
    }

    @Test
    public void homePollingWithoutSessionAlertsAndLogsOut() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.setParam(app, "num", "demo_merchant");
        SharedPreferencesUtils.setParam(app, "token", "old");
        // No login() here: only the prefs are set, so the app starts with a token the server does
        // not know.
        start(MainActivity.class, new Intent());
        confirmAlertLogsOut();
    }

    @Test
    public void detailAfterSessionDropAlertsOtherErrorsDoNot() throws Exception {
        login();
        InComeTest.launch("Payment", "TF0000000099");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Transaction not found", ShadowToast.getTextOfLatestToast());
        // Every dialog shown so far is checked, so an alert raised at any point of the first
        // lookup fails the test.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof AlertDialog);
        }
        server.reset();
        InComeTest.launch("Payment", "TF0000000001");
        confirmAlertLogsOut();
    }
}
