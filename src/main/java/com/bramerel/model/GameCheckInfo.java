/*
 * Carries a game check flag, readable as Parcelable or Serializable.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GameCheckInfo implements Parcelable, Serializable {

    /**
     * Named values for flag: 0, 1 and 2; a new object's flag is 0, the same as GAME_CHECK_NO.
     */
    public static final int GAME_CHECK_NO = 0;
    public static final int GAME_CHECK_HAS = 1;
    public static final int GAME_CHECK_ALREADY = 2;

    private int flag;


    @Override
    public String toString() {
        return "GameCheckInfo{" +
                "flag=" + flag +
                '}';
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single int is the whole parcel payload, read back by the Parcel constructor.
        dest.writeInt(this.flag);
    }

    public GameCheckInfo() {
    }

    protected GameCheckInfo(Parcel in) {
        this.flag = in.readInt();
    }

    /**
     * Factory the platform uses to unparcel this type.
     */
    public static final Parcelable.Creator<GameCheckInfo> CREATOR = new Parcelable.Creator<GameCheckInfo>() {
        @Override
        public GameCheckInfo createFromParcel(Parcel source) {
            return new GameCheckInfo(source);
        }

        @Override
        public GameCheckInfo[] newArray(int size) {
            return new GameCheckInfo[size];
        }
    };
}
