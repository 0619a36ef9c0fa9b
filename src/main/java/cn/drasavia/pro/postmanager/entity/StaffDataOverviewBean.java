/*
 * Holds a staff member's totals for deliveries, pickups, returns, OCR and fetched items, plus a
 * per-date list of the same counts and a list of strings, and passes them through Android Parcels.
 * The outer bean writes its four counts, the user name, the typed list, the string list, and
 * fetchedCount last. Each ListBean entry writes its own date, user name and five counts. Both
 * classes have no-argument constructors, so instances can also be filled in code.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StaffDataOverviewBean implements Parcelable {

    public int deliveryCount;
    public int pickupCount;
    public int returnCount;
    public int ocrCount;
    public String userName;
    public List<ListBean> list;
    public List<String> dataList;
    public int fetchedCount;

    public StaffDataOverviewBean() {

    }

    /**
     * fetchedCount sits after both lists on the wire, so it is read only after
     * createTypedArrayList and createStringArrayList have consumed their elements. A null list of
     * either kind reads back as null.
     */
    protected StaffDataOverviewBean(Parcel in) {
        deliveryCount = in.readInt();
        pickupCount = in.readInt();
        returnCount = in.readInt();
        ocrCount = in.readInt();
        userName = in.readString();
        list = in.createTypedArrayList(ListBean.CREATOR);
        dataList = in.createStringArrayList();
        fetchedCount = in.readInt();
    }

    public static final Creator<StaffDataOverviewBean> CREATOR = new Creator<StaffDataOverviewBean>() {
        @Override
        public StaffDataOverviewBean createFromParcel(Parcel in) {
            return new StaffDataOverviewBean(in);
        }

        @Override
        public StaffDataOverviewBean[] newArray(int size) {
            return new StaffDataOverviewBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(deliveryCount);
        parcel.writeInt(pickupCount);
        parcel.writeInt(returnCount);
        parcel.writeInt(ocrCount);
        parcel.writeString(userName);
        parcel.writeTypedList(list);
        // writeStringList pairs with createStringArrayList in the constructor. Both lists must
        // keep their positions between ocrCount's group and fetchedCount.
        parcel.writeStringList(dataList);
        parcel.writeInt(fetchedCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Per-date row that carries a date and a user name with five counts.
     */
    public static class ListBean implements Parcelable {

        public String date;
        public String userName;
        public int deliverNum;
        public int pickupNum;
        public int returnNum;
        public int ocrNum;
        public int fetchedNum;

        /**
         * Reads two strings and then five ints, the order writeToParcel uses.
         */
        protected ListBean(Parcel in) {
            date = in.readString();
            userName = in.readString();
            deliverNum = in.readInt();
            pickupNum = in.readInt();
            returnNum = in.readInt();
            ocrNum = in.readInt();
            fetchedNum = in.readInt();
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
            parcel.writeString(date);
            parcel.writeString(userName);
            parcel.writeInt(deliverNum);
            parcel.writeInt(pickupNum);
            parcel.writeInt(returnNum);
            parcel.writeInt(ocrNum);
            parcel.writeInt(fetchedNum);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
