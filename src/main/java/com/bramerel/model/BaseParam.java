/*
 * Gathers session and device values through setters and writes them, in declaration order, into a
 * Parcel. It has no getters, so the values are used only through Java serialization or the
 * parcelled form.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Session data handed to H5 pages. The field names are the pages' JSON keys.
 */
public class BaseParam implements Serializable, Parcelable {
    private String exchange;
    private String memberChannel;
    private String memberUnitsNo;
    private String accessToken;
    private String refreshToken;
    private String appKey;
    private String appSecret;
    private String deviceId;
    private String version;

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setMemberChannel(String memberChannel) {
        this.memberChannel = memberChannel;
    }

    public void setMemberUnitsNo(String memberUnitsNo) {
        this.memberUnitsNo = memberUnitsNo;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * The public no-argument constructor lets the object start empty, with every field null, and
     * be filled by the setters.
     */
    public BaseParam() {
    }

    @Override
    public int describeContents() {
        // None of the contents are file descriptors, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine strings are written from exchange through version. A reader must take them back in
        // the same order, and a subclass appends its own fields after these.
        dest.writeString(this.exchange);
        dest.writeString(this.memberChannel);
        dest.writeString(this.memberUnitsNo);
        dest.writeString(this.accessToken);
        dest.writeString(this.refreshToken);
        dest.writeString(this.appKey);
        dest.writeString(this.appSecret);
        dest.writeString(this.deviceId);
        dest.writeString(this.version);
    }
}
