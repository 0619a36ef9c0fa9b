/*
 * Holds one threshold rule and passes it between Android components as a Parcelable: an id, a
 * name, a creation time, a type code and three int values.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ThresholdBean implements Parcelable {

    public int id;
    public String name;
    public String createTime;
    public int type;
    public int daysValue;
    public int numbersValue;
    public int rethrowValue;

    /**
     * This is the only constructor. It reads id, name, createTime, type, daysValue, numbersValue
     * and rethrowValue in the order writeToParcel writes them, so both methods must change
     * together.
     */
    protected ThresholdBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        createTime = in.readString();
        type = in.readInt();
        daysValue = in.readInt();
        numbersValue = in.readInt();
        rethrowValue = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(createTime);
        dest.writeInt(type);
        dest.writeInt(daysValue);
        dest.writeInt(numbersValue);
        dest.writeInt(rethrowValue);
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Parcel that none of the flattened fields is a file descriptor.
        return 0;
    }

    public static final Creator<ThresholdBean> CREATOR = new Creator<ThresholdBean>() {
        @Override
        public ThresholdBean createFromParcel(Parcel in) {
            return new ThresholdBean(in);
        }

        @Override
        public ThresholdBean[] newArray(int size) {
            return new ThresholdBean[size];
        }
    };
}
