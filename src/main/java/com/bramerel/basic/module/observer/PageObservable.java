package com.bramerel.basic.module.observer;

/**
 * Loads a list page by page: start() loads the first page again, loadMore() the next one.
 */
public abstract class PageObservable<T> {

    public abstract void start();

    public abstract void loadMore();

    public abstract void destroy();
}
