/*
 * Sends a reloaded order list to the OrderListPresenter's view through showRefreshedList, and an
 * error message through showListError, which it shares with the load-more observer. Both calls are
 * skipped while getView returns null, so a late reply is then dropped.
 */
package app.order;

import android.content.Context;

import app.net.BaseDialogObserver;

import my.gov.norlenix.spaymerchant.bean.HistoryListBean;

public class OrderListRefreshObserver extends BaseDialogObserver<HistoryListBean> {
    public final OrderListPresenter presenter;

    public OrderListRefreshObserver(OrderListPresenter presenter, Context context) {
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
            presenter.getView().showRefreshedList(historyListBean);
        }
    }
}
