/*
 * Holds one history entry for a user tied to a station and cabinet, with phone parts, name,
 * source, creation time and a status, and passes it through an Android Parcel. It can also be
 * built from a status alone, which leaves every other field at zero or null.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryUserBean implements Parcelable {
    /**
     * id : 7819
     * stationId : 114
     * cabId : 4155
     * phone :
     * firstPhone :
     * lastPhone :
     * name :
     * source : 1
     * createTime : 2020-04-20 13:16:50
     */

    public int id;
    public int stationId;
    public int cabId;
    public String phone;
    public String firstPhone;
    public String lastPhone;
    public String name;
    public int source;
    public String createTime;

    /**
     * Not among the sample keys above; it is the only field the public constructor sets, and it is
     * parceled last.
     */
    public int status;

    public HistoryUserBean(int status) {
        this.status = status;
    }

    /**
     * Reads the ten values in the order writeToParcel writes them, status included, so a status
     * set through the public constructor survives the round trip.
     */
    protected HistoryUserBean(Parcel in) {
        id = in.readInt();
        stationId = in.readInt();
        cabId = in.readInt();
        phone = in.readString();
        firstPhone = in.readString();
        lastPhone = in.readString();
        name = in.readString();
        source = in.readInt();
        createTime = in.readString();
        status = in.readInt();
    }

    public static final Creator<HistoryUserBean> CREATOR = new Creator<HistoryUserBean>() {
        @Override
        public HistoryUserBean createFromParcel(Parcel in) {
            return new HistoryUserBean(in);
        }

        @Override
        public HistoryUserBean[] newArray(int size) {
            return new HistoryUserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(stationId);
        dest.writeInt(cabId);
        dest.writeString(phone);
        dest.writeString(firstPhone);
        dest.writeString(lastPhone);
        dest.writeString(name);
        dest.writeInt(source);
        dest.writeString(createTime);
        dest.writeInt(status);
    }
}
