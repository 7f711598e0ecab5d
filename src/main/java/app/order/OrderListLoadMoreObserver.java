/*
 * Sends an extra page of the order list to the OrderListPresenter's view through showNextPage, and
 * an error message through showListError. OrderListRefreshObserver uses the same error callback,
 * so the message alone does not show which load failed. Both calls are skipped while getView
 * returns null.
 */
package app.order;

import android.content.Context;

import app.net.BaseDialogObserver;

import my.gov.norlenix.spaymerchant.bean.HistoryListBean;

public class OrderListLoadMoreObserver extends BaseDialogObserver<HistoryListBean> {
    public final OrderListPresenter presenter;

    public OrderListLoadMoreObserver(OrderListPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        if (presenter.getView() != null) {
            presenter.getView().showListError(message);
        }
    }

    @Override
    public void onSuccess(HistoryListBean historyListBean) {
        if (presenter.getView() != null) {
            presenter.getView().showNextPage(historyListBean);
        }
    }
}
