/*
 * Sends a NeedKeyBradBean response to the OrderDetailPresenter's view through showNeedKeyBrad, and
 * an error message through showOrderDetailError, which it shares with the order-detail observers.
 * Both calls are skipped while the presenter's getView returns null.
 */
package app.order;

import android.content.Context;

import app.net.BaseDialogObserver;

import my.gov.norlenix.spaymerchant.bean.NeedKeyBradBean;

public class NeedKeyBradObserver extends BaseDialogObserver<NeedKeyBradBean> {
    public final OrderDetailPresenter presenter;

    public NeedKeyBradObserver(OrderDetailPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        if (presenter.getView() != null) {
            presenter.getView().showOrderDetailError(message);
        }
    }

    @Override
    public void onSuccess(NeedKeyBradBean bean) {
        if (presenter.getView() != null) {
            presenter.getView().showNeedKeyBrad(bean);
        }
    }
}
