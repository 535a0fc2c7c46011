/*
 * Holds one pick-up record made of six strings: logistics number and name, receiver name, address
 * and mobile, and a status. It supports both Java serialization and Android parceling. The parcel
 * format is six writeString calls, which the protected constructor reads back in the same order
 * when the static CREATOR invokes it.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or renaming
 * a field changes it, and data serialized under the old shape then fails to deserialize.
 */
public class WinePickUpRecordInfo implements Serializable, Parcelable {

    private String logisticsnum;
    private String receivingname;
    /**
     * Status is free text; nothing here maps it to fixed values.
     */
    private String status;
    private String receivingaddress;
    /**
     * Kept as a String, so leading zeros or a plus sign in the number are preserved.
     */
    private String receivingmobile;
    private String logisticsname;

    @Override
    public String toString() {
        return "WinePickUpRecordInfo{" +
                "logisticsnum='" + logisticsnum + '\'' +
                ", receivingname='" + receivingname + '\'' +
                ", status='" + status + '\'' +
                ", receivingaddress='" + receivingaddress + '\'' +
                ", receivingmobile='" + receivingmobile + '\'' +
                ", logisticsname='" + logisticsname + '\'' +
                '}';
    }

    public String getLogisticsnum() {
        return logisticsnum;
    }

    public void setLogisticsnum(String logisticsnum) {
        this.logisticsnum = logisticsnum;
    }

    public String getReceivingname() {
        return receivingname;
    }

    public void setReceivingname(String receivingname) {
        this.receivingname = receivingname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReceivingaddress() {
        return receivingaddress;
    }

    public void setReceivingaddress(String receivingaddress) {
        this.receivingaddress = receivingaddress;
    }

    public String getReceivingmobile() {
        return receivingmobile;
    }

    public void setReceivingmobile(String receivingmobile) {
        this.receivingmobile = receivingmobile;
    }

    public String getLogisticsname() {
        return logisticsname;
    }

    public void setLogisticsname(String logisticsname) {
        this.logisticsname = logisticsname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is a String, so a mismatch in write and read sequence would not fail; it
        // would silently swap values, for example putting the receiver name into logisticsnum.
        dest.writeString(this.logisticsnum);
        dest.writeString(this.receivingname);
        dest.writeString(this.status);
        dest.writeString(this.receivingaddress);
        dest.writeString(this.receivingmobile);
        dest.writeString(this.logisticsname);
    }

    /**
     * Leaves all six fields null until the setters fill them.
     */
    public WinePickUpRecordInfo() {
    }

    protected WinePickUpRecordInfo(Parcel in) {
        // readString gives back null for any field that was written as null.
        this.logisticsnum = in.readString();
        this.receivingname = in.readString();
        this.status = in.readString();
        this.receivingaddress = in.readString();
        this.receivingmobile = in.readString();
        this.logisticsname = in.readString();
    }

    /**
     * Found by the framework under the name CREATOR to rebuild records and allocate arrays of
     * them.
     */
    public static final Parcelable.Creator<WinePickUpRecordInfo> CREATOR = new Parcelable.Creator<WinePickUpRecordInfo>() {
        @Override
        public WinePickUpRecordInfo createFromParcel(Parcel source) {
            return new WinePickUpRecordInfo(source);
        }

        @Override
        public WinePickUpRecordInfo[] newArray(int size) {
            return new WinePickUpRecordInfo[size];
        }
    };
}
