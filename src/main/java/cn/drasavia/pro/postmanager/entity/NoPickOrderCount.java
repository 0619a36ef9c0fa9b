/*
 * Two integer counters passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor both handle orderFreeCount first and orderPayCount second. The public
 * no-argument constructor lets callers create one and set the counts directly.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NoPickOrderCount implements Parcelable {

    public int orderFreeCount;
    public int orderPayCount;

    public NoPickOrderCount() {
    }

    protected NoPickOrderCount(Parcel in) {
        orderFreeCount = in.readInt();
        orderPayCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderFreeCount);
        dest.writeInt(orderPayCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NoPickOrderCount> CREATOR = new Creator<NoPickOrderCount>() {
        @Override
        public NoPickOrderCount createFromParcel(Parcel in) {
            return new NoPickOrderCount(in);
        }

        @Override
        public NoPickOrderCount[] newArray(int size) {
            return new NoPickOrderCount[size];
        }
    };
}
