/*
 * Pickup pricing settings for a station: a price cap, a base pickup price, a free timeout period,
 * interval charging terms and a switch flag. Two id strings are parcelled first, then the seven
 * ints in declaration order.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PickupPriceBean implements Parcelable {

    public String id;//数据的唯一标示
    public String stationId;
    /**
     * These are plain ints with no validation or cross-checks in this class, and their units come
     * from whatever supplies them.
     */
    public int maxPrice;
    public int pickupPrice;
    public int timeoutFreeTime;
    public int timeoutChargePrice;
    public int intervalChargingTime;
    public int intervalChargingPrice;
    public int pickupPriceSwitch;//是否已设置

    public PickupPriceBean() {
    }

    /**
     * Reads the nine values in declaration order; a new field must be added at the same position
     * here and in writeToParcel.
     */
    protected PickupPriceBean(Parcel in) {
        id = in.readString();
        stationId = in.readString();
        maxPrice = in.readInt();
        pickupPrice = in.readInt();
        timeoutFreeTime = in.readInt();
        timeoutChargePrice = in.readInt();
        intervalChargingTime = in.readInt();
        intervalChargingPrice = in.readInt();
        pickupPriceSwitch = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(stationId);
        dest.writeInt(maxPrice);
        dest.writeInt(pickupPrice);
        dest.writeInt(timeoutFreeTime);
        dest.writeInt(timeoutChargePrice);
        dest.writeInt(intervalChargingTime);
        dest.writeInt(intervalChargingPrice);
        dest.writeInt(pickupPriceSwitch);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PickupPriceBean> CREATOR = new Creator<PickupPriceBean>() {
        @Override
        public PickupPriceBean createFromParcel(Parcel in) {
            return new PickupPriceBean(in);
        }

        @Override
        public PickupPriceBean[] newArray(int size) {
            return new PickupPriceBean[size];
        }
    };
}
