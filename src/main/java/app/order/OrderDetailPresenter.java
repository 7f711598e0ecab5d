/*
 * Holds the context and history loader for order details and sends refund requests. refund builds
 * its parameters, subscribes an inline observer through the loader's observe wrapper and reports
 * the result through the verify callbacks of OrderDetailView.
 */
package app.order;

import android.content.Context;
import android.text.TextUtils;

import app.net.BaseDialogObserver;

import com.sp.android_common.base.BasePresenter;

import java.util.HashMap;

import my.gov.norlenix.spaymerchant.bean.InnerBaseBean;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    public Context context;
    public HistoryLoader loader;

    public OrderDetailPresenter(Context context) {
        this.context = context;
        loader = new HistoryLoader();
    }

    /**
     * Refunds an order. The result comes back through showVerifySuccess or showVerifyError, never
     * through the order-detail callbacks.
     */
    public void refund(String orderNo, String password) {
        // The observer is built with the presenter's context, which the constructor sets.
        BaseDialogObserver<InnerBaseBean> observer = new BaseDialogObserver<InnerBaseBean>(context) {
            @Override
            public void showMessage(String message) {
                if (getView() != null) {
                    getView().showVerifyError(message);
                }
            }

            @Override
            public void onSuccess(InnerBaseBean bean) {
                if (getView() != null) {
                    getView().showVerifySuccess();
                }
            }
        };
        // orderNo is always added, even when null or empty, so an empty password leaves a map
        // holding only orderNo.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        // The password is only sent when one was entered
        if (!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }
        loader.observe(loader.api.refund(params)).subscribe(observer);
    }
}
