package my.gov.norlenix.spaymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import my.gov.norlenix.spaymerchant.business.login.BootPageActivity;
import my.gov.norlenix.spaymerchant.business.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

    @Test
    public void launcherChecksForUpdateAndLogsInWithSavedToken() throws Exception {
        login();
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainAPP);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        assertEquals(BootPageActivity.class, type);
        BootPageActivity boot = (BootPageActivity) start(type, launch);
        waitFor(() -> boot.isFinishing());
        assertTrue(boot.loginBtn.isEnabled());
        assertEquals(MainActivity.class, nextStarted());
    }
}
