/*
 * Handles a login response for a LoginPresenter. On success it stores the account number given at
 * construction and the name, token, session id and initPwd flag from the LoginBean in shared
 * preferences, then hands the bean to the view. An error message goes to showLoginError. Both
 * paths do nothing while the presenter's getView returns null.
 */
package app.login;

import android.content.Context;

import app.net.BaseDialogObserver;

import com.sp.android_common.utils.SharedPreferencesUtils;

import my.gov.norlenix.spaymerchant.bean.LoginBean;

public class LoginObserver extends BaseDialogObserver<LoginBean> {
    public final LoginPresenter presenter;
    public final String accountNum;

    public LoginObserver(LoginPresenter presenter, Context context, String accountNum) {
        super(context);
        this.presenter = presenter;
        this.accountNum = accountNum;
    }

    @Override
    public void showMessage(String message) {
        if (presenter.getView() != null) {
            presenter.getView().showLoginError(message);
        }
    }

    @Override
    public void onSuccess(LoginBean loginBean) {
        if (presenter.getView() != null) {
            // Every value is written before showLoginSuccess runs, so the preferences already hold
            // them when the view is notified.
            SharedPreferencesUtils.setParam(presenter.activity, "num", accountNum);
            SharedPreferencesUtils.setParam(presenter.activity, "name", loginBean.getName());
            SharedPreferencesUtils.setParam(presenter.activity, "token", loginBean.getToken());
            SharedPreferencesUtils.setParam(presenter.activity, "FAPSessionId",
                    loginBean.getFAPSessionId());
            SharedPreferencesUtils.setParam(presenter.activity, "initPwd", loginBean.getInitPwd());

            presenter.getView().showLoginSuccess(loginBean);
        }
    }
}
