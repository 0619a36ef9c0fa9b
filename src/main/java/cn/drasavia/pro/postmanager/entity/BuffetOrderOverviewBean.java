/*
 * Parcels pickup totals together with a list of per-date rows that hold the same three counters.
 * The outer class and ListBean each write their fields in the order their Parcel constructors read
 * them. The rows are carried through writeTypedList and ListBean.CREATOR.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BuffetOrderOverviewBean implements Parcelable {

    /**
     * The three totals come straight from the data. Nothing here checks that pickup plus unPickup
     * equals count, or that the totals match the sums over dateList.
     */
    public int count;
    public int pickup;
    public int unPickup;
    public List<ListBean> dateList;

    /**
     * Reads the three ints and then the row list, in writeToParcel's order.
     */
    protected BuffetOrderOverviewBean(Parcel in) {
        count = in.readInt();
        pickup = in.readInt();
        unPickup = in.readInt();
        dateList = in.createTypedArrayList(ListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeInt(pickup);
        dest.writeInt(unPickup);
        dest.writeTypedList(dateList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BuffetOrderOverviewBean> CREATOR = new Creator<BuffetOrderOverviewBean>() {
        @Override
        public BuffetOrderOverviewBean createFromParcel(Parcel in) {
            return new BuffetOrderOverviewBean(in);
        }

        @Override
        public BuffetOrderOverviewBean[] newArray(int size) {
            return new BuffetOrderOverviewBean[size];
        }
    };

    /**
     * One per-date row. date is kept as plain text with no parsing or format check.
     */
    public static class ListBean implements Parcelable {

        public String date;
        public int count;
        public int pickup;
        public int unPickup;

        /**
         * Reads date first, then the three counters, matching writeToParcel.
         */
        protected ListBean(Parcel in) {
            date = in.readString();
            count = in.readInt();
            pickup = in.readInt();
            unPickup = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(date);
            dest.writeInt(count);
            dest.writeInt(pickup);
            dest.writeInt(unPickup);
        }

        @Override
        public int describeContents() {
            return 0;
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
    }
}
