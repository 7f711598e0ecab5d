/*
 * Screen contract with separate error and success callbacks for the forgot-password and
 * reset-password requests.
 */
package app.api.presenter;

import my.gov.norlenix.spaymerchant.bean.InnerBaseBean;

public interface ForgotPasswordView  {

    void showForgotError(String message);

    void showForgotSuccess(InnerBaseBean bean);

    void showResetError(String message);

    void showResetSuccess(InnerBaseBean bean);

}
