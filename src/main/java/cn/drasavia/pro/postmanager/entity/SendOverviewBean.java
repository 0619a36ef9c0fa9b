/*
 * Summarises send activity as four totals plus a list of entries that repeat the same four counts
 * with a date string; both levels are Parcelable. The outer bean writes its list with writeList,
 * which tags each element with its class. readList then rebuilds the elements using ListBean's
 * class loader, and each ListBean reads back its four ints and date.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SendOverviewBean implements Parcelable {
    /**
     * 寄件快递总数
     */
    public int count;
    /**
     * 已成功发件总数
     */
    public int stationCount;
    /**
     * 寄件柜子数
     */
    public int cabinetCount;
    /**
     * 寄件仓位数
     */
    public int doorCount;

    public List<ListBean> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeInt(this.stationCount);
        dest.writeInt(this.cabinetCount);
        dest.writeInt(this.doorCount);
        // writeList writes the size and then each element as a tagged value; a null list is
        // written with a size of -1.
        dest.writeList(this.list);
    }

    public SendOverviewBean() {
    }

    protected SendOverviewBean(Parcel in) {
        this.count = in.readInt();
        this.stationCount = in.readInt();
        this.cabinetCount = in.readInt();
        this.doorCount = in.readInt();
        // readList appends into the list it is given instead of creating one, so an empty
        // ArrayList is made first. If the writer had a null list, nothing is appended and the
        // field ends up empty, not null.
        this.list = new ArrayList<ListBean>();
        in.readList(this.list, ListBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<SendOverviewBean> CREATOR = new Parcelable.Creator<SendOverviewBean>() {
        @Override
        public SendOverviewBean createFromParcel(Parcel source) {
            return new SendOverviewBean(source);
        }

        @Override
        public SendOverviewBean[] newArray(int size) {
            return new SendOverviewBean[size];
        }
    };

    public static class ListBean implements Parcelable {
        public int count;
        public int stationCount;
        public int cabinetCount;
        public int doorCount;
        public String date;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.count);
            dest.writeInt(this.stationCount);
            dest.writeInt(this.cabinetCount);
            dest.writeInt(this.doorCount);
            dest.writeString(this.date);
        }

        public ListBean() {
        }

        /**
         * Reads four ints and then the date, the order ListBean.writeToParcel uses.
         */
        protected ListBean(Parcel in) {
            this.count = in.readInt();
            this.stationCount = in.readInt();
            this.cabinetCount = in.readInt();
            this.doorCount = in.readInt();
            this.date = in.readString();
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
