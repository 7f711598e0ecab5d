/*
 * When accept runs, fires two network requests with the same parameter map. A statistics query
 * feeds the date callback, and a recent-records query feeds the records callback. Both run on the
 * IO scheduler and deliver on the Android main thread.
 */
package app.qrcode.records;

import app.net.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class DateRecordsConsumer implements Consumer {

    public final QueryQrCodeLoader loader;
    public final Map params;
    public final BaseObserver recordsCallback;
    public final BaseObserver queryDateCallback;

    public DateRecordsConsumer(QueryQrCodeLoader loader, Map params, BaseObserver recordsCallback, BaseObserver queryDateCallback) {

        this.loader = loader;
        this.params = params;
        this.recordsCallback = recordsCallback;
        this.queryDateCallback = queryDateCallback;
    }

    /**
     * The emitted value is ignored; each emission simply triggers both requests again.
     */
    @Override
    public void accept(Object aLong) {
        loader.api.queryStatisticsByTime(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(queryDateCallback);

        // This request starts right after the first without waiting for it, so the two responses
        // may arrive in either order.
        loader.api.queryRecentRecords(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recordsCallback);
    }
}
