/*
 * Holds the ids, names, time strings and numeric settings of a delivery discount, covering
 * cabinets, couriers, an express company and a station, together with its create and update
 * fields, and carries them through a Parcel. writeToParcel and the protected constructor share a
 * fixed order of twenty-one values that does not follow declaration order. The single ids and
 * their String counterparts, cabinetId with cabinetIds and courierUid with courierUids, are
 * parcelled independently, and nothing keeps them consistent.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DeliverDiscountsBean implements Parcelable {

    public int cabinetId;
    public String cabinetIds;
    public String cabinetName;
    public String courierName;
    public int discount;
    public int courierUid;
    public String courierUids;
    public String createTime;
    public int createUser;
    public String endTime;
    public int expressId;
    public String expressName;
    public int id;
    public int scale;
    public String startTime;
    public int stationId;
    public int status;
    public int type;
    public String updateTime;
    public String values;
    public int updateUser;

    /**
     * discount and values are read last, after updateUser, even though they are declared earlier.
     * writeToParcel ends with the same two, and both methods must keep this order.
     */
    protected DeliverDiscountsBean(Parcel in) {
        cabinetId = in.readInt();
        cabinetIds = in.readString();
        cabinetName = in.readString();
        courierName = in.readString();
        courierUid = in.readInt();
        courierUids = in.readString();
        createTime = in.readString();
        createUser = in.readInt();
        endTime = in.readString();
        expressId = in.readInt();
        expressName = in.readString();
        id = in.readInt();
        scale = in.readInt();
        startTime = in.readString();
        stationId = in.readInt();
        status = in.readInt();
        type = in.readInt();
        updateTime = in.readString();
        updateUser = in.readInt();
        discount = in.readInt();
        values = in.readString();
    }

    /**
     * No public constructor exists, so code outside the package, other than subclasses, obtains
     * instances only through this CREATOR.
     */
    public static final Creator<DeliverDiscountsBean> CREATOR = new Creator<DeliverDiscountsBean>() {
        @Override
        public DeliverDiscountsBean createFromParcel(Parcel in) {
            return new DeliverDiscountsBean(in);
        }

        @Override
        public DeliverDiscountsBean[] newArray(int size) {
            return new DeliverDiscountsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cabinetId);
        dest.writeString(cabinetIds);
        dest.writeString(cabinetName);
        dest.writeString(courierName);
        dest.writeInt(courierUid);
        dest.writeString(courierUids);
        dest.writeString(createTime);
        dest.writeInt(createUser);
        dest.writeString(endTime);
        dest.writeInt(expressId);
        dest.writeString(expressName);
        dest.writeInt(id);
        dest.writeInt(scale);
        dest.writeString(startTime);
        dest.writeInt(stationId);
        dest.writeInt(status);
        dest.writeInt(type);
        dest.writeString(updateTime);
        dest.writeInt(updateUser);
        // Writes discount and then values, mirroring the constructor's two final reads.
        dest.writeInt(discount);
        dest.writeString(values);
    }
}
