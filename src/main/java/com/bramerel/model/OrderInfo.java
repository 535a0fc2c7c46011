/*
 * Holds one trade order and moves it between components as a Parcelable or a Serializable.
 * getPrifitDifferent derives floating profit from the last price. That price, buyMoney and both
 * limits can be changed through setters after the order is loaded.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A trade order. buydirection 1 is a buy order, 2 a sell order; toplimit and bottomlimit are the
 * stop-profit and stop-loss ratios (0.1 = 10%).
 */
public class OrderInfo implements Serializable, Parcelable {
    private String orderid;
    private String ordernum;
    private String productid;
    private String productCode;
    private String name;
    private String productpic;
    private String area;
    /**
     * getPrifitDifferent treats only the value 2 as a sell order; any other value, including 0, is
     * computed as a buy.
     */
    private int buydirection;
    private int count;
    private double buyprice;
    private double sellprice;
    /**
     * The latest price, and the only input to getPrifitDifferent that a setter can change.
     */
    private double last;
    private double buyMoney;
    private double fee;
    private double plamount;
    private double actualAmount;
    private double toplimit;
    private double bottomlimit;
    private long addtime;
    private long selltime;

    public String getOrderid() {
        return orderid;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public String getProductid() {
        return productid;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getName() {
        return name;
    }

    public String getProductpic() {
        return productpic;
    }

    public String getArea() {
        return area;
    }

    public int getBuydirection() {
        return buydirection;
    }

    public int getCount() {
        return count;
    }

    public double getBuyprice() {
        return buyprice;
    }

    public double getSellprice() {
        return sellprice;
    }

    public double getLast() {
        return last;
    }

    public void setLast(double last) {
        this.last = last;
    }

    public double getBuyMoney() {
        return buyMoney;
    }

    public void setBuyMoney(double buyMoney) {
        this.buyMoney = buyMoney;
    }

    public double getFee() {
        return fee;
    }

    public double getPlamount() {
        return plamount;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public double getToplimit() {
        return toplimit;
    }

    public void setToplimit(double toplimit) {
        this.toplimit = toplimit;
    }

    public double getBottomlimit() {
        return bottomlimit;
    }

    public void setBottomlimit(double bottomlimit) {
        this.bottomlimit = bottomlimit;
    }

    public long getAddtime() {
        return addtime;
    }

    public long getSelltime() {
        return selltime;
    }

    /**
     * Floating profit at the last price: (last - buyprice) × count for a buy order, the opposite
     * for a sell order.
     */
    public double getPrifitDifferent() {
        // Example: last 105, buyprice 100 and count 3 give 15 for a buy order and -15 for a sell
        // order. With count 0 the result is 0 in both cases. Prices are doubles, so results can
        // carry floating-point rounding.
        double difference = (last - buyprice) * count;
        // Negating the difference turns a falling price into a gain for a sell order.
        return buydirection == 2 ? -difference : difference;
    }

    /**
     * An empty constructor; every field starts at null or zero until it is set.
     */
    public OrderInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as 7 strings, 2 ints, 9 doubles and 2 longs. The Parcel constructor must read
        // the same types in the same order, or every later field shifts.
        dest.writeString(this.orderid);
        dest.writeString(this.ordernum);
        dest.writeString(this.productid);
        dest.writeString(this.productCode);
        dest.writeString(this.name);
        dest.writeString(this.productpic);
        dest.writeString(this.area);
        dest.writeInt(this.buydirection);
        dest.writeInt(this.count);
        dest.writeDouble(this.buyprice);
        dest.writeDouble(this.sellprice);
        dest.writeDouble(this.last);
        dest.writeDouble(this.buyMoney);
        dest.writeDouble(this.fee);
        dest.writeDouble(this.plamount);
        dest.writeDouble(this.actualAmount);
        dest.writeDouble(this.toplimit);
        dest.writeDouble(this.bottomlimit);
        dest.writeLong(this.addtime);
        dest.writeLong(this.selltime);
    }

    /**
     * Mirrors writeToParcel field by field, so a new field has to be added at the same place in
     * both.
     */
    protected OrderInfo(Parcel in) {
        this.orderid = in.readString();
        this.ordernum = in.readString();
        this.productid = in.readString();
        this.productCode = in.readString();
        this.name = in.readString();
        this.productpic = in.readString();
        this.area = in.readString();
        this.buydirection = in.readInt();
        this.count = in.readInt();
        this.buyprice = in.readDouble();
        this.sellprice = in.readDouble();
        this.last = in.readDouble();
        this.buyMoney = in.readDouble();
        this.fee = in.readDouble();
        this.plamount = in.readDouble();
        this.actualAmount = in.readDouble();
        this.toplimit = in.readDouble();
        this.bottomlimit = in.readDouble();
        this.addtime = in.readLong();
        this.selltime = in.readLong();
    }

    /**
     * The static creator Android uses to rebuild orders, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<OrderInfo> CREATOR = new Parcelable.Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
