/*
 * Makes an API observable subscribe on the io scheduler and emit on the Android main thread. It
 * also records each subscription's Disposable in a CompositeDisposable kept per tag. create only
 * attaches the hook, so nothing is recorded until something subscribes. dispose(tag) takes the
 * tag's group out of the map and disposes it.
 */
package com.bramerel.sdk;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs API observables on the io scheduler with results on the main thread, and keeps each
 * subscription under a tag so dispose(tag) can cancel them all.
 */
public final class RxObservable {
    /**
     * Shared by every caller and every thread, so it is touched only inside the synchronized add
     * and dispose.
     */
    private static final Map<String, CompositeDisposable> sDisposables = new HashMap<>();

    private RxObservable() {
    }

    public static <T> Observable<T> create(Observable<T> observable, final String tag) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // This runs at each subscription, so an observable from create that is
                        // subscribed twice adds two disposables under its tag.
                        add(tag, disposable);
                    }
                });
    }

    private static synchronized void add(String tag, Disposable disposable) {
        CompositeDisposable disposables = sDisposables.get(tag);
        if (disposables == null) {
            disposables = new CompositeDisposable();
            sDisposables.put(tag, disposables);
        }
        disposables.add(disposable);
    }

    public static synchronized void dispose(String tag) {
        // Removing the group before disposing it means a later subscription under the same tag
        // starts a fresh CompositeDisposable. A disposed composite would dispose anything added to
        // it at once.
        CompositeDisposable disposables = sDisposables.remove(tag);
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
