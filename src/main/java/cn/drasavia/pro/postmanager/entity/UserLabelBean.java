/*
 * Pairs a phone string with a name and makes the pair Parcelable.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserLabelBean implements Parcelable {
    public String phone;
    public String name;

    /**
     * Reads phone before name, the order in which writeToParcel writes them.
     */
    protected UserLabelBean(Parcel in) {
        phone = in.readString();
        name = in.readString();
    }

    /**
     * The public empty constructor lets callers build a label and set phone and name afterwards;
     * both start null.
     */
    public UserLabelBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserLabelBean> CREATOR = new Creator<UserLabelBean>() {
        @Override
        public UserLabelBean createFromParcel(Parcel in) {
            return new UserLabelBean(in);
        }

        @Override
        public UserLabelBean[] newArray(int size) {
            return new UserLabelBean[size];
        }
    };
}
