/*
 * Callbacks through which the merged history, the plain history list and their separate errors
 * reach the UI.
 */
package app.order;

import my.gov.norlenix.spaymerchant.bean.HistoryBean;
import my.gov.norlenix.spaymerchant.bean.HistoryListBean;

public interface HistoryView {
    void showHistoryList(HistoryListBean historyListBean);
    void showHistory(HistoryBean historyBean);
    void showHistoryError(String msg);
    void showHistoryListError(String msg);
}
