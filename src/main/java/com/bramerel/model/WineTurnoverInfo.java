/*
 * Holds one wine cabinet movement in read-only fields and can be carried between screens as a
 * Parcelable, nested sale and pick-up records included. writeToParcel and the Parcel constructor
 * must list the same fields in the same order with matching types, since a Parcel holds no names
 * and one slip shifts every later read.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A wine cabinet movement. type is IN or OUT; orderType is ASSET_OUT_STORAGE (pick-up),
 * ASSET_OPEN_BET (detained for a game) or ASSET_SELL. priceContent is set for sales and
 * logisticsContent for pick-ups.
 */
public class WineTurnoverInfo implements Parcelable {
    private String orderId;
    private String type;
    private String orderType;
    private String pic;
    private String assetName;
    private double price;
    private int num;
    private String remark;
    private String time;
    private WineSellRecordInfo priceContent;
    private WinePickUpRecordInfo logisticsContent;

    public String getOrderId() {
        return orderId;
    }

    public String getType() {
        return type;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPic() {
        return pic;
    }

    public String getAssetName() {
        return assetName;
    }

    public double getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    public String getRemark() {
        return remark;
    }

    public String getTime() {
        return time;
    }

    public WineSellRecordInfo getPriceContent() {
        return priceContent;
    }

    public WinePickUpRecordInfo getLogisticsContent() {
        return logisticsContent;
    }

    /**
     * Declared because the Parcel constructor would otherwise remove the implicit no-argument one.
     */
    public WineTurnoverInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.type);
        dest.writeString(this.orderType);
        dest.writeString(this.pic);
        dest.writeString(this.assetName);
        // On the read side, price and num use readDouble and readInt at the same positions; a
        // String read here would misalign the rest.
        dest.writeDouble(this.price);
        dest.writeInt(this.num);
        dest.writeString(this.remark);
        dest.writeString(this.time);
        // writeParcelable records the class name first, so a null priceContent or logisticsContent
        // is written and reads back as null.
        dest.writeParcelable(this.priceContent, flags);
        dest.writeParcelable(this.logisticsContent, flags);
    }

    protected WineTurnoverInfo(Parcel in) {
        this.orderId = in.readString();
        this.type = in.readString();
        this.orderType = in.readString();
        this.pic = in.readString();
        this.assetName = in.readString();
        this.price = in.readDouble();
        this.num = in.readInt();
        this.remark = in.readString();
        this.time = in.readString();
        // Each nested read passes its own class's loader so the platform can find that type's
        // CREATOR.
        this.priceContent = in.readParcelable(WineSellRecordInfo.class.getClassLoader());
        this.logisticsContent = in.readParcelable(WinePickUpRecordInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<WineTurnoverInfo> CREATOR = new Parcelable.Creator<WineTurnoverInfo>() {
        @Override
        public WineTurnoverInfo createFromParcel(Parcel source) {
            return new WineTurnoverInfo(source);
        }

        @Override
        public WineTurnoverInfo[] newArray(int size) {
            // Only sizes the array; its slots stay null until filled.
            return new WineTurnoverInfo[size];
        }
    };
}
