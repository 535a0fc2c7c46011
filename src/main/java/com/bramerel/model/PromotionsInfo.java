/*
 * Holds a promotion's two URLs, one for an H5 page and one for a logo image, and can be passed
 * between Android components as a Parcel.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PromotionsInfo implements Parcelable {

    private String h5Url;
    private String logoUrl;

    @Override
    public String toString() {
        return "PromotionsInfo{" +
                "h5Url='" + h5Url + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                '}';
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes h5Url and then logoUrl; the Parcel constructor reads them back in that order. A
        // null string survives the round trip as null.
        dest.writeString(h5Url);
        dest.writeString(logoUrl);
    }

    public PromotionsInfo() {}

    protected PromotionsInfo(Parcel in) {
        this.h5Url = in.readString();
        this.logoUrl = in.readString();
    }

    /**
     * Static CREATOR the framework uses to rebuild instances from a Parcel.
     */
    public static final Creator<PromotionsInfo> CREATOR = new Creator<PromotionsInfo>() {
        @Override
        public PromotionsInfo createFromParcel(Parcel source) {
            return new PromotionsInfo(source);
        }

        @Override
        public PromotionsInfo[] newArray(int size) {
            return new PromotionsInfo[size];
        }
    };
}
