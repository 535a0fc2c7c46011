/*
 * Holds a wine cabinet summary: a total count, a list of detail entries and a total price, and
 * supports both Parcelable and Serializable. The totals are stored exactly as given; nothing here
 * recomputes them from the detail list.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class MyWineCabinetInfo implements Serializable, Parcelable {

    private int totalNum;
    private List<WineCabinetDetailInfo> detail;
    private double totalPrice;

    @Override
    public String toString() {
        return "MyWineCabinetInfo{" +
                "totalNum=" + totalNum +
                ", detail=" + detail +
                ", totalPrice=" + totalPrice +
                '}';
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<WineCabinetDetailInfo> getDetail() {
        return detail;
    }

    public void setDetail(List<WineCabinetDetailInfo> detail) {
        this.detail = detail;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public MyWineCabinetInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is count, list, then price, and the constructor reads in the same order. The
        // detail list is written element by element, so WineCabinetDetailInfo must be Parcelable.
        // A null list comes back as null.
        dest.writeInt(this.totalNum);
        dest.writeTypedList(this.detail);
        dest.writeDouble(this.totalPrice);
    }

    protected MyWineCabinetInfo(Parcel in) {
        this.totalNum = in.readInt();
        this.detail = in.createTypedArrayList(WineCabinetDetailInfo.CREATOR);
        this.totalPrice = in.readDouble();
    }

    /**
     * Static CREATOR the framework uses to rebuild this class from a Parcel.
     */
    public static final Parcelable.Creator<MyWineCabinetInfo> CREATOR = new Parcelable.Creator<MyWineCabinetInfo>() {
        @Override
        public MyWineCabinetInfo createFromParcel(Parcel source) {
            return new MyWineCabinetInfo(source);
        }

        @Override
        public MyWineCabinetInfo[] newArray(int size) {
            return new MyWineCabinetInfo[size];
        }
    };
}
