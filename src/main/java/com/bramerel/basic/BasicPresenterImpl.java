/*
 * Base for presenters that hold a view and context. createSubscription-style wrapping happens in
 * createObservable, which moves a request's work to the io scheduler and its results to the main
 * thread, and records each subscription in one shared CompositeDisposable. cancelRequest and
 * destroy read that same set.
 */
package com.bramerel.basic;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Base presenter: requests run on the io scheduler and report on the main thread; every request made
 * through createObservable is disposed by cancelRequest and destroy.
 */
public abstract class BasicPresenterImpl<V extends IPresenterView> implements IPresenter {

    protected V mView;
    protected Context mContext;
    private String mTag;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public BasicPresenterImpl(Context context, V view) {
        mContext = context;
        mView = view;
        // Defaults to the subclass's class name until setTag replaces it.
        mTag = getClass().getName();
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    protected <T> Observable<T> createObservable(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Runs when a subscriber subscribes, so only requests that were actually
                        // subscribed are tracked.
                        mDisposables.add(disposable);
                    }
                });
    }

    @Override
    public void start() {
    }

    protected void cancelRequest() {
        // clear disposes the tracked requests but leaves the composite usable, so later requests
        // can still be added.
        mDisposables.clear();
    }

    @Override
    public void destroy() {
        cancelRequest();
        // Cleared after the requests are disposed, so tracked requests no longer report to it.
        mView = null;
    }
}
