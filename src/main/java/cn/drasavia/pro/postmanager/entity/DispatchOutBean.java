/*
 * Carries two ints returned when a dispatched item is released from the cabinet: the
 * pending-pickup value and whether pickup is charged. They are passed as a Parcel.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能：派件予以出柜的时候返回的数据
 */

public class DispatchOutBean implements Parcelable {
    public int unPickupCount;//是否还有待取快递
    /**
     * Following the field comment, 1 means charged and 0 means free, so a non-zero value indicates
     * a fee.
     */
    public int isPickupFree;//取件否免费，1：收费，0：免费

    /**
     * Reads unPickupCount and then isPickupFree, matching writeToParcel. This is the only
     * constructor.
     */
    protected DispatchOutBean(Parcel in) {
        unPickupCount = in.readInt();
        isPickupFree = in.readInt();
    }

    public static final Creator<DispatchOutBean> CREATOR = new Creator<DispatchOutBean>() {
        @Override
        public DispatchOutBean createFromParcel(Parcel in) {
            return new DispatchOutBean(in);
        }

        @Override
        public DispatchOutBean[] newArray(int size) {
            return new DispatchOutBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(unPickupCount);
        dest.writeInt(isPickupFree);
    }
}
