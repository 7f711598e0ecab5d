/*
 * Callbacks the order-detail UI implements for order data, NeedKeyBrad data, loading errors and
 * refund verification results.
 */
package app.order;

import my.gov.norlenix.spaymerchant.bean.NeedKeyBradBean;
import my.gov.norlenix.spaymerchant.bean.OrderDetailBean;

public interface OrderDetailView {
    void showOrderDetail(OrderDetailBean orderDetailBean);
    void showNeedKeyBrad(NeedKeyBradBean needKeyBradBean);
    void showOrderDetailError(String msg);
    /**
     * Both verify callbacks are fed only by the refund observer in OrderDetailPresenter.
     */
    void showVerifyError(String message);

    void showVerifySuccess();
}
