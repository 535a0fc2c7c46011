package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Session data plus the page url and fund password, for the recharge and withdraw pages.
 */
public class InoutFundParam extends BaseParam implements Serializable, Parcelable {
    private String url;
    private String fundPassword;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFundPassword(String fundPassword) {
        this.fundPassword = fundPassword;
    }

    public InoutFundParam() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.url);
        dest.writeString(this.fundPassword);
    }
}
