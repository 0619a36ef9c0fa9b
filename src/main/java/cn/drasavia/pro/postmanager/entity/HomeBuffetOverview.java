/*
 * Holds three integer counts (total, picked up and not picked up) and copies them through an
 * Android Parcel in a fixed order.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeBuffetOverview implements Parcelable {
    /**
     * count : 0
     * pickup : 0
     * unPickup : 0
     */

    /**
     * 上门总数量
     */
    public int count;
    /**
     * 已取件
     */
    public int pickup;
    /**
     * 未取件
     */
    public int unPickup;

    /**
     * Reads count, pickup and unPickup in write order; nothing here checks that pickup plus
     * unPickup equals count.
     */
    protected HomeBuffetOverview(Parcel in) {
        count = in.readInt();
        pickup = in.readInt();
        unPickup = in.readInt();
    }

    public static final Creator<HomeBuffetOverview> CREATOR = new Creator<HomeBuffetOverview>() {
        @Override
        public HomeBuffetOverview createFromParcel(Parcel in) {
            return new HomeBuffetOverview(in);
        }

        @Override
        public HomeBuffetOverview[] newArray(int size) {
            return new HomeBuffetOverview[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeInt(pickup);
        dest.writeInt(unPickup);
    }
}
