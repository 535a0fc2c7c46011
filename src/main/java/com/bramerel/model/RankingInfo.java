/*
 * Adds a closing price, read from the JSON key closePrice, to a product and derives change values
 * from it. Its parcel data follows the ProductInfo part.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RankingInfo extends ProductInfo {

    @SerializedName("closePrice")
    private double close;

    public double getClose() {
        return close;
    }

    public void setClose(double close) {
        this.close = close;
    }

    //涨跌幅
    public double getScopePercent(){
        // lastPrice 105 and close 100 give 0.05; a lastPrice of 0 returns 0 without dividing.
        return getLastPrice() != 0 ? ((getLastPrice() - close)/close) : 0;
    }

    // 涨跌额
    public double getScope(){
        return (getLastPrice() - close) / 100.0;
    }

    public RankingInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Calls super first so that the ProductInfo values occupy the leading positions the Parcel
        // constructor expects before it reads close.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.close);
    }

    protected RankingInfo(Parcel in) {
        super(in);
        this.close = in.readDouble();
    }

    public static final Parcelable.Creator<RankingInfo> CREATOR = new Parcelable.Creator<RankingInfo>() {
        @Override
        public RankingInfo createFromParcel(Parcel source) {
            return new RankingInfo(source);
        }

        @Override
        public RankingInfo[] newArray(int size) {
            return new RankingInfo[size];
        }
    };
}
