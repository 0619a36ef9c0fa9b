/*
 * Carries per-courier send counts and income totals, plus dated chart rows, between Android
 * components as a three-level Parcelable tree. The top bean holds overall sendCount and sendAmount
 * and a list of ExpressSendIncome entries. Each entry holds its own totals and a list of
 * IncomeChartBean rows that add a date. Each level writes its fields in a fixed order, and its
 * Parcel constructor reads them back in that same order, so the two must change together. Nested
 * lists go through writeList/readList, which store each element's class and rebuild it with the
 * class loader passed in.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递收派件收入实体
 */
public class ExpressSendIncomeOverviewBean implements Parcelable {

    /**
     * Overall totals, set by whoever fills the bean; no method here derives them from list.
     */
    public int sendCount;
    public int sendAmount;
    /**
     * Null after the no-arg constructor, but a bean rebuilt from a Parcel gets a non-null list,
     * because that constructor creates one before readList fills it.
     */
    public List<ExpressSendIncome> list;

    /**
     * Empty bean for callers that set the public fields directly; list stays null until assigned.
     */
    public ExpressSendIncomeOverviewBean() {
    }

    /**
     * One courier's totals and its dated chart rows, carried as an element of the overview's list.
     */
    public static class ExpressSendIncome implements Parcelable {
        /**
         * Used by readList to rebuild entries: createFromParcel hands the Parcel to the protected
         * constructor, and newArray supplies typed arrays.
         */
        public static final Creator<ExpressSendIncome> CREATOR = new Creator<ExpressSendIncome>() {
            @Override
            public ExpressSendIncome createFromParcel(Parcel in) {
                return new ExpressSendIncome(in);
            }

            @Override
            public ExpressSendIncome[] newArray(int size) {
                return new ExpressSendIncome[size];
            }
        };

        public int sendCount;
        public int expressId;
        public String expressName;
        public int sendAmount;
        public List<IncomeChartBean> list;

        public ExpressSendIncome() {
        }

        /**
         * Builds a row with only name, count and amount; expressId stays 0 and list stays null.
         */
        public ExpressSendIncome(String expressName, int sendCount, int sendAmount) {
            this.sendCount = sendCount;
            this.expressName = expressName;
            this.sendAmount = sendAmount;
        }

        /**
         * Reads in the exact order writeToParcel writes: sendCount, expressId, expressName,
         * sendAmount, then the list. The IncomeChartBean class loader lets readList resolve the
         * class stored with each row.
         */
        protected ExpressSendIncome(Parcel in) {
            sendCount = in.readInt();
            expressId = in.readInt();
            expressName = in.readString();
            sendAmount = in.readInt();
            list = new ArrayList<>();
            in.readList(list, IncomeChartBean.class.getClassLoader());
        }

        /**
         * 0 because no file descriptors are written into the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This field order is the wire format; adding or reordering a write without mirroring
            // it in the Parcel constructor shifts every later read.
            dest.writeInt(this.sendCount);
            dest.writeInt(this.expressId);
            dest.writeString(this.expressName);
            dest.writeInt(this.sendAmount);
            dest.writeList(this.list);
        }

        /**
         * Leaf chart row holding one courier's count and amount for one date string; it has no
         * list, so it writes only flat values.
         */
        public static class IncomeChartBean implements Parcelable {
            public static final Creator<IncomeChartBean> CREATOR = new Creator<IncomeChartBean>() {
                @Override
                public IncomeChartBean createFromParcel(Parcel in) {
                    return new IncomeChartBean(in);
                }

                @Override
                public IncomeChartBean[] newArray(int size) {
                    return new IncomeChartBean[size];
                }
            };

            public int sendCount;
            public int expressId;
            public String expressName;
            public String date;
            public int sendAmount;

            public IncomeChartBean() {
            }

            /**
             * Mirror of writeToParcel: the two strings sit between expressId and sendAmount. For
             * example, a row written as 3, 7, name, date, 120 reads back field for field into
             * sendCount, expressId, expressName, date and sendAmount.
             */
            protected IncomeChartBean(Parcel in) {
                sendCount = in.readInt();
                expressId = in.readInt();
                expressName = in.readString();
                date = in.readString();
                sendAmount = in.readInt();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.sendCount);
                dest.writeInt(this.expressId);
                dest.writeString(this.expressName);
                dest.writeString(this.date);
                dest.writeInt(this.sendAmount);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads sendCount, then sendAmount, before the list, matching writeToParcel; readList uses the
     * ExpressSendIncome class loader to resolve each element.
     */
    protected ExpressSendIncomeOverviewBean(Parcel in) {
        sendCount = in.readInt();
        sendAmount = in.readInt();
        list = new ArrayList<>();
        in.readList(list, ExpressSendIncome.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the totals first, then the entries; each entry is written with its class name and
        // its own writeToParcel, which nests the chart rows inside it.
        dest.writeInt(this.sendCount);
        dest.writeInt(this.sendAmount);
        dest.writeList(this.list);
    }

    /**
     * Rebuilds the top bean by delegating to the protected Parcel constructor; newArray gives
     * typed arrays.
     */
    public static final Creator<ExpressSendIncomeOverviewBean> CREATOR = new Creator<ExpressSendIncomeOverviewBean>() {
        @Override
        public ExpressSendIncomeOverviewBean createFromParcel(Parcel in) {
            return new ExpressSendIncomeOverviewBean(in);
        }

        @Override
        public ExpressSendIncomeOverviewBean[] newArray(int size) {
            return new ExpressSendIncomeOverviewBean[size];
        }
    };
}
