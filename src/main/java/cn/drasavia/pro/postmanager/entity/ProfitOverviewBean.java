/*
 * Parcelable summary with three int totals for income, payment and profit, plus a list of per-date
 * ListBean rows that carry the same three figures. Each level writes its fields in a fixed order
 * and reads them back in that order, and the outer bean rebuilds its list through
 * ListBean.CREATOR. Nothing here computes the totals or checks that they match the rows; values
 * are carried exactly as set.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProfitOverviewBean implements Parcelable {

    public int totalIncome;
    public int totalPayment;
    public int totalProfit;
    public List<ListBean> list;

    public ProfitOverviewBean() {

    }

    /**
     * Reads three ints and then the list, matching writeToParcel, and list is null after reading
     * if null was written.
     */
    protected ProfitOverviewBean(Parcel in) {
        totalIncome = in.readInt();
        totalPayment = in.readInt();
        totalProfit = in.readInt();
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalIncome);
        dest.writeInt(totalPayment);
        dest.writeInt(totalProfit);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProfitOverviewBean> CREATOR = new Creator<ProfitOverviewBean>() {
        @Override
        public ProfitOverviewBean createFromParcel(Parcel in) {
            return new ProfitOverviewBean(in);
        }

        @Override
        public ProfitOverviewBean[] newArray(int size) {
            return new ProfitOverviewBean[size];
        }
    };

    /**
     * A row's parcel form starts with the date string, followed by income, payment and profit as
     * ints.
     */
    public static class ListBean implements Parcelable {

        public String date;
        public int income;
        public int payment;
        public int profit;

        /**
         * Leaves date null and all three amounts at 0 until the caller sets them.
         */
        public ListBean() {
        }

        protected ListBean(Parcel in) {
            date = in.readString();
            income = in.readInt();
            payment = in.readInt();
            profit = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(date);
            dest.writeInt(income);
            dest.writeInt(payment);
            dest.writeInt(profit);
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
