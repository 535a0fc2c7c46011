/*
 * Drives an IPageView through a paged request. start asks for page 1 and loadMore asks for the
 * page after the last one that returned items. Each load disposes the running request before
 * subscribing to the subclass's observable. Page 1 replaces the gathered list and later pages
 * append to it. Empty or failed results end in onEmptyData on page 1 and in onNoMoreData after it.
 */
package com.bramerel.basic.module.observer;

import com.bramerel.basic.IPageView;
import com.bramerel.sdk.ApiDefaultObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Pages of {@link #PAGE_SIZE} items from page 1 on, gathered into one list for the view; a page
 * shorter than that is the last one.
 */
public abstract class PageDataObservable<T> extends PageObservable<T> {

    public static final int PAGE_SIZE = 20;

    private final IPageView<T> mView;
    private final List<T> mDataList = new ArrayList<>();
    /**
     * Last page that returned items; it stays 0 until a page succeeds, so loadMore before then
     * asks for page 1.
     */
    private int mPage;
    private Disposable mDisposable;

    public PageDataObservable(IPageView<T> view) {
        mView = view;
    }

    protected abstract Observable<List<T>> onCreateObserver(int page);

    @Override
    public void start() {
        load(1);
    }

    @Override
    public void loadMore() {
        // mPage moves only on a non-empty page, so after an empty or failed page loadMore asks for
        // the same page again.
        load(mPage + 1);
    }

    private void load(final int page) {
        // Only one request runs at a time, so an older page cannot land after a newer one.
        destroy();
        onCreateObserver(page).subscribe(new ApiDefaultObserver<List<T>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            protected void onError(String message) {
                if (page == 1) {
                    mView.onEmptyData(message);
                } else {
                    onNoMoreData();
                }
            }

            @Override
            protected void accept(List<T> list) {
                if (page == 1) {
                    mDataList.clear();
                }
                if (list == null || list.isEmpty()) {
                    if (page == 1) {
                        mView.onEmptyData("没有数据");
                    } else {
                        onNoMoreData();
                    }
                    return;
                }
                mPage = page;
                mDataList.addAll(list);
                // The view gets a copy, so later pages appended to mDataList do not change a list
                // it already holds.
                onLoadDataComplete(new ArrayList<>(mDataList));
                // Example: 20 items leave more to load and 13 items end the list. A last page of
                // exactly 20 takes one more load, which comes back empty and ends it.
                if (list.size() < PAGE_SIZE) {
                    onNoMoreData();
                }
            }
        });
    }

    protected void onNoMoreData() {
        mView.onNoMoreData();
    }

    protected void onLoadDataComplete(List<T> dataList) {
        mView.onLoadData(dataList);
    }

    @Override
    public void destroy() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
