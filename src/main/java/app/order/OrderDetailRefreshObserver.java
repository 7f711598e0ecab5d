/*
 * Sends a refreshed order-detail response to the OrderDetailPresenter's view. A successful bean
 * goes to showOrderDetail and an error message to showOrderDetailError, exactly as
 * OrderDetailObserver does. Both calls are skipped while getView returns null.
 */
package app.order;

import android.content.Context;

import app.net.BaseDialogObserver;

import my.gov.norlenix.spaymerchant.bean.OrderDetailBean;

public class OrderDetailRefreshObserver extends BaseDialogObserver<OrderDetailBean> {
    public final OrderDetailPresenter presenter;

    public OrderDetailRefreshObserver(OrderDetailPresenter presenter, Context context) {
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
    public void onSuccess(OrderDetailBean bean) {
        if (presenter.getView() != null) {
            presenter.getView().showOrderDetail(bean);
        }
    }
}
