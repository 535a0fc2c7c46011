/*
 * Routes an RxJava observer's callbacks. onNext hands each value to accept, and onError sorts the
 * failure by its runtime type into either the ApiException overload or a readable message for
 * onError(String). Subscribe and complete are no-ops, so a subclass supplies only accept and
 * onError(String).
 */
package com.bramerel.sdk;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer for API calls: a value goes to accept, an ApiException to onError(ApiException) and
 * any other failure to onError(String) with a readable message.
 */
public abstract class ApiDefaultObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T value) {
        accept(value);
    }

    @Override
    public void onError(Throwable e) {
        // ApiException and SocketTimeoutException are both IOExceptions, so they must be tested
        // before the IOException branch; placed below it, they would get the generic
        // network-failure message.
        if (e instanceof ApiException) {
            onError((ApiException) e);
        } else if (e instanceof SocketTimeoutException) {
            onError("网络连接超时，请稍后重试");
        } else if (e instanceof HttpException) {
            // The HTTP status is put into the text, so a 503 response becomes "服务器繁忙(503)，请稍后重试".
            onError("服务器繁忙(" + ((HttpException) e).code() + ")，请稍后重试");
        } else if (e instanceof IOException) {
            onError("网络连接失败，请检查网络");
        } else if (e instanceof JsonParseException) {
            onError("数据解析错误");
        } else {
            // A failure of any other type shows its own message, or "请求失败" when it has none.
            onError(e.getMessage() == null ? "请求失败" : e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * By default this drops the error code and passes only the message on; subclasses that need
     * getCode() override this overload.
     */
    public void onError(ApiException e) {
        onError(e.getMessage());
    }

    protected abstract void onError(String message);

    protected abstract void accept(T value);
}
