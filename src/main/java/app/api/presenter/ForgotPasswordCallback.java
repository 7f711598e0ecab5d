/*
 * Observer for the forgot-password request that passes a server message to showForgotError and a
 * successful InnerBaseBean result to showForgotSuccess, doing nothing when no view is attached.
 */
package app.api.presenter;

import android.content.Context;

import my.gov.norlenix.spaymerchant.bean.InnerBaseBean;

import app.net.BaseDialogObserver;

public class ForgotPasswordCallback extends BaseDialogObserver {

    public final ForgotPasswordPresenter presenter;

    public ForgotPasswordCallback(ForgotPasswordPresenter presenter, Context mContext) {
        super(mContext);
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        if(presenter.getView()!=null){
            presenter.getView().showForgotError(message);
        }
    }

    @Override
    public void onSuccess(Object t) {
        // The result must be an InnerBaseBean; any other type fails this cast before the view
        // check.
        InnerBaseBean bean=(InnerBaseBean)t;
        if(presenter.getView()!=null){
            presenter.getView().showForgotSuccess(bean);
        }
    }
}
