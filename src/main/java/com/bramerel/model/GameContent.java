/*
 * Wraps a single H5 URL and carries it between components as a Parcelable.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A game entry on the home page.
 */
public class GameContent implements Parcelable {
    private String h5Url;

    public String getH5Url() {
        return h5Url;
    }

    public GameContent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The one string written here is the one string the Parcel constructor reads back.
        dest.writeString(this.h5Url);
    }

    protected GameContent(Parcel in) {
        this.h5Url = in.readString();
    }

    /**
     * The static creator through which Android rebuilds the object, or an array of them, from a
     * Parcel.
     */
    public static final Parcelable.Creator<GameContent> CREATOR = new Parcelable.Creator<GameContent>() {
        @Override
        public GameContent createFromParcel(Parcel source) {
            return new GameContent(source);
        }

        @Override
        public GameContent[] newArray(int size) {
            return new GameContent[size];
        }
    };
}
