/*
 * Observer for the reset-password request that routes a server message to showResetError and an
 * InnerBaseBean result to showResetSuccess, each only while the presenter has a view.
 */
package app.api.presenter;

import android.content.Context;

import my.gov.norlenix.spaymerchant.bean.InnerBaseBean;

import app.net.BaseDialogObserver;

public class ResetPasswordCallback extends BaseDialogObserver {


    public final ForgotPasswordPresenter presenter;

    public ResetPasswordCallback(ForgotPasswordPresenter presenter, Context mContext) {
        super(mContext);
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        if (presenter.getView() != null) {
            presenter.getView().showResetError(message);
        }
    }

    @Override
    public void onSuccess(Object t) {
        // It uses ForgotPasswordPresenter, so reset and forgot results reach the same attached
        // view.
        InnerBaseBean bean = (InnerBaseBean) t;
        if (presenter.getView() != null) {
            presenter.getView().showResetSuccess(bean);
        }
    }
}
