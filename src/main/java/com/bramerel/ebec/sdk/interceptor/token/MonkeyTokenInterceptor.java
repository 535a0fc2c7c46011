/*
 * Token handling backed by the default SessionManager, which holds the stored TokenInfo. Responses
 * are classified by the JSON "code" field, refreshes go through ITokenApi, and retries get a
 * rewritten Access-Token header. After the base class finishes, it saves any tokens the server
 * sent in the Access-Token and Refresh-Token response headers. It is its own listener: a failed
 * refresh clears the session and posts TokenEvent, and a successful one posts
 * RefreshTokenSuccessEvent on EventBus. A refresh counts as successful only when the stored access
 * token has changed once the refresh call returns.
 */
package com.bramerel.ebec.sdk.interceptor.token;

import android.text.TextUtils;

import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.ITokenApi;
import com.bramerel.ebec.sdk.TokenInfo;
import com.bramerel.model.event.RefreshTokenSuccessEvent;
import com.bramerel.sdk.ApiException;
import com.bramerel.sdk.TokenEvent;
import com.blankj.utilcode.utils.LogUtils;
import com.rae.swift.session.SessionManager;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;

public class MonkeyTokenInterceptor extends BasicTokenInterceptor implements OnTokenInterceptorListener {

    private SessionManager mSessionManager;
    /**
     * Created lazily on the first refresh.
     */
    private ITokenApi mTokenApi;

    public MonkeyTokenInterceptor() {
        mSessionManager = SessionManager.getDefault();
        // Registers itself, so both callbacks below always fire.
        setOnTokenInterceptorListener(this);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Runs the base logic first, so the headers read below come from the final response,
        // including a retried one.
        Response response = super.intercept(chain);
        String accessToken = response.header("Access-Token");
        String refreshToken = response.header("Refresh-Token");

        // Both headers present: the stored token pair is replaced entirely.
        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken)) {
            LogUtils.e(TAG, "保存登录下发的accessToken以及refreshToken");
            mSessionManager.setUserToken(new TokenInfo(accessToken, refreshToken));
        }

        /* 保存重新刷新下发的accessToken*/
        if (TextUtils.isEmpty(refreshToken) && !TextUtils.isEmpty(accessToken)) {
            LogUtils.e(TAG, "保存重新刷下发的accessToken");
            TokenInfo info = mSessionManager.getUserToken();
            if(info != null){
                info.setAccessToken(accessToken);
                mSessionManager.setUserToken(info);
            }
        }

        return response;
    }

    @Override
    public boolean isValidToken(Request request,Response response, String responseStr) throws Exception {
        // A body that is not JSON throws here, and the base class turns that into an IOException.
        JSONObject jsonObject = new JSONObject(responseStr);
        // A missing "code" gives null, which matches none of the error codes below, so the token
        // counts as valid.
        String code = jsonObject.has("code") ? jsonObject.getString("code") : null;

        /* 保存重新刷新下发的accessToken*/
        if (TextUtils.equals("SUCCESS", code)&&jsonObject.has("accessToken")) {
                TokenInfo info = mSessionManager.getUserToken();
                if(info == null)
                    info = new TokenInfo();
                info.setAccessToken(jsonObject.getString("accessToken"));
                mSessionManager.setUserToken(info);
        }
        // When the request carries the Refresh-Token-API header, an access-token error throws
        // instead of returning false. A refresh request is then reported as an error rather than
        // starting another refresh.
        if ("ACCESS_TOKEN_ERROR".equalsIgnoreCase(code)&& !TextUtils.isEmpty(request.header("Refresh-Token-API"))) {
            LogUtils.e(TAG, "刷新token的接口返回正常200，但是业务上错误。accessToken错误"  +request.header("Refresh-Token-API"));
            throw new ApiException(jsonObject.getString("message"));
        }
        // Matched case-sensitively, unlike ACCESS_TOKEN_ERROR, which ignores case.
        if (TextUtils.equals(code, "REFRESH_TOKEN_ERROR")) {
            LogUtils.e(TAG, "刷新token的接口返回正常200，但是业务上错误。refreshToken错误");
            throw new ApiException(jsonObject.getString("message"));
        }
        // Only ACCESS_TOKEN_ERROR, in any case, makes the token invalid. Every other code, or
        // none, counts as valid.
        return !"ACCESS_TOKEN_ERROR".equalsIgnoreCase(code);
    }

    @Override
    public boolean refreshToken(String responseStr){
        boolean success = false;
        // Not null-checked. The base class calls this only when getCurrentAccessToken returned a
        // non-empty value, which needs a stored TokenInfo.
        TokenInfo tokenInfo = mSessionManager.getUserToken();
        String oldAccessToken = tokenInfo.getAccessToken();
        if(mTokenApi == null)
            mTokenApi = ApiFactory.getInstance().getTokenApi();
        LogUtils.e(TAG, "token刷新开始");
        Call<TokenInfo> call = mTokenApi.refreshToken(tokenInfo.getRefreshToken());
        try {
            // The returned response is ignored. Success is judged below only from what the session
            // holds afterwards.
            call.execute();
        }catch (IOException ie){
            LogUtils.e(TAG, "调接口刷新Call<TokenInfo> call = mTokenApi.refreshToken(tokenInfo.getRefreshToken())失败:"+ie.getMessage());
            // A network failure returns false, so the base class reports the refresh as failed.
            return success;
        }
        LogUtils.e(TAG, "token刷新结束");

        TokenInfo newTokenInfo = mSessionManager.getUserToken();
        if(newTokenInfo!=null){
            String newToken = newTokenInfo.getAccessToken();
            // For example, with old "a" and stored "b" after the call, the refresh succeeds. With
            // "a" still stored, or an empty token, it fails.
            if(!TextUtils.isEmpty(newToken) && !oldAccessToken.equals(newToken) )
                success = true;
        }
        return success;
    }

    @Override
    public void retryRequest(Request.Builder newBuilder, String newAccessToken) throws IOException {
        LogUtils.e(TAG, "成功刷新token,重新发请求");
        // Removes the old header before adding, so the retried request carries exactly one
        // Access-Token.
        newBuilder.removeHeader("Access-Token").addHeader("Access-Token", newAccessToken);
    }

    @Override
    public synchronized String getCurrentAccessToken() {
        TokenInfo tokenInfo = mSessionManager.getUserToken();
        return tokenInfo == null ? null : tokenInfo.getAccessToken();
    }

    @Override
    public void onRefreshAccessTokenFailed() {
        //清除刷新失败的token
        SessionManager.getDefault().clear();
        // Posted so that other code can react to the lost session.
        EventBus.getDefault().post(new TokenEvent());
    }

    @Override
    public void onRefreshAccessTokenSuccess() {
        EventBus.getDefault().post(new RefreshTokenSuccessEvent());
    }
}
