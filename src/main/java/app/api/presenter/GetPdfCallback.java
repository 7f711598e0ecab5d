/*
 * Observer for the PDF request that sends a server message to showPdfError and an InnerBaseBean
 * result to showPdf, skipping both when the presenter has no view.
 */
package app.api.presenter;

import android.content.Context;

import my.gov.norlenix.spaymerchant.bean.InnerBaseBean;

import app.net.BaseDialogObserver;

public class GetPdfCallback extends BaseDialogObserver {


    public final GetPdfPresenter presenter;

    public GetPdfCallback(GetPdfPresenter presenter, Context mContext) {
        super(mContext);
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        if(presenter.getView()!=null){
            presenter.getView().showPdfError(message);
        }
    }

    @Override
    public void onSuccess(Object t) {
        // A result of any other type throws here, before the view check.
        InnerBaseBean bean=(InnerBaseBean)t;
        if(presenter.getView()!=null){
            presenter.getView().showPdf(bean);
        }
    }
}
