/*
 * Runs a token-based login. It builds the request parameters, sends them through the loader's
 * merchant API and passes the reply to the attached LoginView through an inline observer. The
 * Activity given to the constructor is both the observer's context and the target for
 * shared-preference writes.
 */
package app.login;

import android.app.Activity;
import android.os.Build;

import app.net.BaseDialogObserver;

import com.sp.android_common.base.BasePresenter;
import com.sp.android_common.utils.SharedPreferencesUtils;

import java.util.HashMap;

import my.gov.norlenix.spaymerchant.MainAPP;
import my.gov.norlenix.spaymerchant.bean.LoginBean;
import my.gov.norlenix.spaymerchant.utils.CommonUtils;

public class LoginPresenter extends BasePresenter<LoginView> {

    public Activity activity;
    public LoginLoader loader;

    public LoginPresenter(Activity activity) {
        this.activity = activity;
        loader = new LoginLoader();
    }

    public void login(String token) {
        CommonUtils.getIMEI(activity);
        BaseDialogObserver<LoginBean> observer = new BaseDialogObserver<LoginBean>(activity) {
            @Override
            public void showMessage(String message) {
                if (getView() != null) {
                    getView().showLoginError(message);
                }
            }

            @Override
            public void onSuccess(LoginBean loginBean) {
                // Unlike LoginObserver, only the token and session id are stored here, and they
                // are written after the view has been notified.
                if (getView() != null) {
                    getView().showLoginSuccess(loginBean);
                    SharedPreferencesUtils.setParam(activity, "token", loginBean.getToken());
                    SharedPreferencesUtils.setParam(activity, "FAPSessionId", loginBean.getFAPSessionId());
                }
            }
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        // The registration id of the app instance goes in the "tag" field next to the caller's
        // token.
        params.put("tag", MainAPP.getInstance().getRegistrationId());
        params.put("deviceOS", "1");
        // Brand and model are joined by a single space.
        params.put("deviceName", Build.BRAND + " " + Build.MODEL);
        // The request is routed through the loader's observe wrapper and starts when the inline
        // observer subscribes.
        loader.observe(loader.api.login(params)).subscribe(observer);
    }
}
