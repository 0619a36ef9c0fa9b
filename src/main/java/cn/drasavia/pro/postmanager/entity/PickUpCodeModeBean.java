/*
 * Pairs a pickup-code mode number with its description, parcelled as an int followed by a String.
 * Besides the Parcel constructor, it has a no-arg constructor and a value constructor. That lets
 * code build an instance directly from a type and its text without going through a Parcel.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PickUpCodeModeBean implements Parcelable {


    /**
     * 提货码模式
     */
    public int type;
    /**
     * 描述
     */
    public String desc;

    public PickUpCodeModeBean(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.desc);
    }

    public PickUpCodeModeBean() {
    }

    /**
     * Reads type before desc, mirroring writeToParcel above.
     */
    protected PickUpCodeModeBean(Parcel in) {
        this.type = in.readInt();
        this.desc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PickUpCodeModeBean> CREATOR = new Creator<PickUpCodeModeBean>() {
        @Override
        public PickUpCodeModeBean createFromParcel(Parcel source) {
            return new PickUpCodeModeBean(source);
        }

        @Override
        public PickUpCodeModeBean[] newArray(int size) {
            return new PickUpCodeModeBean[size];
        }
    };

}
