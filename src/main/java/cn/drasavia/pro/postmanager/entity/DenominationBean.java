/*
 * Pairs a denomination string with a selected flag, forming one selectable option that can be
 * passed in a Parcel.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DenominationBean implements Parcelable {
    public String denomination;
    public boolean isSelect;

    public DenominationBean() {

    }

    protected DenominationBean(Parcel in) {
        denomination = in.readString();
        // The boolean travels as one byte. writeToParcel writes 1 for true and 0 for false, and
        // any non-zero byte reads back as true.
        isSelect = in.readByte() != 0;
    }

    public static final Creator<DenominationBean> CREATOR = new Creator<DenominationBean>() {
        @Override
        public DenominationBean createFromParcel(Parcel in) {
            return new DenominationBean(in);
        }

        @Override
        public DenominationBean[] newArray(int size) {
            return new DenominationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(denomination);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}
