/*
 * Extends a product with a rank index and a closing price, and derives price-change values by
 * comparing the latest price with that close. Its parcel form is the ProductInfo data followed by
 * index and then closePrice.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Rank2ContentProductInfo extends ProductInfo{

    private int index;
    private double closePrice;

    /**
     * Returns the change as a fraction of the close, not a percentage: lastPrice 110 and
     * closePrice 100 give (110 - 100) / 100 = 0.1. A latest price of exactly 0 short-circuits to 0
     * without dividing.
     */
    public double getScopePercent(){
        return getLastPrice() != 0 ? ((getLastPrice() - closePrice)/closePrice) : 0;
    }

    @Override
    public String toString() {
        return "Rank2ContentProductInfo{" +
                "index=" + index +
                ", closePrice=" + closePrice +
                '}';
    }


    /**
     * The difference is divided by a fixed 100.0, with no check on either price: lastPrice 110 and
     * closePrice 100 give 0.1.
     */
    public double getScope(){
        return (getLastPrice() - closePrice) / 100.0;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public double getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Calls super first so that the ProductInfo values fill the leading positions; the Parcel
        // constructor calls super(in) before reading index and closePrice.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.index);
        dest.writeDouble(this.closePrice);
    }

    public Rank2ContentProductInfo() {
    }

    protected Rank2ContentProductInfo(Parcel in) {
        super(in);
        this.index = in.readInt();
        this.closePrice = in.readDouble();
    }

    public static final Parcelable.Creator<Rank2ContentProductInfo> CREATOR = new Parcelable.Creator<Rank2ContentProductInfo>() {
        @Override
        public Rank2ContentProductInfo createFromParcel(Parcel source) {
            return new Rank2ContentProductInfo(source);
        }

        @Override
        public Rank2ContentProductInfo[] newArray(int size) {
            return new Rank2ContentProductInfo[size];
        }
    };
}
