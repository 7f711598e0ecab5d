/*
 * Sends an order-detail response to the OrderDetailPresenter's view. A successful bean goes to
 * showOrderDetail and an error message to showOrderDetailError. Both calls are skipped while
 * getView returns null; OrderDetailRefreshObserver routes results in the same way.
 */
package app.order;

import android.content.Context;

import app.net.BaseDialogObserver;

import my.gov.norlenix.spaymerchant.bean.OrderDetailBean;

public class OrderDetailObserver extends BaseDialogObserver<OrderDetailBean> {
    public final OrderDetailPresenter presenter;

    public OrderDetailObserver(OrderDetailPresenter presenter, Context context) {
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
