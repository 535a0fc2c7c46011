/*
 * Describes one wine asset entry: name, price, type code, bottle count, picture name, a validity
 * flag and a local temporary count. It can be moved either by Java serialization or by Android
 * parceling. The constants name the values used for the validity flag and for the two operation
 * kinds.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Serializable picks up every non-static, non-transient field automatically, while the Parcelable
 * path lists fields by hand. A field added here is serialized at once but is lost in parcels until
 * writeToParcel and the Parcel constructor both handle it.
 */
public class WineCabinetDetailInfo implements Serializable, Parcelable {
    public static final int VALID = 1;//是否有效，0-无效 1-有效
    public static final int UN_VALID = 0;//是否有效，0-无效 1-有效
    public static final int TYPE_PICK_UP = 0;//提酒操作
    public static final int TYPE_SELL = 1;//卖酒操作

    private String assetName;//": "酒名称",
    /**
     * A binary double, so prices such as 0.1 are approximations and sums may not compare equal to
     * their decimal expectation.
     */
    private double price;//": "当前价格",
    private String assetType;//": "酒的标号",
    private int assetNum;//": "当前这个回合多少瓶",
    private String pic;//": "酒图名称"
    /**
     * A plain int with no check, so any value, not only VALID or UN_VALID, is stored and parceled
     * as given.
     */
    private int valid;//": "是否有效"
    /**
     * Parceled and serialized like the other fields, so a copy carries whatever local count was
     * set at the time.
     */
    private int tempCount;//本地酒类临时数量，需要刷新数据

    @Override
    public String toString() {
        return "WineCabinetDetailInfo{" +
                "assetName='" + assetName + '\'' +
                ", price=" + price +
                ", assetType='" + assetType + '\'' +
                ", assetNum=" + assetNum +
                ", pic='" + pic + '\'' +
                ", valid=" + valid +
                ", tempCount=" + tempCount +
                '}';
    }

    public int getTempCount() {
        return tempCount;
    }

    public void setTempCount(int tempCount) {
        this.tempCount = tempCount;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public int getAssetNum() {
        return assetNum;
    }

    public void setAssetNum(int assetNum) {
        this.assetNum = assetNum;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }


    public WineCabinetDetailInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence defines the parcel layout and must match the reads in the Parcel
        // constructor one for one.
        dest.writeString(this.assetName);
        dest.writeDouble(this.price);
        dest.writeString(this.assetType);
        dest.writeInt(this.assetNum);
        dest.writeString(this.pic);
        dest.writeInt(this.valid);
        dest.writeInt(this.tempCount);
    }

    protected WineCabinetDetailInfo(Parcel in) {
        this.assetName = in.readString();
        this.price = in.readDouble();
        this.assetType = in.readString();
        this.assetNum = in.readInt();
        this.pic = in.readString();
        this.valid = in.readInt();
        // Read last to match the final write; skipping it would leave the parcel position off for
        // any data that follows.
        this.tempCount = in.readInt();
    }

    /**
     * Looked up by the framework under the exact name CREATOR to rebuild instances and arrays.
     */
    public static final Parcelable.Creator<WineCabinetDetailInfo> CREATOR = new Parcelable.Creator<WineCabinetDetailInfo>() {
        @Override
        public WineCabinetDetailInfo createFromParcel(Parcel source) {
            return new WineCabinetDetailInfo(source);
        }

        @Override
        public WineCabinetDetailInfo[] newArray(int size) {
            return new WineCabinetDetailInfo[size];
        }
    };
}
