/*
 * Observer for a records refresh. It behaves like RecordsCallback: results go to showRecords and
 * failure messages to showRecordsError.
 */
package app.qrcode.records;

import android.content.Context;

import app.net.BaseObserver;

import my.gov.norlenix.spaymerchant.bean.RecordsBean;

public class RecordsRefreshCallback extends BaseObserver<RecordsBean> {
    public final RecordsPresenter presenter;

    public RecordsRefreshCallback(RecordsPresenter recordsPresenter, Context context) {
        super(context);
        presenter = recordsPresenter;
    }

    @Override
    public void showMessage(String message) {
        // Both handlers do nothing once the view has detached from the presenter.
        if (presenter.getView() != null) {
            presenter.getView().showRecordsError(message);
        }
    }

    @Override
    public void onSuccess(RecordsBean result) {
        if (presenter.getView() != null) {
            presenter.getView().showRecords(result);
        }
    }
}
