/*
 * Carries one courier's cooperation record between Android components as a Parcel, together with
 * two nested lists of bound slices and cooperation entries. The outer writeToParcel writes its
 * scalar fields, then passes each list to writeTypedList, which calls each element's own
 * writeToParcel. The protected Parcel constructor reads the same sequence back and rebuilds the
 * lists through the nested CREATOR objects. A Parcel stores no field names, only a sequence of
 * values, so every reader must mirror its writer field for field.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CooperationCourierBean implements Parcelable {

    public int courierUid;
    public int id;
    public String name;
    public String phone;
    public String expressName;
    public String expressLogo;
    public int expressId;
    public boolean isShow;
    public String courierName;
    public String courierPhone;
    public int bindId;
    public int courierId;
    public int cooperationId;
    public List<BindSliceBean> bindSlice;
    public List<CooperationBean> cooperationList;

    public CooperationCourierBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Swapping even one int and
     * String here would shift every later read onto the wrong value.
     */
    protected CooperationCourierBean(Parcel in) {
        courierUid = in.readInt();
        id = in.readInt();
        name = in.readString();
        phone = in.readString();
        expressName = in.readString();
        expressLogo = in.readString();
        expressId = in.readInt();
        // isShow travels as one byte: true is written as 1 and false as 0, and any non-zero byte
        // reads back as true.
        isShow = in.readByte() != 0;
        courierName = in.readString();
        courierPhone = in.readString();
        bindId = in.readInt();
        courierId = in.readInt();
        cooperationId = in.readInt();
        // A list that was null when writeTypedList ran comes back as null here, not as an empty
        // list. An empty list comes back as an empty ArrayList.
        bindSlice = in.createTypedArrayList(BindSliceBean.CREATOR);
        cooperationList = in.createTypedArrayList(CooperationBean.CREATOR);
    }

    /**
     * Parcel and Intent extras use this to rebuild instances. newArray only allocates, so a size
     * of 3 gives an array of three null slots.
     */
    public static final Creator<CooperationCourierBean> CREATOR = new Creator<CooperationCourierBean>() {
        @Override
        public CooperationCourierBean createFromParcel(Parcel in) {
            return new CooperationCourierBean(in);
        }

        @Override
        public CooperationCourierBean[] newArray(int size) {
            return new CooperationCourierBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(courierUid);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(expressName);
        dest.writeString(expressLogo);
        dest.writeInt(expressId);
        dest.writeByte((byte) (isShow ? 1 : 0));
        dest.writeString(courierName);
        dest.writeString(courierPhone);
        dest.writeInt(bindId);
        dest.writeInt(courierId);
        dest.writeInt(cooperationId);
        // Each element is written without its class name, so the reader has to name the element
        // type itself, here BindSliceBean.CREATOR.
        dest.writeTypedList(bindSlice);
        dest.writeTypedList(cooperationList);
    }

    /**
     * One bound slice of the courier. Its eight fields are written and read in the same order, so
     * a new field has to go into both methods at the same position.
     */
    public static class BindSliceBean implements Parcelable {

        public int custodyFee;
        public String expressName;
        public String expressLogo;
        public int id;
        public int stationId;
        public int status;
        public int bingId;
        public int cooperationId;

        public BindSliceBean() {
        }

        protected BindSliceBean(Parcel in) {
            custodyFee = in.readInt();
            expressName = in.readString();
            expressLogo = in.readString();
            id = in.readInt();
            stationId = in.readInt();
            status = in.readInt();
            bingId = in.readInt();
            cooperationId = in.readInt();
        }

        public static final Creator<BindSliceBean> CREATOR = new Creator<BindSliceBean>() {
            @Override
            public BindSliceBean createFromParcel(Parcel in) {
                return new BindSliceBean(in);
            }

            @Override
            public BindSliceBean[] newArray(int size) {
                return new BindSliceBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(custodyFee);
            dest.writeString(expressName);
            dest.writeString(expressLogo);
            dest.writeInt(id);
            dest.writeInt(stationId);
            dest.writeInt(status);
            dest.writeInt(bingId);
            dest.writeInt(cooperationId);
        }
    }

    /**
     * One cooperation entry for an express company, parcelled in declaration order: int, int,
     * String, String, int.
     */
    public static class CooperationBean implements Parcelable {

        public int cooperationId;
        public int expressId;
        public String expressLogo;
        public String expressName;
        public int status;

        public CooperationBean() {
        }

        protected CooperationBean(Parcel in) {
            cooperationId = in.readInt();
            expressId = in.readInt();
            expressLogo = in.readString();
            expressName = in.readString();
            status = in.readInt();
        }

        public static final Creator<CooperationBean> CREATOR = new Creator<CooperationBean>() {
            @Override
            public CooperationBean createFromParcel(Parcel in) {
                return new CooperationBean(in);
            }

            @Override
            public CooperationBean[] newArray(int size) {
                return new CooperationBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(cooperationId);
            dest.writeInt(expressId);
            dest.writeString(expressLogo);
            dest.writeString(expressName);
            dest.writeInt(status);
        }
    }
}
