/*
 * Carries one setting, autoInventDays, as a Parcelable. writeToParcel and the Parcel constructor
 * move that single int, so a new field has to be added to both at the same position.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShelfTakeStockBean implements Parcelable {
    public int autoInventDays;

    /**
     * The only declared constructor; it reads the one int that writeToParcel wrote.
     */
    protected ShelfTakeStockBean(Parcel in) {
        autoInventDays = in.readInt();
    }

    public static final Creator<ShelfTakeStockBean> CREATOR = new Creator<ShelfTakeStockBean>() {
        @Override
        public ShelfTakeStockBean createFromParcel(Parcel in) {
            return new ShelfTakeStockBean(in);
        }

        @Override
        public ShelfTakeStockBean[] newArray(int size) {
            return new ShelfTakeStockBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(autoInventDays);
    }
}
