/*
 * Holds one smart shelf's details and copies them through Android Parcels: its imei, light
 * settings, pickup model, station, status, and audit times and users. The Parcel constructor and
 * writeToParcel list the fifteen fields in the same order. online is the single boolean and is
 * carried as one byte.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartShelfDetailsBean implements Parcelable {

    public String createTime;
    public int createUser;
    public int id;
    public String imei;
    public int light;
    public int lightCount;
    public int lightTimes;
    public String name;
    public boolean online;
    public int pickupModel;
    public int stationId;
    public int status;
    public String updateTime;
    public int updateUser;
    public int workType;

    protected SmartShelfDetailsBean(Parcel in) {
        createTime = in.readString();
        createUser = in.readInt();
        id = in.readInt();
        imei = in.readString();
        light = in.readInt();
        lightCount = in.readInt();
        lightTimes = in.readInt();
        name = in.readString();
        // Any nonzero byte reads as true, and writeToParcel writes only 1 or 0 for this field.
        online = in.readByte() != 0;
        pickupModel = in.readInt();
        stationId = in.readInt();
        status = in.readInt();
        updateTime = in.readString();
        updateUser = in.readInt();
        workType = in.readInt();
    }

    public static final Creator<SmartShelfDetailsBean> CREATOR = new Creator<SmartShelfDetailsBean>() {
        @Override
        public SmartShelfDetailsBean createFromParcel(Parcel in) {
            return new SmartShelfDetailsBean(in);
        }

        @Override
        public SmartShelfDetailsBean[] newArray(int size) {
            return new SmartShelfDetailsBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Strings and ints are interleaved exactly as the constructor reads them: createTime,
        // createUser, id, imei, the three light values, name, online, and so on.
        parcel.writeString(createTime);
        parcel.writeInt(createUser);
        parcel.writeInt(id);
        parcel.writeString(imei);
        parcel.writeInt(light);
        parcel.writeInt(lightCount);
        parcel.writeInt(lightTimes);
        parcel.writeString(name);
        // The boolean goes out as 1 for true and 0 for false, matching the readByte in the
        // constructor.
        parcel.writeByte((byte) (online ? 1 : 0));
        parcel.writeInt(pickupModel);
        parcel.writeInt(stationId);
        parcel.writeInt(status);
        parcel.writeString(updateTime);
        parcel.writeInt(updateUser);
        parcel.writeInt(workType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
