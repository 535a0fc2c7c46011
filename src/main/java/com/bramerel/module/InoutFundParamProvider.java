/*
 * Assembles an InoutFundParam from build constants, an optional URL, the session token, stored
 * SdkConfig values and the app's version name. get() is get(null), which leaves the URL unset. The
 * fields match JsInteractedFactory's, except that credentials are filled in only when both the
 * token and the config are present.
 */
package com.bramerel.module;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bramerel.ebec.sdk.ApiConstant;
import com.bramerel.ebec.sdk.BuildConfig;
import com.bramerel.ebec.sdk.TokenInfo;
import com.bramerel.model.InoutFundParam;
import com.bramerel.sdk.SdkConfig;
import com.blankj.utilcode.utils.Utils;
import com.rae.swift.RaeSharedPreferences;
import com.rae.swift.session.SessionManager;

public class InoutFundParamProvider {

    public static InoutFundParam get() {
        return get(null);
    }

    public static InoutFundParam get(String url) {
        InoutFundParam inoutFundParam = new InoutFundParam();
        TokenInfo tokenInfo = SessionManager.getDefault().getUserToken();

        inoutFundParam.setExchange(BuildConfig.EXCHANGE);
        inoutFundParam.setUrl(url);
        inoutFundParam.setMemberChannel(BuildConfig.MEMBER_CHANNEL);
        inoutFundParam.setMemberUnitsNo(BuildConfig.MEMBER_UNITS_NO);
        SdkConfig config = new RaeSharedPreferences(Utils.getContext()).create(SdkConfig.class);

        // Token and config are required together here, so a logged-out user also gets no app key,
        // secret or device id.
        if (tokenInfo != null && config != null) {
            inoutFundParam.setAccessToken(tokenInfo.getAccessToken());
            inoutFundParam.setRefreshToken(tokenInfo.getRefreshToken());
            // A non-null ApiConstant.APP_U_KEY_VALUE takes precedence over the stored app key.
            inoutFundParam.setAppKey(null == ApiConstant.APP_U_KEY_VALUE ? config.getAppKey() : ApiConstant.APP_U_KEY_VALUE);
            inoutFundParam.setAppSecret(config.getAppSecret());
            inoutFundParam.setDeviceId(config.getDeviceId());
        }

        try {
            PackageInfo pi = Utils.getContext().getPackageManager().getPackageInfo(Utils.getContext().getPackageName(), PackageManager.GET_META_DATA);
            inoutFundParam.setVersion(pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return inoutFundParam;
    }
}
