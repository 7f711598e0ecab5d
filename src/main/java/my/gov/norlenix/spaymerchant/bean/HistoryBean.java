package my.gov.norlenix.spaymerchant.bean;

/**
 * The history screen's combined result: the date totals and the first page of orders, from two
 * requests merged into one. Built by its constructor, not by Gson; either part may be null.
 */
public class HistoryBean {

    public QueryDateBean queryDateBean;
    public HistoryListBean historyBean;

    public HistoryBean(QueryDateBean queryDateBean, HistoryListBean historyBean) {
        this.queryDateBean = queryDateBean;
        this.historyBean = historyBean;
    }

    public QueryDateBean getQueryDateBean() {
        return queryDateBean;
    }

    /**
     * The order list part (a HistoryListBean despite the name).
     */
    public HistoryListBean getHistoryBean() {
        return historyBean;
    }
}
