/*
 * Wraps a single nullable express fee and moves it through a Parcel.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CostBean implements Parcelable {

    public Integer expressFee;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null expressFee survives the round trip as
        // null instead of turning into 0.
        dest.writeValue(this.expressFee);
    }

    public CostBean() {
    }

    protected CostBean(Parcel in) {
        // readValue returns an Object. The cast back to Integer matches the type tag that
        // writeValue wrote.
        this.expressFee = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<CostBean> CREATOR = new Creator<CostBean>() {
        @Override
        public CostBean createFromParcel(Parcel source) {
            return new CostBean(source);
        }

        @Override
        public CostBean[] newArray(int size) {
            return new CostBean[size];
        }
    };
}
