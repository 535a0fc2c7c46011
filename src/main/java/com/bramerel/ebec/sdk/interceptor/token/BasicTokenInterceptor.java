/*
 * Sends each request through OkHttp and checks the response body without consuming it. When the
 * subclass judges the token invalid, it refreshes once under a lock shared by every instance and
 * resends the request with the current token. Subclasses supply how the token is read, validated,
 * refreshed and written onto a request builder. The token read before sending is compared with the
 * one read inside the lock, so a request queued behind another request's refresh reuses the new
 * token instead of refreshing again. The listener hears whether a refresh succeeded or failed.
 */
package com.bramerel.ebec.sdk.interceptor.token;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BasicTokenInterceptor implements Interceptor {

    /**
     * Package-private, so the subclass in this package logs under the same tag.
     */
    final static String TAG = "monkey";
    /**
     * Optional; each callback is skipped when it is null.
     */
    private OnTokenInterceptorListener mListener;
    /**
     * Static, so refreshes wait on one lock across all interceptor instances, not one lock per
     * instance.
     */
    private final static Object mLock = new Object();

    /**
     * 设置token拦截事件监听
     * @param listener 事件回调响应
     */
    public void setOnTokenInterceptorListener(OnTokenInterceptorListener listener){
        mListener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        /** 获取到上一个请求token. 再把上一个请求的token和现在的token做比较 */
        String lastAccessToken = getCurrentAccessToken();
        /* 获取请求 */
        Request request = onInterceptRequest(chain.request());
        /* 发起请求 */
        Response response = chain.proceed(request);
        /* 获取返回的数据 */
        String jsonStr = response.peekBody(Long.MAX_VALUE).string();
        try {
            /** 多个接口同时访问时, 可能多个请求都会刷新 token. 需要做校验两次token是否相同再刷新. */
            if (!TextUtils.isEmpty(jsonStr) && !isValidToken(request, response, jsonStr)) {
                LogUtils.e(TAG, "开始排队加锁刷新token");
                synchronized (mLock) {/** 排队期间token可能已被其他请求刷新 */
                    // Re-read inside the lock because another thread may have refreshed or cleared
                    // the token while this one waited.
                    String newToken = getCurrentAccessToken();
                    LogUtils.e(TAG, "进入队列加锁中得到的token");
                    // An empty token here means an earlier refresh failed and the session was
                    // cleared, so no retry is made and the original response is returned.
                    if (TextUtils.isEmpty(newToken)) {
                        LogUtils.e(TAG, "上一条接口刷新token失败了，已清空token，停止刷新token");
                    } else {
                        // Equal tokens mean nobody refreshed yet, so this thread refreshes.
                        // Different tokens mean another request already did, so the code skips
                        // straight to the retry with the newer token.
                        if (newToken.equals(lastAccessToken)) {
                            LogUtils.e(TAG, "前后两个token一致，开始刷新token");
                            boolean success = refreshToken(jsonStr);
                            if (success) {
                                //回调成功事件通知界面token已刷新
                                if (null != mListener) {
                                    mListener.onRefreshAccessTokenSuccess();
                                }
                            } else {
                                LogUtils.e(TAG, "刷新token失败");
                                //回调失败时间通知界面没有权限了，返回重新登录页面
                                if (null != mListener) {
                                    mListener.onRefreshAccessTokenFailed();
                                }
                                // On a failed refresh the original invalid response is returned
                                // without a retry.
                                return response;
                            }
                        }

                        //拿到最新的token
                        Request.Builder newBuilder = request.newBuilder();
                        // Reads the token again so the retry carries the value stored by the
                        // refresh just made or by another thread.
                        retryRequest(newBuilder, getCurrentAccessToken());
                        // Closes the first response before the chain is called a second time,
                        // releasing its body and connection.
                        response.close();
                        response = chain.proceed(newBuilder.build());
                    }
                }
            }
        } catch (Exception e) {
            // 打印错误日志
            Log.e("InterceptorListener", "请求失败:" + request.url() + "\n返回结果：\n" + jsonStr);
            // Any failure, including JSON parsing or the subclass throwing in isValidToken,
            // reaches OkHttp as an IOException, so the call fails instead of crashing.
            throw new IOException(e);
        }

        return response;
    }

    /**
     * 获取当前最新的accessToken
     * @return token
     */
    public abstract String getCurrentAccessToken();

    /**
     * 判断accessToken是否有效
     * @param request 请求
     * @param response 请求返回的response
     * @param responseStr 请求返回的数据
     * @return 是否有效的token
     * @throws Exception 异常
     */
    public abstract boolean isValidToken(Request request, Response response, String responseStr) throws Exception;

    /**
     * 拦截请求
     * @param request 请求
     * @return  拦截后的请求
     */
    Request onInterceptRequest(Request request){return request; }

    /**
     * 刷新token
     * @param responseStr 返回的字符串
     * @return true 刷新成功， false刷新失败
     * @throws IOException IO异常
     */
    public abstract boolean refreshToken(String responseStr) throws IOException;

    /**
     * 重发请求
     * @param newBuilder 请求
     * @param newAccessToken 新的accessToken
     * @throws IOException IO异常
     */
    public abstract void retryRequest(Request.Builder newBuilder, String newAccessToken) throws IOException;


}
