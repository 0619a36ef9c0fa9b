/*
 * Payment statistics overview: four int totals plus a list of per-date ListBean rows holding the
 * matching daily amounts. Both levels are Parcelable. The outer object writes its four totals and
 * then the list through writeTypedList, which calls writeToParcel on each row. The Parcel
 * constructors read everything back in the same sequence.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PaymentStatOverviewBean implements Parcelable {

    /**
     * The totals are stored as received; nothing in this class sums the rows to produce them.
     */
    public int totalAmount;

    public int totalSmsAmount;
    public int totalPlatformAmount;
    public int totalSendSmsAmount;

    /**
     * Per-date rows; null survives parceling as null, and an empty list comes back as an empty
     * ArrayList.
     */
    public List<ListBean> list;

    public PaymentStatOverviewBean() {
    }

    protected PaymentStatOverviewBean(Parcel in) {
        totalAmount = in.readInt();

        totalSmsAmount = in.readInt();
        totalPlatformAmount = in.readInt();
        totalSendSmsAmount = in.readInt();
        // The list is read after all four totals; reordering either side would shift every later
        // value.
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalAmount);

        dest.writeInt(totalSmsAmount);
        dest.writeInt(totalPlatformAmount);
        dest.writeInt(totalSendSmsAmount);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentStatOverviewBean> CREATOR = new Creator<PaymentStatOverviewBean>() {
        @Override
        public PaymentStatOverviewBean createFromParcel(Parcel in) {
            return new PaymentStatOverviewBean(in);
        }

        @Override
        public PaymentStatOverviewBean[] newArray(int size) {
            return new PaymentStatOverviewBean[size];
        }
    };

    /**
     * One date's amounts; date is kept as a String in whatever format the data source supplied.
     */
    public static class ListBean implements Parcelable {

        public String date;

        public int smsAmount;
        public int platformAmount;
        public int totalAmount;
        public int sendSmsAmount;

        public ListBean() {
        }

        /**
         * Reads date, smsAmount, platformAmount, totalAmount and sendSmsAmount, which must match
         * the write order below.
         */
        protected ListBean(Parcel in) {
            date = in.readString();
            smsAmount = in.readInt();
            platformAmount = in.readInt();
            totalAmount = in.readInt();
            sendSmsAmount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(date);
            dest.writeInt(smsAmount);
            dest.writeInt(platformAmount);
            dest.writeInt(totalAmount);
            dest.writeInt(sendSmsAmount);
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
