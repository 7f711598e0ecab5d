package my.gov.norlenix.spaymerchant;

import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.sp.android_common.base.BaseAPP;

import app.api.MerchantApiHelper;
import cn.jpush.android.api.JPushInterface;

/**
 * The application. On start it sets up logging and push; getInstance() hands out the running
 * instance (null before onCreate).
 */
public class MainAPP extends BaseAPP {

    private static MainAPP instance;

    public static MainAPP getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // BaseAPP sets appContext here, so it has to run first.
        super.onCreate();
        instance = this;
        Logger.addLogAdapter(new MerchantApiHelper(this, PrettyFormatStrategy.newBuilder().build()));
        JPushInterface.init(this);
    }

    /**
     * This device's push registration id, the "tag" the login requests send.
     */
    public String getRegistrationId() {
        return JPushInterface.getRegistrationID(this);
    }
}
