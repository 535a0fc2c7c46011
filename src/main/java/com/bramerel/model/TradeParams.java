/*
 * Carries a set of trade settings as public mutable fields and parcels them so they can pass
 * between Android components. The nested coupon and wine-cabinet objects travel with them.
 */
package com.bramerel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TradeParams implements Parcelable {
    public TradeType type;
    public int quantity;
    public int upPercent;
    public int downPercent;
    public double amount;
    public double fee;
    public String challengeType;
    public CouponInfo couponInfo;
    public WineCabinetDetailInfo detainWineInfo;
    public  int detainWineNum;

    public TradeParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum is stored as its ordinal, with -1 meaning null. Reading indexes
        // TradeType.values(), so reordering or inserting constants changes what a stored number
        // means: ordinal 2 becomes whichever constant is third at read time.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeInt(this.quantity);
        dest.writeInt(this.upPercent);
        dest.writeInt(this.downPercent);
        dest.writeDouble(this.amount);
        dest.writeDouble(this.fee);
        // writeParcelable records the class name, which is why the reader passes a class loader; a
        // null reference comes back as null.
        dest.writeParcelable(this.couponInfo, flags);
        dest.writeParcelable(this.detainWineInfo, flags);
        dest.writeInt(this.detainWineNum);
        // challengeType is declared before couponInfo but written last; the constructor also reads
        // it last, and the two must stay in step.
        dest.writeString(this.challengeType);
    }

    protected TradeParams(Parcel in) {
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : TradeType.values()[tmpType];
        this.quantity = in.readInt();
        this.upPercent = in.readInt();
        this.downPercent = in.readInt();
        this.amount = in.readDouble();
        this.fee = in.readDouble();
        this.couponInfo = in.readParcelable(CouponInfo.class.getClassLoader());
        this.detainWineInfo = in.readParcelable(WineCabinetDetailInfo.class.getClassLoader());
        this.detainWineNum = in.readInt();
        this.challengeType = in.readString();
    }

    public static final Parcelable.Creator<TradeParams> CREATOR = new Parcelable.Creator<TradeParams>() {
        @Override
        public TradeParams createFromParcel(Parcel source) {
            return new TradeParams(source);
        }

        @Override
        public TradeParams[] newArray(int size) {
            return new TradeParams[size];
        }
    };
}
