/*
 * Keeps a shop id plus today's and yesterday's order counts and sales amounts as ints, and passes
 * them through Android Parcels in declaration order.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopInfoBean implements Parcelable {

    public int shopId;
    public int todayOrderCount;
    /**
     * Amounts are held as int, so a value stored in this field has no fractional part.
     */
    public int todaySalesAmount;
    public int yesterdayOrderCount;
    public int yesterdaySalesAmount;

    /**
     * Each of the five readInt calls pairs with the writeInt at the same position in
     * writeToParcel. Adding a field means appending to both methods in the same place.
     */
    protected ShopInfoBean(Parcel in) {
        shopId = in.readInt();
        todayOrderCount = in.readInt();
        todaySalesAmount = in.readInt();
        yesterdayOrderCount = in.readInt();
        yesterdaySalesAmount = in.readInt();
    }

    public static final Creator<ShopInfoBean> CREATOR = new Creator<ShopInfoBean>() {
        @Override
        public ShopInfoBean createFromParcel(Parcel in) {
            return new ShopInfoBean(in);
        }

        @Override
        public ShopInfoBean[] newArray(int size) {
            return new ShopInfoBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(shopId);
        parcel.writeInt(todayOrderCount);
        parcel.writeInt(todaySalesAmount);
        parcel.writeInt(yesterdayOrderCount);
        parcel.writeInt(yesterdaySalesAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
