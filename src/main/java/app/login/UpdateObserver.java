/*
 * Sends an update-check response to the presenter's view. On success only the bean's version flag
 * is passed to showUpdate, and an error message goes to showUpdateError. Both calls are skipped
 * while getView returns null.
 */
package app.login;

import android.content.Context;

import app.net.BaseDialogObserver;

import my.gov.norlenix.spaymerchant.bean.UpDataBean;

public class UpdateObserver extends BaseDialogObserver<UpDataBean> {
    public final LoginPresenter presenter;

    public UpdateObserver(LoginPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        if (presenter.getView() != null) {
            presenter.getView().showUpdateError(message);
        }
    }

    @Override
    public void onSuccess(UpDataBean upDataBean) {
        if (presenter.getView() != null) {
            presenter.getView().showUpdate(upDataBean.getVersionFlag());
        }
    }
}
