package com.bramerel.basic;

import java.util.List;

/**
 * A view that shows a list loaded page by page.
 */
public interface IPageView<T> {

    /** All the items loaded so far, from the first page on. */
    void onLoadData(List<T> dataList);

    void onNoMoreData();

    void onEmptyData(String message);

    void onLoginExpired();
}
