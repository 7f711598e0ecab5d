/*
 * Merges the statistics reply and the order-list reply from HistoryPresenter's zip into one
 * BaseBean holding a HistoryBean. It implements the raw BiFunction type, so both inputs are cast
 * unchecked, and the first argument must be the date reply.
 */
package app.order;

import android.text.TextUtils;

import com.sp.android_common.bean.BaseBean;

import io.reactivex.functions.BiFunction;

import my.gov.norlenix.spaymerchant.bean.HistoryBean;
import my.gov.norlenix.spaymerchant.bean.HistoryListBean;
import my.gov.norlenix.spaymerchant.bean.QueryDateBean;

public class HistoryZipFunction implements BiFunction {
    public final HistoryLoader loader;

    public HistoryZipFunction(HistoryLoader loader) {
        this.loader = loader;
    }

    @Override
    public Object apply(Object date, Object list) {
        BaseBean<QueryDateBean> dateBean = (BaseBean<QueryDateBean>) date;
        BaseBean<HistoryListBean> listBean = (BaseBean<HistoryListBean>) list;
        BaseBean<HistoryBean> baseBean = new BaseBean<>();
        // The merged status is "0" when either reply reports "0", and "1" otherwise. For example,
        // date "1" with list "0" gives "0", while date "1" with list "2" gives "1".
        if (TextUtils.equals(dateBean.getResStatus(),"0")
                || TextUtils.equals(listBean.getResStatus(),"0"))
            baseBean.setResStatus("0");
        else
            baseBean.setResStatus("1");
        // Only the date reply's message is kept; any message in the list reply is dropped.
        baseBean.setResMsg(dateBean.getResMsg());
        // Both payloads are wrapped as they arrived, whatever status each reply had.
        HistoryBean historyBean = new HistoryBean(dateBean.getResData(), listBean.getResData());
        baseBean.setResData(historyBean);
        return baseBean;
    }
}
