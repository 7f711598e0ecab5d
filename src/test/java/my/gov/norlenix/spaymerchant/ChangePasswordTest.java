/*
 * Tests the change-password screen against the server. fill drives the form from a fresh activity.
 * The first test follows a good change through ConfirmActivity back to LoginActivity and checks
 * the server and the saved preferences. The second test checks each local rule's toast, then a
 * refusal from the server. Both tests call login first, so the change runs inside an open session.
 */
package my.gov.norlenix.spaymerchant;

import static my.gov.norlenix.spaymerchant.LoginTest.pref;
import static my.gov.norlenix.spaymerchant.LoginTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import my.gov.norlenix.spaymerchant.business.forget.ChangePasswordActivity;
import my.gov.norlenix.spaymerchant.business.forget.ConfirmActivity;
import my.gov.norlenix.spaymerchant.business.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ChangePasswordTest extends AppTestBase {

    /**
     * Each call starts a new activity, fills old, new and confirm, and taps next; click idles the
     * looper, so a validation toast is already shown on return, while the server request runs on
     * its own thread.
     */
    static ChangePasswordActivity fill(String old, String fresh, String confirm) {
        Application app = RuntimeEnvironment.getApplication();
        ChangePasswordActivity change = start(ChangePasswordActivity.class, new Intent(app, ChangePasswordActivity.class));
        change.etOld.setText(old);
        change.etNew.setText(fresh);
        change.etConfirm.setText(confirm);
        click(change.btnNext);
        return change;
    }

    @Test
    public void changeReachesServerThenConfirmKeepsOnlyNum() throws Exception {
        // Saves num, name and token, so the confirm step below has values to clear.
        login();
        fill("merchant01", "newpass99", "newpass99");
        Application app = RuntimeEnvironment.getApplication();
        // The request is asynchronous, so the test idles the looper until the screen has started
        // the next activity.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(ConfirmActivity.class, nextStarted());
        // The server now holds the new password, so the request reached it.
        assertEquals("newpass99", server.password());

        ConfirmActivity confirm = start(ConfirmActivity.class, new Intent(app, ConfirmActivity.class));
        // Tapping the success image keeps num but empties token and name, and starts
        // LoginActivity.
        click(confirm.findViewById(R.id.iv_success));
        assertEquals("demo_merchant", pref("num"));
        assertEquals("", pref("token"));
        assertEquals("", pref("name"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Started with the intent the app sent, the login screen fills the number field from the
        // saved num.
        assertEquals("demo_merchant", start(LoginActivity.class, next).etNum.getText().toString());
    }

    @Test
    public void rulesOnTapAndServerRefusal() {
        login();
        // Each row is old, new, confirm and the expected message id as text. The rows hit an empty
        // old password, new equal to old, mismatched confirmation, digits only, an underscore and
        // seven characters; the last three all give the same format message.
        String[][] cases = {
                {"", "abcd1234", "abcd1234", "" + R.string.string_pass_error},
                {"merchant01", "merchant01", "abcd1234", "" + R.string.string_pass_same_error},
                {"merchant01", "abcd1234", "abcd12345", "" + R.string.string_two_pass_error},
                {"merchant01", "12345678", "12345678", "" + R.string.string_forget_regex},
                {"merchant01", "abc_defg", "abc_defg", "" + R.string.string_forget_regex},
                {"merchant01", "abc1234", "abc1234", "" + R.string.string_forget_regex},
        };
        for (String[] c : cases) {
            ChangePasswordActivity change = fill(c[0], c[1], c[2]);
            // c[1] is the failure message, so a failing row is named by its new password; the
            // toast is read right after the tap.
            assertEquals(c[1], change.getString(Integer.parseInt(c[3])), toast());
        }
        // Passes every local rule, so only the server can refuse this wrong old password.
        fill("merchant02", "abcd1234", "abcd1234");
        // The refusal text comes from the server's answer, not from the app's strings.
        waitFor(() -> "Incorrect old password".equals(toast()));
        assertEquals("merchant01", server.password());
        // Null means no screen was opened after the refusal.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
