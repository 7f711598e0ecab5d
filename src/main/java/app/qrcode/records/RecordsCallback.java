/*
 * Passes a records result to the view's showRecords and a failure message to showRecordsError, and
 * does nothing in either case when no view is attached.
 */
package app.qrcode.records;

import android.content.Context;

import app.net.BaseObserver;

import my.gov.norlenix.spaymerchant.bean.RecordsBean;

public class RecordsCallback extends BaseObserver<RecordsBean> {
    public final RecordsPresenter presenter;

    public RecordsCallback(RecordsPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        // The handling is the same as in RecordsRefreshCallback; both types fit the records
        // observer slot of DateRecordsConsumer.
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
