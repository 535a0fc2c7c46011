/*
 * Holds four money figures of a sale record as doubles and carries them through Java serialization
 * or Android parceling. The parcel layout is four writeDouble calls that the protected constructor
 * reads back in the same sequence.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class WineSellRecordInfo implements Serializable, Parcelable {

    /**
     * Each figure is set on its own; the class computes no relation between them, so setting
     * totalPrice leaves totalFee, realPrice and conversionPrice unchanged.
     */
    private double totalPrice;
    private double totalFee;
    private double realPrice;
    private double conversionPrice;

    @Override
    public String toString() {
        return "WineSellRecordInfo{" +
                "totalPrice=" + totalPrice +
                ", totalFee=" + totalFee +
                ", realPrice=" + realPrice +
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

    /**
     * Leaves all four figures at 0.0 until they are set.
     */
    public WineSellRecordInfo() {
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each double takes a fixed eight bytes, so swapping two reads would not throw; totalFee
        // would simply receive realPrice's value and the reverse.
        dest.writeDouble(this.totalPrice);
        dest.writeDouble(this.totalFee);
        dest.writeDouble(this.realPrice);
        dest.writeDouble(this.conversionPrice);
    }

    protected WineSellRecordInfo(Parcel in) {
        this.totalPrice = in.readDouble();
        this.totalFee = in.readDouble();
        this.realPrice = in.readDouble();
        this.conversionPrice = in.readDouble();
    }

    /**
     * Used by the framework, through the required name CREATOR, to rebuild sale records from a
     * parcel.
     */
    public static final Parcelable.Creator<WineSellRecordInfo> CREATOR = new Parcelable.Creator<WineSellRecordInfo>() {
        @Override
        public WineSellRecordInfo createFromParcel(Parcel source) {
            return new WineSellRecordInfo(source);
        }

        @Override
        public WineSellRecordInfo[] newArray(int size) {
            return new WineSellRecordInfo[size];
        }
    };
}
