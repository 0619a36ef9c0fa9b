/*
 * Holds a sub-order id and a sub-order status as two ints and moves them across Android Parcels.
 * The constructor and writeToParcel must read and write the two values in the same order.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopCheckBean implements Parcelable {

    public int subOrderId;
    public int subOrderStatus;

    /**
     * The only constructor takes a Parcel, so instances come from CREATOR. Swapping the two reads
     * would exchange the id and the status.
     */
    protected ShopCheckBean(Parcel in) {
        subOrderId = in.readInt();
        subOrderStatus = in.readInt();
    }

    public static final Creator<ShopCheckBean> CREATOR = new Creator<ShopCheckBean>() {
        @Override
        public ShopCheckBean createFromParcel(Parcel in) {
            return new ShopCheckBean(in);
        }

        @Override
        public ShopCheckBean[] newArray(int size) {
            return new ShopCheckBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(subOrderId);
        parcel.writeInt(subOrderStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
