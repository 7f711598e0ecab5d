/*
 * Delivers a successful date-statistics result to the records view, but only when a view is
 * attached.
 */
package app.qrcode.records;

import android.content.Context;

import app.net.BaseObserver;

import my.gov.norlenix.spaymerchant.bean.QueryDateBean;

public class QueryDateCallback extends BaseObserver<QueryDateBean> {
    public final RecordsPresenter presenter;

    public QueryDateCallback(RecordsPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(QueryDateBean result) {
        if (presenter.getView() != null) {
            presenter.getView().showQueryDate(result);
        }
    }

    /**
     * Failure messages are dropped here, so a failed date query leaves the view unchanged.
     */
    @Override
    public void showMessage(String message) {
        //nothing
    }
}
