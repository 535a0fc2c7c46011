/*
 * Holds one game order record as a plain bean that can be serialized by Java or passed between
 * Android components as a Parcel. Fields are filled through setters or by the Parcel constructor.
 * writeToParcel and that constructor must handle the fields in the same order, because a Parcel
 * carries no field names. The creation time is also exposed through getDate for the DateInfo
 * interface.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GameOrderInfo implements Serializable, Parcelable, DateInfo {

    /**
     * Kept as the raw long it was given; nothing in this class converts or checks its unit.
     */
    private long createTime;//创建时间
    private String challengeType;//挑战状态
    private String assetType;//资产类型
    private String gameNo;//资产代码
    private String gameName;//本场游戏的名称
    private double assetPrice;//资产价格
    private int assetNum;//购买数量
    private String h5Url;

    @Override
    public String toString() {
        return "GameOrderInfo{" +
                "createTime=" + createTime +
                ", challengeType='" + challengeType + '\'' +
                ", assetType='" + assetType + '\'' +
                ", gameNo='" + gameNo + '\'' +
                ", gameName='" + gameName + '\'' +
                ", assetPrice=" + assetPrice +
                ", assetNum=" + assetNum +
                ", h5Url='" + h5Url + '\'' +
                '}';
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public int getAssetNum() {
        return assetNum;
    }

    public void setAssetNum(int assetNum) {
        this.assetNum = assetNum;
    }

    public String getChallengeType() {
        return challengeType;
    }

    public void setChallengeType(String challengeType) {
        this.challengeType = challengeType;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public String getGameNo() {
        return gameNo;
    }

    public void setGameNo(String gameNo) {
        this.gameNo = gameNo;
    }

    public double getAssetPrice() {
        return assetPrice;
    }

    public void setAssetPrice(double assetPrice) {
        this.assetPrice = assetPrice;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public GameOrderInfo() {}

    /**
     * Satisfies DateInfo by returning createTime unchanged, so code working through that interface
     * gets the same value as getCreateTime.
     */
    @Override
    public long getDate() {
        return createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a long, four strings, a double, an int, then a string. The Parcel
        // constructor below reads in exactly this order, so a new field must be added at the same
        // position in both places.
        dest.writeLong(this.createTime);
        dest.writeString(this.challengeType);
        dest.writeString(this.assetType);
        dest.writeString(this.gameNo);
        dest.writeString(this.gameName);
        dest.writeDouble(this.assetPrice);
        dest.writeInt(this.assetNum);
        dest.writeString(this.h5Url);
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. Each read must match the type
     * and position of its write, or every later field comes back shifted.
     */
    protected GameOrderInfo(Parcel in) {
        this.createTime = in.readLong();
        this.challengeType = in.readString();
        this.assetType = in.readString();
        this.gameNo = in.readString();
        this.gameName = in.readString();
        this.assetPrice = in.readDouble();
        this.assetNum = in.readInt();
        this.h5Url = in.readString();
    }

    /**
     * The Parcelable contract requires this static CREATOR; the framework looks it up to turn a
     * Parcel back into an object or to allocate a typed array.
     */
    public static final Parcelable.Creator<GameOrderInfo> CREATOR = new Parcelable.Creator<GameOrderInfo>() {
        @Override
        public GameOrderInfo createFromParcel(Parcel source) {
            return new GameOrderInfo(source);
        }

        @Override
        public GameOrderInfo[] newArray(int size) {
            return new GameOrderInfo[size];
        }
    };
}
