package app.qrcode.records;

import app.net.BaseObserver;

import java.util.Map;

/**
 * Each time it is invoked it starts both the statistics request and the recent-records request.
 */
public class DateRecordsConsumer implements e.a.a0.f_2 {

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
     * The incoming value is ignored. Both requests share one params map and neither waits for the
     * other, so their results may arrive in either order.
     */
    @Override
    public void a(Object aLong) {
        loader.api.queryStatisticsByTime(params)
                .subscribeOn(e.a.f0.a_2.b)
                .unsubscribeOn(e.a.f0.a_2.b)
                .observeOn(e.a.x.a.a_2.a())
                .subscribe(recordsCallback);

        loader.api.queryRecentRecords(params)
                .subscribeOn(e.a.f0.a_2.b)
                .unsubscribeOn(e.a.f0.a_2.b)
                .observeOn(e.a.x.a.a_2.a())
                .subscribe(queryDateCallback);
    }
}
