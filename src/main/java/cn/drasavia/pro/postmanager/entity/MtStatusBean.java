/*
 * Parcelable wrapper around a single int flag, written and read as one int. Instances come from a
 * Parcel through CREATOR, since the only constructor takes a Parcel.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MtStatusBean implements Parcelable {

    /**
     * Kept as an int, so any value, not just 0 or 1, survives the round trip unchanged.
     */
    public int isDeliverSample;

    protected MtStatusBean(Parcel in) {
        isDeliverSample = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isDeliverSample);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MtStatusBean> CREATOR = new Creator<MtStatusBean>() {
        @Override
        public MtStatusBean createFromParcel(Parcel in) {
            return new MtStatusBean(in);
        }

        @Override
        public MtStatusBean[] newArray(int size) {
            return new MtStatusBean[size];
        }
    };
}
