/*
 * Loads the history screen by sending two requests at once: time-range statistics and one page of
 * the order list. Observable.zip waits for one reply from each, and HistoryZipFunction merges the
 * pair into a single HistoryBean response. The observer passes it to showHistory, or passes an
 * error message to showHistoryError. The network work runs on the io scheduler and the observer is
 * called on the Android main thread.
 */
package app.order;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.net.BaseDialogObserver;
import app.qrcode.records.QueryQrCodeLoader;

import com.sp.android_common.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import my.gov.norlenix.spaymerchant.bean.HistoryBean;

public class HistoryPresenter extends BasePresenter<HistoryView> {

    public Context context;
    public HistoryLoader loader = new HistoryLoader();

    public HistoryPresenter(Activity context) {
        new QueryQrCodeLoader();
        this.context = context;
    }

    public void queryHistory(int page, int limit, String startTime, String endTime) {
        BaseDialogObserver<HistoryBean> observer = new BaseDialogObserver<HistoryBean>(
                this.context) {
            @Override
            public void showMessage(String message) {
                if (getView() != null) {
                    getView().showHistoryError(message);
                }
            }

            @Override
            public void onSuccess(HistoryBean historyBean) {
                if (getView() != null) {
                    getView().showHistory(historyBean);
                }
            }
        };
        // The date query always carries both bounds; the list query only the non-empty ones
        HashMap<String, String> dateParams = new HashMap<>();
        dateParams.put("startTime", startTime);
        dateParams.put("endTime", endTime);
        HashMap<String, String> listParams = new HashMap<>();
        // With an empty startTime, the statistics query still sends startTime as an empty string,
        // while the list query leaves the key out.
        if (!TextUtils.isEmpty(startTime)) {
            listParams.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            listParams.put("endTime", endTime);
        }
        listParams.put("page", String.valueOf(page));
        listParams.put("limit", String.valueOf(limit));
        // The statistics stream must come first, because HistoryZipFunction reads its first
        // argument as the date response. If either request fails, zip ends with that error and the
        // other reply is dropped.
        Observable.zip(loader.api.queryStatisticsByTime(dateParams), loader.api.queryOrderList(listParams), new HistoryZipFunction(loader))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
