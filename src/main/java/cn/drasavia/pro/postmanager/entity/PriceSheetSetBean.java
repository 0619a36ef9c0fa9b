/*
 * Wraps a single province string so it can be passed between Android components as a Parcelable,
 * and its parcel form is just that one string, written and read by the paired methods below.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceSheetSetBean implements Parcelable {

    public String province;

    /**
     * Leaves province null, and writeString and readString carry that null through a round trip.
     */
    public PriceSheetSetBean() {

    }


    protected PriceSheetSetBean(Parcel in) {
        province = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PriceSheetSetBean> CREATOR = new Creator<PriceSheetSetBean>() {
        @Override
        public PriceSheetSetBean createFromParcel(Parcel in) {
            return new PriceSheetSetBean(in);
        }

        @Override
        public PriceSheetSetBean[] newArray(int size) {
            return new PriceSheetSetBean[size];
        }
    };
}
