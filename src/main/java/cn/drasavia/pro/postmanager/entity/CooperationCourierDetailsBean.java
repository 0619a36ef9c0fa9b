/*
 * Holds a courier's id, name, phone and express name plus a list of BindInfo entries, and moves
 * them through a Parcel. writeToParcel writes id, name, phone and expressName, then the BindInfo
 * list, with each element serialized by BindInfo.writeToParcel. The protected constructor reads
 * the same sequence and rebuilds the list through BindInfo.CREATOR.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CooperationCourierDetailsBean implements Parcelable {

    public int id;
    public String name;
    public String phone;
    public String expressName;
    public String  expressLogo;
    public List<BindInfo> bindSlice;

    public CooperationCourierDetailsBean() {
    }

    /**
     * The read order has to stay id, name, phone, expressName, then the list, to match
     * writeToParcel. Adding a field to one method but not the other shifts every later read.
     */
    protected CooperationCourierDetailsBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        phone = in.readString();
        expressName = in.readString();
        // Yields null when the writer's bindSlice was null.
        bindSlice = in.createTypedArrayList(BindInfo.CREATOR);
    }

    public static final Creator<CooperationCourierDetailsBean> CREATOR = new Creator<CooperationCourierDetailsBean>() {
        @Override
        public CooperationCourierDetailsBean createFromParcel(Parcel in) {
            return new CooperationCourierDetailsBean(in);
        }

        @Override
        public CooperationCourierDetailsBean[] newArray(int size) {
            return new CooperationCourierDetailsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(expressName);
        dest.writeTypedList(bindSlice);
    }

    /**
     * BindInfo has only a protected Parcel constructor. Code outside this package, other than
     * subclasses, gets instances only through CREATOR.
     */
    public static class BindInfo implements Parcelable {

        public int custodyFee;
        public String expressName;
        public String expressLogo;
        public int id;
        public int stationId;
        public int status;
        public int bingId;

        protected BindInfo(Parcel in) {
            custodyFee = in.readInt();
            expressName = in.readString();
            expressLogo = in.readString();
            id = in.readInt();
            stationId = in.readInt();
            status = in.readInt();
            bingId = in.readInt();
        }

        public static final Creator<BindInfo> CREATOR = new Creator<BindInfo>() {
            @Override
            public BindInfo createFromParcel(Parcel in) {
                return new BindInfo(in);
            }

            @Override
            public BindInfo[] newArray(int size) {
                return new BindInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes seven values in the order the constructor reads them: custodyFee, the two
         * Strings, then four ints.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(custodyFee);
            dest.writeString(expressName);
            dest.writeString(expressLogo);
            dest.writeInt(id);
            dest.writeInt(stationId);
            dest.writeInt(status);
            dest.writeInt(bingId);
        }
    }

}
