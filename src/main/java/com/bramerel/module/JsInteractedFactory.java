/*
 * Builds the JsInteractedInfo that EasyJsBridge.getBaiscParam serializes to JSON for the H5 page.
 * It holds build constants, session tokens, stored SdkConfig credentials and the app version name.
 * Each call reads the session and preferences again, so the result follows the current login.
 */
package com.bramerel.module;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bramerel.ebec.sdk.ApiConstant;
import com.bramerel.ebec.sdk.BuildConfig;
import com.bramerel.ebec.sdk.TokenInfo;
import com.bramerel.model.JsInteractedInfo;
import com.bramerel.sdk.SdkConfig;
import com.blankj.utilcode.utils.Utils;
import com.rae.swift.RaeSharedPreferences;
import com.rae.swift.session.SessionManager;

public class JsInteractedFactory {
    public static JsInteractedInfo getJsInteractedInfo(Context mActivity) {
        JsInteractedInfo webInfo = new JsInteractedInfo();

        TokenInfo tokenInfo = SessionManager.getDefault().getUserToken();

        webInfo.setExchange(BuildConfig.EXCHANGE);
        webInfo.setMemberChannel(BuildConfig.MEMBER_CHANNEL);
        webInfo.setMemberUnitsNo(BuildConfig.MEMBER_UNITS_NO);
        SdkConfig config = new RaeSharedPreferences(Utils.getContext()).create(SdkConfig.class);
        // Tokens and config are filled independently, so a logged-out user still gets app key,
        // secret and device id, unlike InoutFundParamProvider.
        if (tokenInfo != null) {
            webInfo.setAccessToken(tokenInfo.getAccessToken());
            webInfo.setRefreshToken(tokenInfo.getRefreshToken());
        }

        if (config != null) {
            // A non-null ApiConstant.APP_U_KEY_VALUE overrides the app key from config.
            webInfo.setAppKey(null == ApiConstant.APP_U_KEY_VALUE ? config.getAppKey() : ApiConstant.APP_U_KEY_VALUE);
            webInfo.setAppSecret(config.getAppSecret());
            webInfo.setDeviceId(config.getDeviceId());
        }

        try {
            // Version comes from the application context's package, not the passed context; on
            // lookup failure it stays unset.
            PackageInfo pi = Utils.getContext().getPackageManager().getPackageInfo(Utils.getContext().getPackageName(), PackageManager.GET_META_DATA);
            webInfo.setVersion(pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return webInfo;
    }
}
