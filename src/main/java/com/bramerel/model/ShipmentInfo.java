/*
 * Holds one shipment record as mutable fields with a getter and setter for each, and lets it
 * travel between Android components as a Parcelable. writeToParcel and the protected Parcel
 * constructor handle the same eighteen fields in the same sequence. The static CREATOR is how the
 * framework reaches that constructor when it rebuilds single objects or arrays. The products list
 * nests ProductInfo records through ProductInfo.CREATOR, so a shipment carries its items with it.
 * Nothing is validated: any reference field may be null and is passed through as it is.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShipmentInfo implements Parcelable {

    private int shipmentId;
    private String name;
    private String shipmentNum;
    private String deliverUser;
    private String consignee;
    private String notifier;
    private String entrepotPort;
    /**
     * Boxed Long rather than long so that "not set" can be null; writeValue stores a type tag
     * before the number, which lets that null survive parceling where writeLong could not.
     */
    private Long estimateTime;
    private String departPort;
    private String dischargePort;
    private String destination;
    /**
     * Departure and arrival times are kept as strings and copied verbatim; this class never parses
     * or converts them.
     */
    private String departTime;
    private String arrivalTime;
    private String destinationTransport;
    private String area;
    private Long entrepotTime;
    /**
     * May be null. writeTypedList writes a -1 count for a null list and createTypedArrayList turns
     * that back into null, while an empty list returns as a new empty list.
     */
    private List<ProductInfo> products;

    /**
     * Parceled last, after products, so it must stay the final read in the Parcel constructor.
     */
    private String icon;

    @Override
    public String toString() {
        // Builds a debug string by concatenation; null fields print as "null", and products is
        // rendered through the list's own toString and so through each ProductInfo.toString.
        return "ShipmentInfo{" +
                "shipmentId=" + shipmentId +
                ", name='" + name + '\'' +
                ", shipmentNum='" + shipmentNum + '\'' +
                ", deliverUser='" + deliverUser + '\'' +
                ", consignee='" + consignee + '\'' +
                ", notifier='" + notifier + '\'' +
                ", entrepotPort='" + entrepotPort + '\'' +
                ", estimateTime=" + estimateTime +
                ", departPort='" + departPort + '\'' +
                ", dischargePort='" + dischargePort + '\'' +
                ", destination='" + destination + '\'' +
                ", departTime='" + departTime + '\'' +
                ", arrivalTime='" + arrivalTime + '\'' +
                ", destinationTransport='" + destinationTransport + '\'' +
                ", area='" + area + '\'' +
                ", entrepotTime='" + entrepotTime + '\'' +
                ", products=" + products +
                '}';
    }

    /**
     * Returns the boxed value; unboxing it into a long throws NullPointerException while it is
     * still unset.
     */
    public Long getEntrepotTime() {
        return entrepotTime;
    }

    public void setEntrepotTime(Long entrepotTime) {
        this.entrepotTime = entrepotTime;
    }

    /**
     * Primitive int, so an object that was never given an id reports 0 and cannot be told apart
     * from a real id of 0.
     */
    public int getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(int shipmentId) {
        this.shipmentId = shipmentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShipmentNum() {
        return shipmentNum;
    }

    public void setShipmentNum(String shipmentNum) {
        this.shipmentNum = shipmentNum;
    }

    public String getDeliverUser() {
        return deliverUser;
    }

    public void setDeliverUser(String deliverUser) {
        this.deliverUser = deliverUser;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getNotifier() {
        return notifier;
    }

    public void setNotifier(String notifier) {
        this.notifier = notifier;
    }

    public String getEntrepotPort() {
        return entrepotPort;
    }

    public void setEntrepotPort(String entrepotPort) {
        this.entrepotPort = entrepotPort;
    }

    public Long getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(Long estimateTime) {
        this.estimateTime = estimateTime;
    }

    public String getDepartPort() {
        return departPort;
    }

    public void setDepartPort(String departPort) {
        this.departPort = departPort;
    }

    public String getDischargePort() {
        return dischargePort;
    }

    public void setDischargePort(String dischargePort) {
        this.dischargePort = dischargePort;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDepartTime() {
        return departTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getDestinationTransport() {
        return destinationTransport;
    }

    public void setDestinationTransport(String destinationTransport) {
        this.destinationTransport = destinationTransport;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this shipment
     * too; the setter likewise keeps the caller's reference.
     */
    public List<ProductInfo> getProducts() {
        return products;
    }

    public void setProducts(List<ProductInfo> products) {
        this.products = products;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Leaves every reference field null and shipmentId at 0, for building a record field by field.
     */
    public ShipmentInfo() {
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is the wire format: each write must match a read at the same position
        // in the Parcel constructor. If a write were inserted between name and shipmentNum without
        // a matching read, shipmentNum would receive the new value and every later field would
        // shift by one.
        dest.writeInt(this.shipmentId);
        dest.writeString(this.name);
        dest.writeString(this.shipmentNum);
        dest.writeString(this.deliverUser);
        dest.writeString(this.consignee);
        dest.writeString(this.notifier);
        dest.writeString(this.entrepotPort);
        dest.writeValue(this.estimateTime);
        dest.writeString(this.departPort);
        dest.writeString(this.dischargePort);
        dest.writeString(this.destination);
        dest.writeString(this.departTime);
        dest.writeString(this.arrivalTime);
        dest.writeString(this.destinationTransport);
        dest.writeString(this.area);
        dest.writeValue(this.entrepotTime);
        // Elements are written without their class name, so the reader must already know the type,
        // which it does by passing ProductInfo.CREATOR.
        dest.writeTypedList(this.products);
        dest.writeString(this.icon);
    }

    /**
     * Protected, and meant to be reached through CREATOR; it must read in exactly the sequence
     * writeToParcel wrote.
     */
    protected ShipmentInfo(Parcel in) {
        this.shipmentId = in.readInt();
        this.name = in.readString();
        this.shipmentNum = in.readString();
        this.deliverUser = in.readString();
        this.consignee = in.readString();
        this.notifier = in.readString();
        this.entrepotPort = in.readString();
        // readValue returns Object, so the cast is needed; it yields null when null was written.
        this.estimateTime = (Long) in.readValue(Long.class.getClassLoader());
        this.departPort = in.readString();
        this.dischargePort = in.readString();
        this.destination = in.readString();
        this.departTime = in.readString();
        this.arrivalTime = in.readString();
        this.destinationTransport = in.readString();
        this.area = in.readString();
        this.entrepotTime = (Long) in.readValue(Long.class.getClassLoader());
        this.products = in.createTypedArrayList(ProductInfo.CREATOR);
        this.icon = in.readString();
    }

    /**
     * Android finds this field reflectively by the name CREATOR, so it must stay public, static
     * and named as is; newArray lets the framework allocate typed arrays when it reads parcelable
     * arrays.
     */
    public static final Creator<ShipmentInfo> CREATOR = new Creator<ShipmentInfo>() {
        @Override
        public ShipmentInfo createFromParcel(Parcel source) {
            return new ShipmentInfo(source);
        }

        @Override
        public ShipmentInfo[] newArray(int size) {
            return new ShipmentInfo[size];
        }
    };
}
