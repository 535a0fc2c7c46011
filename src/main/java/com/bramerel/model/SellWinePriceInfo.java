/*
 * Carries a price breakdown for selling wine: the fee, the net price, the gross price and a
 * converted price, all stored as doubles. Nothing here computes one value from another. Any
 * relation between them holds only if whoever fills the object through the setters or a Parcel
 * keeps it.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SellWinePriceInfo implements Serializable, Parcelable {

    private double totalFee;//手续费
    private double realPrice;//实际价格（减去手续费后的）
    private double totalPrice;//总价格（包含手续费）
    private double conversionPrice;//人民币转化的价格

    @Override
    public String toString() {
        return "SellWinePriceInfo{" +
                "totalFee=" + totalFee +
                ", realPrice=" + realPrice +
                ", totalPrice=" + totalPrice +
                ", conversionPrice=" + conversionPrice +
                '}';
    }

    public double getConversionPrice() {
        return conversionPrice;
    }

    public void setConversionPrice(double conversionPrice) {
        this.conversionPrice = conversionPrice;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public SellWinePriceInfo() {
    }

    /**
     * Zero means no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four doubles are written in field order, and the Parcel constructor reads them back
        // in the same order. Because all four share one type, swapping two lines here would swap
        // the values without any error.
        dest.writeDouble(this.totalFee);
        dest.writeDouble(this.realPrice);
        dest.writeDouble(this.totalPrice);
        dest.writeDouble(this.conversionPrice);
    }

    protected SellWinePriceInfo(Parcel in) {
        this.totalFee = in.readDouble();
        this.realPrice = in.readDouble();
        this.totalPrice = in.readDouble();
        this.conversionPrice = in.readDouble();
    }

    /**
     * Static CREATOR the framework uses to turn a Parcel back into a SellWinePriceInfo.
     */
    public static final Creator<SellWinePriceInfo> CREATOR = new Creator<SellWinePriceInfo>() {
        @Override
        public SellWinePriceInfo createFromParcel(Parcel source) {
            return new SellWinePriceInfo(source);
        }

        @Override
        public SellWinePriceInfo[] newArray(int size) {
            return new SellWinePriceInfo[size];
        }
    };
}
