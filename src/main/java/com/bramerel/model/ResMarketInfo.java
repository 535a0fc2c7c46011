/*
 * Holds one quotation row in which every field, prices included, is a String, and computes a price
 * difference by parsing those strings. The only constructor reads from a Parcel, in the same order
 * that writeToParcel writes.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResMarketInfo implements Parcelable {

    private String productId;
    private String productName;
    private String sortWeight;
    private String price;
    private String closePrice;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSortWeight() {
        return sortWeight;
    }

    public void setSortWeight(String sortWeight) {
        this.sortWeight = sortWeight;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(String closePrice) {
        this.closePrice = closePrice;
    }


    protected ResMarketInfo(Parcel in) {
        productId = in.readString();
        productName = in.readString();
        sortWeight = in.readString();
        price = in.readString();
        closePrice = in.readString();
    }

    /**
     * Parses price and closePrice and returns their difference divided by 100.0; for example,
     * "12.5" and "10.0" give 0.025. A null or non-numeric string makes parseDouble throw. The
     * exception is caught and printed, and 0 is returned, so a result of 0 does not tell missing
     * data apart from equal prices.
     */
    public double getScope(){
        double d = 0;
        try{
            d = (Double.parseDouble(getPrice()) - Double.parseDouble(closePrice)) / 100.0;
        }catch(Exception e){
            e.printStackTrace();
        }
        return d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(sortWeight);
        dest.writeString(price);
        dest.writeString(closePrice);
    }

    /**
     * Static CREATOR the framework uses to rebuild instances from a Parcel.
     */
    public static final Creator<ResMarketInfo> CREATOR = new Creator<ResMarketInfo>() {
        @Override
        public ResMarketInfo createFromParcel(Parcel in) {
            return new ResMarketInfo(in);
        }

        @Override
        public ResMarketInfo[] newArray(int size) {
            return new ResMarketInfo[size];
        }
    };
}
