/*
 * Observes Long results through TaggedObserver, passing only the tag and the context up to it.
 */
package app.qrcode.records;

import android.content.Context;

import app.net.TaggedObserver;

public class LongResultCallback extends TaggedObserver<Long> {

    public LongResultCallback(RecordsPresenter presenter,String tag, Context mContext) {
        super(tag, mContext);
    }
}
