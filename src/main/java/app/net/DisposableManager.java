/*
 * Keeps a process-wide map from string tags to RxJava Disposables, so requests can be cancelled by
 * tag or all at once. TaggedObserver adds and removes entries, and the base observers call
 * disposeAll on session errors.
 */
package app.net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class DisposableManager {

    public static Map<String, Disposable> disposables;
    public static DisposableManager instance;

    /**
     * Replaces the static map on each construction. getInstance builds the object once, so the map
     * exists after the first getInstance call.
     */
    public DisposableManager() {
        disposables = new HashMap<>();
    }

    public static DisposableManager getInstance() {
        if (instance == null) {
            synchronized (DisposableManager.class) {
                if (instance == null) {
                    instance = new DisposableManager();
                }
            }
        }
        return instance;
    }


    public void disposeAll() {
        if (disposables.isEmpty()) {
            return;
        }
        // iterate over a copy, dispose() removes entries from the map
        for (String key : new ArrayList<>(disposables.keySet())) {
            dispose(key);
        }
    }

    public void dispose(String tag) {
        if (disposables.isEmpty()) {
            return;
        }

        // An unknown tag is ignored; a found one is disposed and then dropped from the map.
        Disposable d = disposables.get(tag);
        if (d == null) {
            return;
        }
        d.dispose();
        disposables.remove(tag);
    }


    public void removeDisposable(String tag) {
        if (disposables.isEmpty()) {
            return;
        }
        disposables.remove(tag);
    }
}
