/*
 * Carries one product's listing data: identity, name and picture strings, stock counts, prices and
 * fee, order limits and an estimate time. Gson fills it from JSON, and two fields take their
 * values from JSON keys that differ from the field names. Parcelable lets it travel between
 * Android components. Rank2ContentProductInfo and RankingInfo extend it and append their own
 * values after this class's parcel data, so the order written here is also the prefix those
 * subclasses rely on.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 产品信息
 */
public class ProductInfo implements Parcelable {

    private String productId;
    private String name;
    private String area;
    private String productPic;
    /**
     * Gson reads this from the JSON key detailPic. Renaming the Java field keeps parsing working,
     * but changing the annotation value changes which key is read.
     */
    @SerializedName("detailPic")
    private String productDetails;

    private long remainCount;
    /**
     * Filled from the JSON key upCount, not from a key named totalCount.
     */
    @SerializedName("upCount")
    private long totalCount;
    private double price;
    private double fee;
    private double lastPrice;//最新价格

    private int shipmentPosition;
    private String repertoryStatus;
    private int orderMaxNum;
    private String productCode;
    private long estimateTime;
    private String picUrl;

    /**
     * Gson matches JSON keys to field names rather than to accessor names, so this field binds to
     * a key spelled isLastData.
     */
    private boolean isLastData;

    public long getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(long estimateTime) {
        this.estimateTime = estimateTime;
    }

    @Override
    public String toString() {
        return "ProductInfo{" +
                "productId='" + productId + '\'' +
                ", name='" + name + '\'' +
                ", area='" + area + '\'' +
                ", productPic='" + productPic + '\'' +
                ", productDetails='" + productDetails + '\'' +
                ", remainCount=" + remainCount +
                ", totalCount=" + totalCount +
                ", price=" + price +
                ", fee=" + fee +
                ", lastPrice=" + lastPrice +
                ", shipmentPosition=" + shipmentPosition +
                ", repertoryStatus='" + repertoryStatus + '\'' +
                ", orderMaxNum=" + orderMaxNum +
                ", productCode='" + productCode + '\'' +
                ", estimateTime=" + estimateTime +
                '}';
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public int getOrderMaxNum() {
        return orderMaxNum;
    }

    public void setOrderMaxNum(int orderMaxNum) {
        this.orderMaxNum = orderMaxNum;
    }

    public String getRepertoryStatus() {
        return repertoryStatus;
    }

    public void setRepertoryStatus(String repertoryStatus) {
        this.repertoryStatus = repertoryStatus;
    }

    public int getShipmentPosition() {
        return shipmentPosition;
    }

    public void setShipmentPosition(int shipmentPosition) {
        this.shipmentPosition = shipmentPosition;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public long getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(long remainCount) {
        this.remainCount = remainCount;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isLastData() {
        return isLastData;
    }

    public void setLastData(boolean lastData) {
        isLastData = lastData;
    }

    /**
     * Public no-argument constructor used by callers, and by Gson to create an instance before it
     * sets the fields.
     */
    public ProductInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sixteen values are written in a fixed order: five strings, two longs, three doubles, an
        // int, a string, an int, a string, a long and a string. The Parcel constructor reads the
        // same sequence. Subclasses call super.writeToParcel first, so any field inserted here
        // must also be mirrored in the constructor, or every subclass value read after it will be
        // misaligned.
        dest.writeString(this.productId);
        dest.writeString(this.name);
        dest.writeString(this.area);
        dest.writeString(this.productPic);
        dest.writeString(this.productDetails);
        dest.writeLong(this.remainCount);
        dest.writeLong(this.totalCount);
        dest.writeDouble(this.price);
        dest.writeDouble(this.fee);
        dest.writeDouble(this.lastPrice);
        dest.writeInt(this.shipmentPosition);
        dest.writeString(this.repertoryStatus);
        dest.writeInt(this.orderMaxNum);
        dest.writeString(this.productCode);
        dest.writeLong(this.estimateTime);
        dest.writeString(this.picUrl);
    }

    /**
     * Protected so that subclasses can call super(in) and then read their own extra values from
     * the same Parcel position.
     */
    protected ProductInfo(Parcel in) {
        this.productId = in.readString();
        this.name = in.readString();
        this.area = in.readString();
        this.productPic = in.readString();
        this.productDetails = in.readString();
        this.remainCount = in.readLong();
        this.totalCount = in.readLong();
        this.price = in.readDouble();
        this.fee = in.readDouble();
        this.lastPrice = in.readDouble();
        this.shipmentPosition = in.readInt();
        this.repertoryStatus = in.readString();
        this.orderMaxNum = in.readInt();
        this.productCode = in.readString();
        this.estimateTime = in.readLong();
        this.picUrl = in.readString();
    }

    /**
     * CREATOR for plain ProductInfo only. Each subclass declares its own; using this one on a
     * subclass parcel would stop reading before the subclass fields.
     */
    public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
        @Override
        public ProductInfo createFromParcel(Parcel source) {
            return new ProductInfo(source);
        }

        @Override
        public ProductInfo[] newArray(int size) {
            return new ProductInfo[size];
        }
    };
}
