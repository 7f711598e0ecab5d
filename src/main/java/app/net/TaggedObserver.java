/*
 * Base observer that registers its subscription under a tag so DisposableManager can cancel it,
 * and removes the entry on completion. An empty or null tag skips tracking. onNext does nothing
 * here, and errors show a toast with the network error text.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;

import com.sp.android_common.utils.ResourcesUtils;
import com.sp.android_common.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import my.gov.norlenix.spaymerchant.R;

public abstract class TaggedObserver<T> implements Observer<T> {

    public Context context;
    public String tag;

    public TaggedObserver(String tag, Context context) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (!TextUtils.isEmpty(tag)) {
            // getInstance() creates the shared map on first use
            DisposableManager.getInstance();
            // A second observer with the same tag replaces the earlier entry in the map.
            DisposableManager.disposables.put(tag, d);
        }
    }

    @Override
    public void onNext(T resultBean) {
    }


    @Override
    public void onComplete() {
        if (!TextUtils.isEmpty(tag)) {
            DisposableManager.getInstance().removeDisposable(tag);
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.show(context, ResourcesUtils.resToStr(context, R.string.network_err));
    }
}
