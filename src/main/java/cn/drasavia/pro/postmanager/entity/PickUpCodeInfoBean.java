/*
 * A Parcelable wrapper around one pickup-code string, carried as a single String in the Parcel.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 提货码信息
 */

public class PickUpCodeInfoBean implements Parcelable{

    /**
     * It may be null, since Parcel's writeString and readString carry null through unchanged.
     */
    public String pickupCode;

    /**
     * This is the only constructor, so outside code gets instances from CREATOR.
     */
    protected PickUpCodeInfoBean(Parcel in) {
        pickupCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pickupCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PickUpCodeInfoBean> CREATOR = new Creator<PickUpCodeInfoBean>() {
        @Override
        public PickUpCodeInfoBean createFromParcel(Parcel in) {
            return new PickUpCodeInfoBean(in);
        }

        @Override
        public PickUpCodeInfoBean[] newArray(int size) {
            return new PickUpCodeInfoBean[size];
        }
    };
}
