/*
 * Pickup income overview: overall, pickup and delay totals plus per-date ListBean rows. Parcelling
 * writes the three totals and then the row list. Each row writes date, pickupAmount, delayAmount
 * and totalAmount, and both Parcel constructors read back in that same sequence.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PickupIncomeOverviewBean implements Parcelable {

    /**
     * Nothing here derives totalAmount from the other two totals; each value is carried exactly as
     * received.
     */
    public int totalAmount;
    public int totalPickupAmount;
    public int totalDelayAmount;

    public List<ListBean> list;

    public PickupIncomeOverviewBean() {
    }

    protected PickupIncomeOverviewBean(Parcel in) {
        totalAmount = in.readInt();
        totalPickupAmount = in.readInt();
        totalDelayAmount = in.readInt();
        // createTypedArrayList builds each element through ListBean.CREATOR; a list written as
        // null reads back as null.
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalAmount);
        dest.writeInt(totalPickupAmount);
        dest.writeInt(totalDelayAmount);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PickupIncomeOverviewBean> CREATOR = new Creator<PickupIncomeOverviewBean>() {
        @Override
        public PickupIncomeOverviewBean createFromParcel(Parcel in) {
            return new PickupIncomeOverviewBean(in);
        }

        @Override
        public PickupIncomeOverviewBean[] newArray(int size) {
            return new PickupIncomeOverviewBean[size];
        }
    };

    /**
     * One date's pickup and delay income.
     */
    public static class ListBean implements Parcelable {

        public String date;
        public int pickupAmount;
        public int delayAmount;
        /**
         * Stored on its own and not computed from pickupAmount and delayAmount in this class.
         */
        public int totalAmount;

        public ListBean() {
        }

        /**
         * The read order must stay date, pickupAmount, delayAmount, totalAmount to match
         * writeToParcel.
         */
        protected ListBean(Parcel in) {
            date = in.readString();
            pickupAmount = in.readInt();
            delayAmount = in.readInt();
            totalAmount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(date);
            dest.writeInt(pickupAmount);
            dest.writeInt(delayAmount);
            dest.writeInt(totalAmount);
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
