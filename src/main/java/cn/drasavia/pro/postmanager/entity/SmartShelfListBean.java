/*
 * Holds one row of a smart shelf listing and moves it through Android Parcels: id, imei, name,
 * light settings, pickup model, station, status, work type, and audit times and users. It has the
 * same fields as SmartShelfDetailsBean except lightCount and online. Its parcel order differs,
 * though, so data written by one class cannot be read by the other.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 智能货架
 */
public class SmartShelfListBean implements Parcelable {

    public int id;
    public String imei;
    public String name;
    public int light;
    public int lightTimes;
    public int pickupModel;
    public int stationId;
    public int status;
    public int workType;
    public String createTime;
    public String updateTime;
    public int createUser;
    public int updateUser;


    /**
     * The only constructor takes a Parcel and reads the thirteen fields in declaration order, the
     * same order writeToParcel uses. Strings and ints must stay in their slots, since the Parcel
     * holds no field names.
     */
    protected SmartShelfListBean(Parcel in) {
        id = in.readInt();
        imei = in.readString();
        name = in.readString();
        light = in.readInt();
        lightTimes = in.readInt();
        pickupModel = in.readInt();
        stationId = in.readInt();
        status = in.readInt();
        workType = in.readInt();
        createTime = in.readString();
        updateTime = in.readString();
        createUser = in.readInt();
        updateUser = in.readInt();
    }

    public static final Creator<SmartShelfListBean> CREATOR = new Creator<SmartShelfListBean>() {
        @Override
        public SmartShelfListBean createFromParcel(Parcel in) {
            return new SmartShelfListBean(in);
        }

        @Override
        public SmartShelfListBean[] newArray(int size) {
            return new SmartShelfListBean[size];
        }
    };

    /**
     * The two time strings are written before the two user ints, matching the reads above.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(imei);
        parcel.writeString(name);
        parcel.writeInt(light);
        parcel.writeInt(lightTimes);
        parcel.writeInt(pickupModel);
        parcel.writeInt(stationId);
        parcel.writeInt(status);
        parcel.writeInt(workType);
        parcel.writeString(createTime);
        parcel.writeString(updateTime);
        parcel.writeInt(createUser);
        parcel.writeInt(updateUser);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
