/*
 * Holds one ranking row as two display strings that can travel in a Parcel. Equality and hash both
 * use both fields and treat null as a value, so they agree in hashed collections.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of the home page's overall ranking: the user and the amount, both as display text.
 * Rows are equal when both texts are, so an unchanged ranking is not redrawn.
 */
public class Rank1Content implements Parcelable {
    private String user;
    private String amount;

    public String getUser() {
        return user;
    }

    public String getAmount() {
        return amount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Rank1Content)) return false;
        Rank1Content that = (Rank1Content) o;
        return (user == null ? that.user == null : user.equals(that.user))
                && (amount == null ? that.amount == null : amount.equals(that.amount));
    }

    @Override
    public int hashCode() {
        // Example: user "a" and amount "b" give 31*97+98 = 3105; a null field counts as 0.
        return 31 * (user == null ? 0 : user.hashCode()) + (amount == null ? 0 : amount.hashCode());
    }

    /**
     * Kept public because declaring the Parcel constructor removes the implicit one.
     */
    public Rank1Content() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written user then amount; the Parcel constructor reads in that same order.
        dest.writeString(this.user);
        dest.writeString(this.amount);
    }

    protected Rank1Content(Parcel in) {
        this.user = in.readString();
        this.amount = in.readString();
    }

    public static final Parcelable.Creator<Rank1Content> CREATOR = new Parcelable.Creator<Rank1Content>() {
        @Override
        public Rank1Content createFromParcel(Parcel source) {
            return new Rank1Content(source);
        }

        @Override
        public Rank1Content[] newArray(int size) {
            return new Rank1Content[size];
        }
    };
}
