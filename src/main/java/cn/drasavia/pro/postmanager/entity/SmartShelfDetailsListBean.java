/*
 * Carries a count and a list of shelf-light entries through Android Parcels. The outer bean writes
 * the count and then the list with writeTypedList, and each entry parcels itself through ListBean.
 * ListBean also has constructors that take a type and a bar code, with or without a shelf layer
 * number, and fill only those fields. Its isSelect flag appears in neither the Parcel constructor
 * nor writeToParcel, so an entry rebuilt from a Parcel starts with isSelect false.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SmartShelfDetailsListBean implements Parcelable {

    public int count;
    public List<ListBean> list;

    /**
     * count is parceled separately and is not derived from the list size. list reads back as null
     * when writeTypedList was given null.
     */
    protected SmartShelfDetailsListBean(Parcel in) {
        count = in.readInt();
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Creator<SmartShelfDetailsListBean> CREATOR = new Creator<SmartShelfDetailsListBean>() {
        @Override
        public SmartShelfDetailsListBean createFromParcel(Parcel in) {
            return new SmartShelfDetailsListBean(in);
        }

        @Override
        public SmartShelfDetailsListBean[] newArray(int size) {
            return new SmartShelfDetailsListBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(count);
        parcel.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class ListBean implements Parcelable {
        public int type;
        public String barCode;
        public int baseId;
        public String baseImei;
        public int battery;
        public String createTime;
        public int createUser;
        public String createUserName;
        public int id;
        public int lightColor;
        public String lightSn;
        public boolean online;
        public String shelfLayerNo;
        public int stationId;
        public String updateTime;
        public int updateUser;

        /**
         * Kept out of the Parcel, so an entry rebuilt through CREATOR has isSelect false whatever
         * it was before being written.
         */
        public boolean isSelect;

        public ListBean() {
        }

        /**
         * type and barCode are declared first but read last, after updateUser, to match
         * writeToParcel.
         */
        public ListBean(Parcel in) {
            baseId = in.readInt();
            baseImei = in.readString();
            battery = in.readInt();
            createTime = in.readString();
            createUser = in.readInt();
            createUserName = in.readString();
            id = in.readInt();
            lightColor = in.readInt();
            lightSn = in.readString();
            online = in.readByte() != 0;
            shelfLayerNo = in.readString();
            stationId = in.readInt();
            updateTime = in.readString();
            updateUser = in.readInt();
            type = in.readInt();
            barCode = in.readString();
        }

        /**
         * Fills only type and barCode. The other ints stay 0, the strings null and online false.
         */
        public ListBean(int type, String barCode) {
            this.type = type;
            this.barCode = barCode;
        }

        /**
         * shelfLayerNo comes before barCode in the arguments, so swapping the two String arguments
         * still compiles but stores them in the wrong fields.
         */
        public ListBean(int type, String shelfLayerNo, String barCode) {
            this.type = type;
            this.barCode = barCode;
            this.shelfLayerNo = shelfLayerNo;
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(baseId);
            parcel.writeString(baseImei);
            parcel.writeInt(battery);
            parcel.writeString(createTime);
            parcel.writeInt(createUser);
            parcel.writeString(createUserName);
            parcel.writeInt(id);
            parcel.writeInt(lightColor);
            parcel.writeString(lightSn);
            parcel.writeByte((byte) (online ? 1 : 0));
            parcel.writeString(shelfLayerNo);
            parcel.writeInt(stationId);
            parcel.writeString(updateTime);
            parcel.writeInt(updateUser);
            // type and barCode trail the other fields on the wire. Moving these writes requires
            // moving the two matching reads in the constructor as well.
            parcel.writeInt(type);
            parcel.writeString(barCode);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
