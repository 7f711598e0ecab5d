package com.sp.android_common.base;

import java.lang.ref.WeakReference;

/**
 * Presenter base. The view is held weakly and getView() answers null once the view is detached,
 * so callbacks that arrive after the screen has gone are dropped by checking for null.
 */
public class BasePresenter<V> {

    public WeakReference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }
}
