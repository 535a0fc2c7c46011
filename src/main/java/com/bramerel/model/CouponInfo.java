/*
 * Holds a coupon's id, type and face value. Objects are built through the no-argument constructor
 * or rebuilt from a Parcel, and are passed between components as a Parcelable.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A trade coupon; it covers an order whose quantity equals its face value.
 */
public class CouponInfo implements Parcelable {
    private String couponId;
    private int couponType;
    private int faceValue;

    public String getCouponId() {
        return couponId;
    }

    public int getCouponType() {
        return couponType;
    }

    /**
     * An int, so face values are whole numbers.
     */
    public int getFaceValue() {
        return faceValue;
    }

    public CouponInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order couponId, couponType, faceValue must match the read order in the Parcel
        // constructor.
        dest.writeString(this.couponId);
        dest.writeInt(this.couponType);
        dest.writeInt(this.faceValue);
    }

    protected CouponInfo(Parcel in) {
        this.couponId = in.readString();
        this.couponType = in.readInt();
        this.faceValue = in.readInt();
    }

    /**
     * Android rebuilds coupons and arrays of them from a Parcel through this static CREATOR.
     */
    public static final Parcelable.Creator<CouponInfo> CREATOR = new Parcelable.Creator<CouponInfo>() {
        @Override
        public CouponInfo createFromParcel(Parcel source) {
            return new CouponInfo(source);
        }

        @Override
        public CouponInfo[] newArray(int size) {
            return new CouponInfo[size];
        }
    };
}
