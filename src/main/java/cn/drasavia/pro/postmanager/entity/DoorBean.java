/*
 * Describes one door device, with its id, imei, image URL, online flag, name and door status, and
 * flattens it into a Parcel in the fixed order id, imei, imgUrl, online, name, doorStatus, which
 * the protected constructor reads back in the same order.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DoorBean implements Parcelable {
    public static final Creator<DoorBean> CREATOR = new Creator<DoorBean>() {
        @Override
        public DoorBean createFromParcel(Parcel in) {
            return new DoorBean(in);
        }

        @Override
        public DoorBean[] newArray(int size) {
            return new DoorBean[size];
        }
    };


    /**
     * id : 21
     * online : true
     * name : 8门机器
     * doorStatus : 1
     */

    public int id;
    public String imei;
    public String imgUrl;
    public boolean online;
    public String name;
    public int doorStatus;

    protected DoorBean(Parcel in) {
        id = in.readInt();
        imei = in.readString();
        imgUrl = in.readString();
        // online travels as one byte, and any nonzero value reads back as true.
        online = in.readByte() != 0;
        name = in.readString();
        doorStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(imei);
        dest.writeString(imgUrl);
        // true is written as 1 and false as 0, matching the reader above.
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeString(name);
        dest.writeInt(doorStatus);
    }
}
