/*
 * Presenter for GetPdfView that keeps its context and a GetPdfLoader built from it when
 * constructed.
 */
package app.api.presenter;

import android.content.Context;

import com.sp.android_common.base.BasePresenter;

public class GetPdfPresenter extends BasePresenter<GetPdfView> {

    public GetPdfLoader loader;
    public Context context;

    public GetPdfPresenter(Context context) {
        this.context = context;
        loader=new GetPdfLoader(context);
    }
}
