/*
 * Describes one binding with a name, a type, a bind id, an authorization URL and a list of
 * ListBean entries. Each entry names a courier company and a station and carries a residue string.
 * The outer bean parcels its list with writeTypedList, which writes each ListBean through the
 * nested writeToParcel, and reads it back through ListBean.CREATOR. Both classes have a
 * no-argument constructor for building instances in code, as well as a Parcel constructor.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SingleNumberBean implements Parcelable {

    public String authorizeUrl;

    public String name;
    public int bindId;
    public int type;
    public List<ListBean> list;

    public SingleNumberBean() {

    }

    /**
     * The parcel order is name, type, bindId, authorizeUrl, list, which differs from the field
     * declarations; writeToParcel follows the same sequence. A null list written by writeTypedList
     * comes back as null from createTypedArrayList.
     */
    protected SingleNumberBean(Parcel in) {
        name = in.readString();
        type = in.readInt();
        bindId = in.readInt();
        authorizeUrl = in.readString();
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Creator<SingleNumberBean> CREATOR = new Creator<SingleNumberBean>() {
        @Override
        public SingleNumberBean createFromParcel(Parcel in) {
            return new SingleNumberBean(in);
        }

        @Override
        public SingleNumberBean[] newArray(int size) {
            return new SingleNumberBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeInt(type);
        parcel.writeInt(bindId);
        parcel.writeString(authorizeUrl);
        parcel.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class ListBean implements Parcelable {

        public String express;
        public int expressId;
        public String expressLogo;
        public String residue;
        public String stationCode;
        public String stationId;
        public String stationName;


        /**
         * Reads seven values in writeToParcel's order. expressId is the one int among them and
         * sits second in both methods.
         */
        protected ListBean(Parcel in) {
            express = in.readString();
            expressId = in.readInt();
            expressLogo = in.readString();
            residue = in.readString();
            stationCode = in.readString();
            stationId = in.readString();
            stationName = in.readString();
        }

        public ListBean() {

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
            parcel.writeString(express);
            parcel.writeInt(expressId);
            parcel.writeString(expressLogo);
            parcel.writeString(residue);
            parcel.writeString(stationCode);
            parcel.writeString(stationId);
            parcel.writeString(stationName);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
