/*
 * Holds one advertisement entry: function code, position index, member unit number, H5 page URL
 * and logo URL, with getters, setters and a toString of all five fields. It can travel as
 * Serializable or as Parcelable.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AdContent implements Serializable, Parcelable{
    private String functionCode;
    private int index;
    private String memberUnitsNo;
    private String h5Url;
    private String logoUrl;

    public String getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    public String getMemberUnitsNo() {
        return memberUnitsNo;
    }

    public void setMemberUnitsNo(String memberUnitsNo) {
        this.memberUnitsNo = memberUnitsNo;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "AdContent{" +
                "functionCode='" + functionCode + '\'' +
                ", index=" + index +
                ", memberUnitsNo='" + memberUnitsNo + '\'' +
                ", h5Url='" + h5Url + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                '}';
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    /**
     * Leaves every field null or 0, for code that fills it through setters.
     */
    public AdContent() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is functionCode, index, memberUnitsNo, h5Url, logoUrl; the Parcel
        // constructor reads in exactly this order, so adding or moving a field must change both.
        dest.writeString(this.functionCode);
        dest.writeInt(this.index);
        dest.writeString(this.memberUnitsNo);
        dest.writeString(this.h5Url);
        dest.writeString(this.logoUrl);
    }

    /**
     * Rebuilds from a parcel written by writeToParcel; reading out of order would shift values
     * into the wrong fields.
     */
    protected AdContent(Parcel in) {
        this.functionCode = in.readString();
        this.index = in.readInt();
        this.memberUnitsNo = in.readString();
        this.h5Url = in.readString();
        this.logoUrl = in.readString();
    }

    /**
     * Parcel factory the platform looks up by the name CREATOR when unparcelling.
     */
    public static final Parcelable.Creator<AdContent> CREATOR = new Parcelable.Creator<AdContent>() {
        @Override
        public AdContent createFromParcel(Parcel source) {
            return new AdContent(source);
        }

        @Override
        public AdContent[] newArray(int size) {
            return new AdContent[size];
        }
    };
}
