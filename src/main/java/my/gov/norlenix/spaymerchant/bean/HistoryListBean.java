package my.gov.norlenix.spaymerchant.bean;

import java.util.List;

/**
 * Order list answer. Its rows are RecordsBean.RecordsListBean, the same row type the records
 * screen uses.
 */
public class HistoryListBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the answer carries no list.
         */
        public List<RecordsBean.RecordsListBean> recordsList;

        public List<RecordsBean.RecordsListBean> getRecordsList() {
            return recordsList;
        }
    }
}
