/*
 * Tests the login screen against the stub server. A good login stores the account number, merchant
 * name and token in shared preferences, opens MainActivity and creates one server session; bad
 * input shows toasts and stores nothing. pref reads with the default "", so a missing key compares
 * equal to "", and toast returns the text of the latest toast.
 */
package my.gov.norlenix.spaymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.sp.android_common.utils.SharedPreferencesUtils;

import my.gov.norlenix.spaymerchant.business.login.LoginActivity;
import my.gov.norlenix.spaymerchant.business.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Object pref(String key) {
        return SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), key, "");
    }

    static LoginActivity open() {
        Context app = RuntimeEnvironment.getApplication();
        return start(LoginActivity.class, new Intent(app, LoginActivity.class));
    }

    @Test
    public void goodLoginSavesAccountAndOpensMain() throws Exception {
        LoginActivity login = open();
        login.etNum.setText("demo_merchant");
        login.etPass.setText("merchant01");
        // The button is enabled once both fields hold text.
        assertTrue(login.loginBtn.isEnabled());
        click(login.loginBtn);
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class, nextStarted());
        assertEquals("demo_merchant", pref("num"));
        assertEquals("Sample Mart", pref("name"));
        assertFalse(((String) pref("token")).isEmpty());
        assertEquals(1, server.sessionCount());
    }

    @Test
    public void badInputShowsToastsAndStays() {
        LoginActivity login = open();
        login.etPass.setText("merchant01");
        // With no account number the button is disabled, yet the test still expects the
        // number-error toast after the click.
        assertFalse(login.loginBtn.isEnabled());
        click(login.loginBtn);
        assertEquals(login.getString(R.string.string_num_error), toast());

        login.etNum.setText("demo_merchant");
        // A too-short password is refused with the password-error toast, without waiting for the
        // server.
        login.etPass.setText("merch01");
        click(login.loginBtn);
        assertEquals(login.getString(R.string.string_pass_error), toast());

        // A well-formed but wrong password reaches the server, and its message is shown; no
        // session is created and no token is stored.
        login.etPass.setText("merchant02");
        click(login.loginBtn);
        waitFor(() -> "Incorrect username or password".equals(toast()));
        assertFalse(login.isFinishing());
        assertEquals(0, server.sessionCount());
        assertEquals("", pref("token"));
    }

    @Test
    public void firstBackPressOnlyHints() {
        LoginActivity login = open();
        // The first back press only shows the press-again hint, and the screen stays open.
        login.onBackPressed();
        assertEquals(login.getString(R.string.string_double_back), toast());
        assertFalse(login.isFinishing());
    }
}
