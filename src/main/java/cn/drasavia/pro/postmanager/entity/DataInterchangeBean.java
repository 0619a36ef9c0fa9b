/*
 * Pairs an express company id, name and logo with a station id, a status and an isShow flag. All
 * six are parcelled in declaration order, with isShow as the final byte.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DataInterchangeBean implements Parcelable {

    public int expressId;
    public String expressName;
    public String logo;
    public int stationId;
    public int status;
    public boolean isShow;

    public DataInterchangeBean() {
    }

    protected DataInterchangeBean(Parcel in) {
        expressId = in.readInt();
        expressName = in.readString();
        logo = in.readString();
        stationId = in.readInt();
        status = in.readInt();
        // isShow is read from one byte: true was written as 1 and false as 0, and any non-zero
        // byte yields true.
        isShow = in.readByte() != 0;
    }

    public static final Creator<DataInterchangeBean> CREATOR = new Creator<DataInterchangeBean>() {
        @Override
        public DataInterchangeBean createFromParcel(Parcel in) {
            return new DataInterchangeBean(in);
        }

        @Override
        public DataInterchangeBean[] newArray(int size) {
            return new DataInterchangeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(expressId);
        dest.writeString(expressName);
        dest.writeString(logo);
        dest.writeInt(stationId);
        dest.writeInt(status);
        dest.writeByte((byte) (isShow ? 1 : 0));
    }
}
