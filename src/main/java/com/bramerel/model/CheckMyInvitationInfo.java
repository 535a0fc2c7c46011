/*
 * Carries one invitation flag, readable as Serializable or Parcelable.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CheckMyInvitationInfo implements Serializable, Parcelable {
    /**
     * False on a new object until set.
     */
    private boolean isInvitation;

    @Override
    public String toString() {
        return "CheckMyInvitationInfo{" +
                "isInvitation=" + isInvitation +
                '}';
    }

    public boolean isInvitation() {
        return isInvitation;
    }

    public void setInvitation(boolean invitation) {
        isInvitation = invitation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isInvitation ? (byte) 1 : (byte) 0);
    }

    public CheckMyInvitationInfo() {
    }

    protected CheckMyInvitationInfo(Parcel in) {
        // Any non-zero byte reads back as true, matching the 1 written for true.
        this.isInvitation = in.readByte() != 0;
    }

    /**
     * Factory the platform uses to unparcel this type.
     */
    public static final Parcelable.Creator<CheckMyInvitationInfo> CREATOR = new Parcelable.Creator<CheckMyInvitationInfo>() {
        @Override
        public CheckMyInvitationInfo createFromParcel(Parcel source) {
            return new CheckMyInvitationInfo(source);
        }

        @Override
        public CheckMyInvitationInfo[] newArray(int size) {
            return new CheckMyInvitationInfo[size];
        }
    };
}
