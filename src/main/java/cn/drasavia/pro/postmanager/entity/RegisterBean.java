/*
 * Parcelable record of an id, a phone string, a stationId and a uid, passed between Android
 * components.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterBean implements Parcelable {

    public int id;
    public String phone;
    public int stationId;
    public int uid;

    /**
     * Reads int, string, int, int in the order writeToParcel writes them. This is the only
     * constructor, so instances in this file come from CREATOR.
     */
    protected RegisterBean(Parcel in) {
        id = in.readInt();
        phone = in.readString();
        stationId = in.readInt();
        uid = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(phone);
        dest.writeInt(stationId);
        dest.writeInt(uid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RegisterBean> CREATOR = new Creator<RegisterBean>() {
        @Override
        public RegisterBean createFromParcel(Parcel in) {
            return new RegisterBean(in);
        }

        @Override
        public RegisterBean[] newArray(int size) {
            return new RegisterBean[size];
        }
    };
}
