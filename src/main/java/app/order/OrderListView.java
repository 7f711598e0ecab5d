/*
 * Callbacks for a refreshed list, an appended next page and list-loading errors.
 */
package app.order;

import my.gov.norlenix.spaymerchant.bean.HistoryListBean;

public interface OrderListView {
    void showRefreshedList(HistoryListBean historyListBean);
    void showNextPage(HistoryListBean historyListBean);
    void showListError(String msg);
}
