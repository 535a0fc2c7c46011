/*
 * Loads turnover records page by page for the view's type. A PageDataObservable subclass builds
 * each page request from the page number and the view's type. When a load completes or there is no
 * more data, it also ends the view's refresh indicator. getWineTurnOver chooses between restarting
 * and loading the next page, and destroy tears down both the base presenter and the pager.
 */
package com.bramerel.ebec.user.wine.turnover;

import android.content.Context;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.basic.module.observer.PageDataObservable;
import com.bramerel.basic.module.observer.PageObservable;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.IUserApi;
import com.bramerel.model.WineTurnoverInfo;

import io.reactivex.Observable;

import java.util.List;

public class WineTurnoverPresenterImpl extends BasicPresenterImpl<WineTurnoverContract.View> implements WineTurnoverContract.Presenter {
    private PageObservable<WineTurnoverInfo> mPageObservable;
    private IUserApi mUserApi;

    public WineTurnoverPresenterImpl(Context context, WineTurnoverContract.View view) {
        super(context, view);
        mUserApi = ApiFactory.getInstance().getUserApi();

        setTag(this.toString());
        // The anonymous subclass adds only the request factory and the refresh-ending hooks to the
        // pager.
        mPageObservable = new PageDataObservable<WineTurnoverInfo>(mView){
            @Override
            protected Observable<List<WineTurnoverInfo>> onCreateObserver(int page) {
                // The type is read on every request, so each page uses the view's current type.
                return createObservable(mUserApi.getWineTurnOver(page, mView.getType()));
            }

            @Override
            protected void onNoMoreData() {
                // Base handling runs first, then the refresh indicator is ended.
                super.onNoMoreData();
                mView.onRefreshComplete();
            }

            @Override
            protected void onLoadDataComplete(List<WineTurnoverInfo> dataList) {
                super.onLoadDataComplete(dataList);
                mView.onRefreshComplete();
            }
        };
    }

    @Override
    public void getWineTurnOver(boolean isLoadMore) {
        // true continues from the current page; false starts again from the first.
        if (isLoadMore) {
            mPageObservable.loadMore();
        } else {
            mPageObservable.start();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The pager is destroyed after the base presenter's own cleanup.
        mPageObservable.destroy();
    }
}
