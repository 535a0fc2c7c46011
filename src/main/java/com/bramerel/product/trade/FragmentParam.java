/*
 * Carries a product, its coupons, a list of numbers, a maximum count and three strings between
 * screens, through either Java serialization or a Parcel. writeToParcel and the Parcel constructor
 * handle the fields in the same order, because Parcel values are read back by position: product,
 * coupons, numbers, maxDefindCount, challengeType, defaultBtnCount, inputCount. Any field added to
 * one method must be added at the same position in the other.
 */
package com.bramerel.product.trade;

import android.os.Parcel;
import android.os.Parcelable;

import com.bramerel.model.CouponInfo;
import com.bramerel.model.ProductInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FragmentParam implements Serializable, Parcelable {
    private ProductInfo product;
    private List<CouponInfo> infos;
    private List<Integer> numbers;
    /**
     * Defaults to 0 when it is never set, and that 0 is what gets written to the parcel.
     */
    private int maxDefindCount;
    private String challengeType;
    private String defaultBtnCount;

    public String getDefaultBtnCount() {
        return defaultBtnCount;
    }

    public void setDefaultBtnCount(String defaultBtnCount) {
        this.defaultBtnCount = defaultBtnCount;
    }

    public String getInputCount() {
        return inputCount;
    }

    public void setInputCount(String inputCount) {
        this.inputCount = inputCount;
    }

    /**
     * Declared among the accessors but handled like the other fields: it is written last to the
     * parcel and also appears in toString.
     */
    private String inputCount;

    public ProductInfo getProduct() {
        return product;
    }

    public void setProduct(ProductInfo product) {
        this.product = product;
    }

    public List<CouponInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<CouponInfo> infos) {
        this.infos = infos;
    }

    public List<Integer> getNumbers() {
        return numbers;
    }

    public void setNumbers(List<Integer> numbers) {
        this.numbers = numbers;
    }

    public int getMaxDefindCount() {
        return maxDefindCount;
    }

    public void setMaxDefindCount(int maxDefindCount) {
        this.maxDefindCount = maxDefindCount;
    }

    public FragmentParam() {

    }

    @Override
    public String toString() {
        return "FragmentParam{" +
                "product=" + product +
                ", infos=" + infos +
                ", numbers=" + numbers +
                ", maxDefindCount=" + maxDefindCount +
                ", challengeType='" + challengeType + '\'' +
                ", defaultBtnCount='" + defaultBtnCount + '\'' +
                ", inputCount='" + inputCount + '\'' +
                '}';
    }

    public String getChallengeType() {
        return challengeType;
    }

    public void setChallengeType(String challengeType) {
        this.challengeType = challengeType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.product, flags);
        // Pairs with createTypedArrayList in the Parcel constructor, which rebuilds each coupon
        // through CouponInfo.CREATOR.
        dest.writeTypedList(this.infos);
        // writeList tags each Integer with its type, and readList in the constructor reads the
        // values back with the Integer class loader.
        dest.writeList(this.numbers);
        dest.writeInt(this.maxDefindCount);
        dest.writeString(this.challengeType);
        dest.writeString(this.defaultBtnCount);
        dest.writeString(this.inputCount);
    }

    protected FragmentParam(Parcel in) {
        this.product = in.readParcelable(ProductInfo.class.getClassLoader());
        this.infos = in.createTypedArrayList(CouponInfo.CREATOR);
        // readList only appends to an existing list, so the list has to be created first. As a
        // result, a null numbers list that was written comes back as an empty list.
        this.numbers = new ArrayList<Integer>();
        in.readList(this.numbers, Integer.class.getClassLoader());
        this.maxDefindCount = in.readInt();
        this.challengeType = in.readString();
        this.defaultBtnCount = in.readString();
        this.inputCount = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances, so its name and
     * modifiers must stay as they are.
     */
    public static final Parcelable.Creator<FragmentParam> CREATOR = new Parcelable.Creator<FragmentParam>() {
        @Override
        public FragmentParam createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads the fields in the order
            // writeToParcel wrote them.
            return new FragmentParam(source);
        }

        @Override
        public FragmentParam[] newArray(int size) {
            return new FragmentParam[size];
        }
    };
}
