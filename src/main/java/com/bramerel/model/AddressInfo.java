/*
 * Holds a delivery address that Gson fills and that moves between components as a Parcelable. The
 * default flag is kept as an int and exposed as a boolean.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A delivery address, under the same keys as the address edit form.
 */
public class AddressInfo implements Parcelable {
    private String id;
    /**
     * Gson reads and writes this field under the key receivingName; mobile and fullAddress below
     * are renamed the same way.
     */
    @SerializedName("receivingName")
    private String receiver;
    @SerializedName("receivingMobile")
    private String mobile;
    @SerializedName("receivingAddress")
    private String fullAddress;
    /**
     * 1 for the default address, 0 otherwise.
     */
    private int isDefault;

    public String getId() {
        return id;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    /**
     * Only exactly 1 counts as default; 0 or any other value, such as 2, gives false.
     */
    public boolean isDefault() {
        return isDefault == 1;
    }

    public void setDefault(boolean isDefault) {
        // true stores 1 and false stores 0, so the value survives a round trip through
        // isDefault().
        this.isDefault = isDefault ? 1 : 0;
    }

    public AddressInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, receiver, mobile, fullAddress, isDefault) must match the read order
        // in the Parcel constructor.
        dest.writeString(this.id);
        dest.writeString(this.receiver);
        dest.writeString(this.mobile);
        dest.writeString(this.fullAddress);
        dest.writeInt(this.isDefault);
    }

    protected AddressInfo(Parcel in) {
        this.id = in.readString();
        this.receiver = in.readString();
        this.mobile = in.readString();
        this.fullAddress = in.readString();
        this.isDefault = in.readInt();
    }

    /**
     * Android rebuilds addresses and arrays of them from a Parcel through this static CREATOR.
     */
    public static final Parcelable.Creator<AddressInfo> CREATOR = new Parcelable.Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel source) {
            return new AddressInfo(source);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };
}
