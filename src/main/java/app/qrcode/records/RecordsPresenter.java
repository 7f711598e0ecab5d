/*
 * Presenter for the records screen. It keeps the creating activity as its context and one
 * QueryQrCodeLoader, whose api its requests use. logout posts the stored registration id and
 * reports the outcome to the attached view.
 */
package app.qrcode.records;

import android.app.Activity;
import android.content.Context;

import app.net.BaseDialogObserver;

import com.sp.android_common.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import my.gov.norlenix.spaymerchant.MainAPP;
import my.gov.norlenix.spaymerchant.bean.InnerBaseBean;

public class RecordsPresenter extends BasePresenter<RecordsView> {
    public Context context;
    public QueryQrCodeLoader loader;

    public RecordsPresenter(Activity activity) {
        context = activity;
        loader = new QueryQrCodeLoader();
    }

    public void logout() {
        // Each handler checks getView() because the view may have detached before the response
        // arrives.
        BaseDialogObserver<InnerBaseBean> requestBack = new BaseDialogObserver<InnerBaseBean>(context) {
            @Override
            public void showMessage(String message) {
                if (getView() != null) {
                    getView().showLogoutError(message);
                }
            }

            @Override
            public void onSuccess(InnerBaseBean result) {
                if (getView() != null) {
                    getView().showLogoutSuccess(result);
                }
            }
        };
        Map<String, String> params = new HashMap<>();
        // The id is sent under the key "tag"; if it is null, the map still carries the key with a
        // null value.
        String regId = MainAPP.getInstance().getRegistrationId();
        params.put("tag", regId);
        loader.observe(loader.api.logout(params))
                .subscribe(requestBack);
    }
}
