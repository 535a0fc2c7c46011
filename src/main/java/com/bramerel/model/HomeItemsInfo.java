/*
 * Describes one section of a home feed: an index, a title, a type tag, a more field and six typed
 * content lists. Each list is parcelled with writeTypedList and rebuilt with createTypedArrayList
 * using the element class's CREATOR. Every element type must therefore itself be Parcelable, and
 * the write and read order must match. Two extra getters give the ranking lists alias names that
 * read through the main getters.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class HomeItemsInfo implements Serializable, Parcelable {

    private int index;
    private String title;
    private String type;
    private String more;
    private List<GameContent> gameContent;
    private List<Rank1Content> allRankContent;
    private List<AdContent> adContent;
    private List<Rank2ContentProductInfo> productRankContent;
    private List<ShipmentInfo> shipmentContent;
    private List<ResMarketInfo> quotationItemDtoList;

    /**
     * These are String constants, so comparing them with type needs equals rather than ==. A
     * String that was parsed or unparcelled is a separate instance.
     */
    public static final String TYPE_GAME = "GAME";                  //  "GAME"
    public static final String TYPE_AD = "AD";                      //  "AD"
    public static final String TYPE_SHIPMENT = "SHIPMENT";          //  "SHIPMENT"
    public static final String TYPE_RANK1 = "ALL_RANK";             //  "ALL_RANK"
    public static final String TYPE_RANK2 = "PRODUCT_RANK";        //  "PRODUCT_RANK"
    public static final String TYPE_MARKET = "QUOTATION";             //  行情


    @Override
    public String toString() {
        return "HomeItemsInfo{" +
                "index=" + index +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", more='" + more + '\'' +
                ", gameContent=" + gameContent +
                ", allRankContent=" + allRankContent +
                ", adContent=" + adContent +
                ", productRankContent=" + productRankContent +
                ", shipmentContent=" + shipmentContent +
                '}';
    }


    public List<Rank1Content> getAllRankContent() {
        return allRankContent;
    }

    public List<ResMarketInfo> getQuotationItemDtoList() {
        return quotationItemDtoList;
    }

    public void setQuotationItemDtoList(List<ResMarketInfo> quotationItemDtoList) {
        this.quotationItemDtoList = quotationItemDtoList;
    }

    public void setAllRankContent(List<Rank1Content> allRankContent) {
        this.allRankContent = allRankContent;
    }

    public List<Rank2ContentProductInfo> getProductRankContent() {
        return productRankContent;
    }

    public void setProductRankContent(List<Rank2ContentProductInfo> productRankContent) {
        this.productRankContent = productRankContent;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public List<GameContent> getGameContent() {
        return gameContent;
    }

    public void setGameContent(List<GameContent> gameContent) {
        this.gameContent = gameContent;
    }

    /**
     * Alias that goes through getAllRankContent, so both getters always return the same list
     * reference.
     */
    public List<Rank1Content> getRank1Content() {
        return getAllRankContent();
    }

    public List<AdContent> getAdContent() {
        return adContent;
    }

    public void setAdContent(List<AdContent> adContent) {
        this.adContent = adContent;
    }

    /**
     * Alias that goes through getProductRankContent and returns the same list reference.
     */
    public List<Rank2ContentProductInfo> getRank2Content() {
        return getProductRankContent();
    }

    public List<ShipmentInfo> getShipmentContent() {
        return shipmentContent;
    }

    public void setShipmentContent(List<ShipmentInfo> shipmentContent) {
        this.shipmentContent = shipmentContent;
    }

    public HomeItemsInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four scalar fields are written first, then the six lists in field order, and the
        // Parcel constructor mirrors this sequence. For a null list, writeTypedList writes a
        // marker that createTypedArrayList reads back as null, so an absent list stays null and
        // does not become an empty list.
        dest.writeInt(this.index);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.more);
        dest.writeTypedList(this.gameContent);
        dest.writeTypedList(this.allRankContent);
        dest.writeTypedList(this.adContent);
        dest.writeTypedList(this.productRankContent);
        dest.writeTypedList(this.shipmentContent);
        dest.writeTypedList(this.quotationItemDtoList);
    }

    protected HomeItemsInfo(Parcel in) {
        this.index = in.readInt();
        this.title = in.readString();
        this.type = in.readString();
        this.more = in.readString();
        // Each list is rebuilt with its own element type's CREATOR. Passing the wrong CREATOR
        // would read the following bytes as the wrong type. For productRankContent,
        // Rank2ContentProductInfo.CREATOR also consumes the subclass values written after the
        // ProductInfo part.
        this.gameContent = in.createTypedArrayList(GameContent.CREATOR);
        this.allRankContent = in.createTypedArrayList(Rank1Content.CREATOR);
        this.adContent = in.createTypedArrayList(AdContent.CREATOR);
        this.productRankContent = in.createTypedArrayList(Rank2ContentProductInfo.CREATOR);
        this.shipmentContent = in.createTypedArrayList(ShipmentInfo.CREATOR);
        this.quotationItemDtoList = in.createTypedArrayList(ResMarketInfo.CREATOR);
    }

    /**
     * Static CREATOR the framework uses to unparcel a HomeItemsInfo or to allocate an array of
     * them.
     */
    public static final Parcelable.Creator<HomeItemsInfo> CREATOR = new Parcelable.Creator<HomeItemsInfo>() {
        @Override
        public HomeItemsInfo createFromParcel(Parcel source) {
            return new HomeItemsInfo(source);
        }

        @Override
        public HomeItemsInfo[] newArray(int size) {
            return new HomeItemsInfo[size];
        }
    };
}
