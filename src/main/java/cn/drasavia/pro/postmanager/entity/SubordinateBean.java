/*
 * Models a summary of subordinate stations: a total, one aggregate CountBean and a list of
 * per-station ListBean rows, all passable through Android Parcels. The outer writeToParcel writes
 * total, then count tagged with its class name, then the list as a typed list. The Parcel
 * constructor reads them back in that order, using the nested types' class loader or CREATOR. The
 * two nested classes share some field names but not their order or full set, so a parcel written
 * by one cannot be read as the other.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SubordinateBean implements Parcelable {

    public int total;
    public CountBean count;
    public List<ListBean> list;

    /**
     * The no-arg constructor leaves total at 0 and both count and list null until a caller fills
     * them in.
     */
    public SubordinateBean() {
    }

    protected SubordinateBean(Parcel in) {
        total = in.readInt();
        // writeParcelable stores the concrete class name before the fields, so reading needs a
        // class loader that can find CountBean.
        count = in.readParcelable(CountBean.class.getClassLoader());
        // Reads a size, then that many ListBean records through ListBean.CREATOR. A null list
        // written with writeTypedList comes back as null rather than as an empty list.
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeParcelable(count, flags);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class ListBean implements Parcelable {

        public int stationId;
        public String name;
        public int stockTotal;
        public int detainTotal;
        public int todayInTotal;
        public int todayOutTotal;
        public int withdraw;
        public int consume;
        public int lowNum;
        public int todaySendCount;

        public ListBean() {
        }

        /**
         * The per-station row reads its ints and one string in the exact order of writeToParcel
         * below, stationId first and todaySendCount last.
         */
        protected ListBean(Parcel in) {
            stationId = in.readInt();
            name = in.readString();
            stockTotal = in.readInt();
            detainTotal = in.readInt();
            todayInTotal = in.readInt();
            todayOutTotal = in.readInt();
            withdraw = in.readInt();
            consume = in.readInt();
            lowNum = in.readInt();
            todaySendCount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(stationId);
            dest.writeString(name);
            dest.writeInt(stockTotal);
            dest.writeInt(detainTotal);
            dest.writeInt(todayInTotal);
            dest.writeInt(todayOutTotal);
            dest.writeInt(withdraw);
            dest.writeInt(consume);
            dest.writeInt(lowNum);
            dest.writeInt(todaySendCount);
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

    public static class CountBean implements Parcelable {

        public String name;
        public int lowNum;
        public int stockTotal;
        public int todayInTotal;
        public int todayOutTotal;
        public int withdraw;
        public int todaySendCount;

        /**
         * CountBean declares only this Parcel constructor, so code outside its package and
         * subclasses gets instances through CREATOR.
         */
        protected CountBean(Parcel in) {
            name = in.readString();
            lowNum = in.readInt();
            stockTotal = in.readInt();
            todayInTotal = in.readInt();
            todayOutTotal = in.readInt();
            withdraw = in.readInt();
            todaySendCount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(lowNum);
            dest.writeInt(stockTotal);
            dest.writeInt(todayInTotal);
            dest.writeInt(todayOutTotal);
            dest.writeInt(withdraw);
            dest.writeInt(todaySendCount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CountBean> CREATOR = new Creator<CountBean>() {
            @Override
            public CountBean createFromParcel(Parcel in) {
                return new CountBean(in);
            }

            @Override
            public CountBean[] newArray(int size) {
                return new CountBean[size];
            }
        };
    }
}
