/*
 * Covers the boot screen opened from the launcher. With a saved login it finishes and moves on to
 * MainActivity. With the installed version name set to "0.9.0" it shows an update dialog whose
 * button opens UpgradeActivity. Its privacy and terms texts send ACTION_VIEW intents carrying the
 * links from resources. Started while it is not the task root, it finishes at once and leaves no
 * setAlias entry in the JPush log.
 */
package my.gov.norlenix.spaymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import my.gov.norlenix.spaymerchant.business.login.BootPageActivity;
import my.gov.norlenix.spaymerchant.business.login.LoginActivity;
import my.gov.norlenix.spaymerchant.business.login.UpgradeActivity;
import my.gov.norlenix.spaymerchant.business.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends AppTestBase {

    @Test
    public void launcherChecksForUpdateAndLogsInWithSavedToken() throws Exception {
        login();
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainAPP);
        // The launch intent comes from the manifest, so the assertions below also prove
        // BootPageActivity is the launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        assertEquals(BootPageActivity.class, type);
        BootPageActivity boot = (BootPageActivity) start(type, launch);
        waitFor(() -> boot.isFinishing());
        assertTrue(boot.loginBtn.isEnabled());
        assertEquals(MainActivity.class, nextStarted());
    }

    @Test
    public void olderVersionShowsUpdateDialogLeadingToUpgradeAndLinksOpen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Changes the version the package manager reports for the app itself, which
        // BootPageActivity then reads as its installed version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.0";
        BootPageActivity boot = start(BootPageActivity.class, new Intent());
        waitFor(() -> boot.updateDialog != null && boot.updateDialog.isShowing());
        assertTrue(boot.loginBtn.isEnabled());
        boot.updateDialog.findViewById(R.id.iv_update).performClick();
        assertFalse(boot.updateDialog.isShowing());
        assertEquals(UpgradeActivity.class, nextStarted());

        boot.privacyPolicyTv.performClick();
        // The link intents are read from the activity's shadow, since they carry an action and
        // data rather than an activity class.
        Intent link = shadowOf(boot).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(boot.getString(R.string.privacy_policy_link), link.getDataString());
        boot.termsConditionsTv.performClick();
        assertEquals(boot.getString(R.string.terms_conditions_link), shadowOf(boot).getNextStartedActivity().getDataString());
        // Without a saved token the button leads to the login screen.
        boot.loginBtn.performClick();
        assertEquals(LoginActivity.class, nextStarted());
    }

    @Test
    public void launchOverTheRunningTaskOnlyCloses() {
        login();
        // Built rather than started so that setIsTaskRoot(false) applies before setup() runs
        // onCreate.
        ActivityController<BootPageActivity> controller = Robolectric.buildActivity(BootPageActivity.class, new Intent());
        shadowOf(controller.get()).setIsTaskRoot(false);
        BootPageActivity boot = controller.setup().get();
        assertTrue(boot.isFinishing());
        // Reads the JPush stub's log: no setAlias line shows the login steps were skipped when the
        // activity closed.
        assertTrue(ShadowLog.getLogsForTag("JPushInterface").stream().noneMatch(log -> log.msg.startsWith("setAlias")));
    }
}
