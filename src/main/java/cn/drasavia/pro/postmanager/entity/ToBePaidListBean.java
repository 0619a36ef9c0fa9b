/*
 * Represents one to-be-paid entry and moves it through Android Parcels: amount, code, creator and
 * updater, station, status, type and timestamps.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ToBePaidListBean implements Parcelable {

    public int amount;
    public String code;
    public String createTime;
    public String createUser;
    public int id;
    public int stationId;
    public int status;
    public int type;
    public String updateTime;
    public int updateUser;
    public int workId;

    /**
     * Reads mix strings and ints, with createUser read as a string but updateUser as an int. They
     * must mirror writeToParcel slot for slot, or every following value is misread.
     */
    protected ToBePaidListBean(Parcel in) {
        amount = in.readInt();
        code = in.readString();
        createTime = in.readString();
        createUser = in.readString();
        id = in.readInt();
        stationId = in.readInt();
        status = in.readInt();
        type = in.readInt();
        updateTime = in.readString();
        updateUser = in.readInt();
        workId = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild an entry and newArray to allocate an array whose
     * slots all start null.
     */
    public static final Creator<ToBePaidListBean> CREATOR = new Creator<ToBePaidListBean>() {
        @Override
        public ToBePaidListBean createFromParcel(Parcel in) {
            return new ToBePaidListBean(in);
        }

        @Override
        public ToBePaidListBean[] newArray(int size) {
            return new ToBePaidListBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes amount first and workId last, the order the Parcel constructor expects.
        dest.writeInt(amount);
        dest.writeString(code);
        dest.writeString(createTime);
        dest.writeString(createUser);
        dest.writeInt(id);
        dest.writeInt(stationId);
        dest.writeInt(status);
        dest.writeInt(type);
        dest.writeString(updateTime);
        dest.writeInt(updateUser);
        dest.writeInt(workId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
