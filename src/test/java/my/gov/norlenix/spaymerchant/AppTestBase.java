package my.gov.norlenix.spaymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import app.login.LoginLoader;

import com.sp.android_common.bean.BaseBean;
import com.sp.android_common.utils.SharedPreferencesUtils;
import com.sp.android_common.utils.ToastUtil;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import my.gov.norlenix.spaymerchant.bean.LoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.server.MerchantServer;

/**
 * Runs the app under Robolectric against the merchant server stand-in, started once on a free
 * port of this machine; BASEURL's setting points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public static MerchantServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = MerchantServer.start(0);
            System.setProperty("merchant.baseurl", server.baseUrl());
        }
        server.reset();
        ToastUtil.mToast = null;
    }

    /** Runs what the last click posted, such as ButterKnife's re-enabling of clicks. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, while the requests run on their threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the app's own loader, which opens the session, and saves what LoginObserver saves. */
    public static LoginBean login() {
        HashMap<String, String> map = new HashMap<>();
        map.put("loginName", "demo_merchant");
        map.put("password", "merchant01");
        map.put("tag", "test");
        map.put("deviceOS", "1");
        map.put("deviceName", Build.BRAND);
        BaseBean<LoginBean> bean = new LoginLoader().api.login(map).blockingFirst();
        assertEquals("0", bean.getResStatus());
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "num", "demo_merchant");
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "name", bean.getResData().getName());
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "token", bean.getResData().getToken());
        return bean.getResData();
    }

    /** Taps a view and runs what the tap posted: ButterKnife takes taps again only after that. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** The next activity the app started, as its class. */
    public static Class<?> nextStarted() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }
}
