/*
 * Callbacks through which login results, update-check results and their errors reach the UI.
 */
package app.login;

import my.gov.norlenix.spaymerchant.bean.LoginBean;

public interface LoginView {
    void showLoginSuccess(LoginBean loginBean);
    void showLoginError(String msg);
    void showUpdate(String versionFlag);
    void showUpdateError(String msg);
}
