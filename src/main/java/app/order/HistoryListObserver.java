/*
 * Sends a history-list response to the HistoryPresenter's view. The whole HistoryListBean goes to
 * showHistoryList and an error message to showHistoryListError. Both calls are skipped while the
 * presenter's getView returns null.
 */
package app.order;

import android.content.Context;

import app.net.BaseDialogObserver;

import my.gov.norlenix.spaymerchant.bean.HistoryListBean;

public class HistoryListObserver extends BaseDialogObserver<HistoryListBean> {
    public final HistoryPresenter presenter;

    public HistoryListObserver(HistoryPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        if (presenter.getView() != null) {
            presenter.getView().showHistoryListError(message);
        }
    }

    @Override
    public void onSuccess(HistoryListBean historyListBean) {
        if (presenter.getView() != null) {
            presenter.getView().showHistoryList(historyListBean);
        }
    }
}
