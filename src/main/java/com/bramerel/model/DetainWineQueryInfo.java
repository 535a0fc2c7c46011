/*
 * Carries a query result about stored wine: a default asset, an asset list, a count limit, a
 * purchase page URL, a rule-limit flag and two descriptive texts. It can be parcelled but, unlike
 * the other models here, is not Serializable.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetainWineQueryInfo implements Parcelable {

    public static final int HAS_LITMIT = 1;
    public static final int WITHOUT_LITMIT = 2;

    private WineCabinetDetailInfo defaultAsset;
    /**
     * Gson maps the JSON key defaultNum to this field, so the Java name differs from the wire
     * name.
     */
    @SerializedName("defaultNum")
    private int assetNumLimit;
    private String buyWineH5Url;
    private List<WineCabinetDetailInfo> assets;
    private int hasRuleLimit;
    private String activityDescript;
    private String detainWineRuleDescript;

    @Override
    public String toString() {
        // Nested assets appear through their own toString.
        return "DetainWineQueryInfo{" +
                "defaultAsset=" + defaultAsset +
                ", assetNumLimit=" + assetNumLimit +
                ", buyWineH5Url='" + buyWineH5Url + '\'' +
                ", assets=" + assets +
                ", hasRuleLimit=" + hasRuleLimit +
                ", activityDescript='" + activityDescript + '\'' +
                ", detainWineRuleDescript='" + detainWineRuleDescript + '\'' +
                '}';
    }

    public int getHasRuleLimit() {
        return hasRuleLimit;
    }

    public void setHasRuleLimit(int hasRuleLimit) {
        this.hasRuleLimit = hasRuleLimit;
    }

    public String getActivityDescript() {
        return activityDescript;
    }

    public void setActivityDescript(String activityDescript) {
        this.activityDescript = activityDescript;
    }

    public String getDetainWineRuleDescript() {
        return detainWineRuleDescript;
    }

    public void setDetainWineRuleDescript(String detainWineRuleDescript) {
        this.detainWineRuleDescript = detainWineRuleDescript;
    }

    public WineCabinetDetailInfo getDefaultAsset() {
        return defaultAsset;
    }

    public void setDefaultAsset(WineCabinetDetailInfo defaultAsset) {
        this.defaultAsset = defaultAsset;
    }

    public int getAssetNumLimit() {
        return assetNumLimit;
    }

    public void setAssetNumLimit(int assetNumLimit) {
        this.assetNumLimit = assetNumLimit;
    }

    public String getBuyWineH5Url() {
        return buyWineH5Url;
    }

    public void setBuyWineH5Url(String buyWineH5Url) {
        this.buyWineH5Url = buyWineH5Url;
    }

    public List<WineCabinetDetailInfo> getAssets() {
        return assets;
    }

    public void setAssets(List<WineCabinetDetailInfo> assets) {
        this.assets = assets;
    }

    /**
     * No-argument constructor, used when the object is built from JSON or by hand.
     */
    public DetainWineQueryInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order: defaultAsset, assetNumLimit, buyWineH5Url, assets, hasRuleLimit,
        // activityDescript, detainWineRuleDescript; the Parcel constructor must read in the same
        // order.
        dest.writeParcelable(this.defaultAsset, flags);
        dest.writeInt(this.assetNumLimit);
        dest.writeString(this.buyWineH5Url);
        // A typed list writes its size and then each element; a null list is written as -1, so it
        // reads back as null.
        dest.writeTypedList(this.assets);
        dest.writeInt(this.hasRuleLimit);
        dest.writeString(this.activityDescript);
        dest.writeString(this.detainWineRuleDescript);
    }

    protected DetainWineQueryInfo(Parcel in) {
        // The WineCabinetDetailInfo class loader lets the parcel find that type's creator; a null
        // defaultAsset reads back as null.
        this.defaultAsset = in.readParcelable(WineCabinetDetailInfo.class.getClassLoader());
        this.assetNumLimit = in.readInt();
        this.buyWineH5Url = in.readString();
        // Rebuilds the list with WineCabinetDetailInfo.CREATOR, one element per written entry.
        this.assets = in.createTypedArrayList(WineCabinetDetailInfo.CREATOR);
        this.hasRuleLimit = in.readInt();
        this.activityDescript = in.readString();
        this.detainWineRuleDescript = in.readString();
    }

    /**
     * Factory the platform uses to unparcel this type.
     */
    public static final Parcelable.Creator<DetainWineQueryInfo> CREATOR = new Parcelable.Creator<DetainWineQueryInfo>() {
        @Override
        public DetainWineQueryInfo createFromParcel(Parcel source) {
            return new DetainWineQueryInfo(source);
        }

        @Override
        public DetainWineQueryInfo[] newArray(int size) {
            return new DetainWineQueryInfo[size];
        }
    };
}
