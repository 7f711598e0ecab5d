/*
 * Presenter for the forgot-password view. Building it creates a GetPdfLoader, so the shared
 * Retrofit instance must exist before construction.
 */
package app.api.presenter;

import android.content.Context;

import com.sp.android_common.base.BasePresenter;

public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView> {

    public GetPdfLoader loader;
    public Context context;

    public ForgotPasswordPresenter(Context context) {
        this.context = context;
        loader=new GetPdfLoader(context);
    }
}
