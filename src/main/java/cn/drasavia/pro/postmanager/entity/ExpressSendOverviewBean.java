/*
 * Carries per-courier send counts and dated chart rows as a three-level Parcelable tree, with
 * counts only and no amounts. The top bean holds a total sendCount and a list of ExpressSendBean
 * entries. Each entry has its own count and a list of ExpressChartBean rows that add a date. Every
 * write order is mirrored by the matching Parcel constructor. The top level stores its list with
 * writeList/readList and a class loader, while ExpressSendBean stores its rows with
 * writeTypedList/createTypedArrayList and the row CREATOR, so the two levels use different list
 * encodings that must not be swapped on one side only.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递寄件实体
 */
public class ExpressSendOverviewBean implements Parcelable {

    /**
     * Total send count, set by the caller; no method derives it from list.
     */
    public int sendCount;
    /**
     * Null after the no-arg constructor; a bean read from a Parcel gets a new ArrayList that
     * readList fills.
     */
    public List<ExpressSendBean> list;

    public ExpressSendOverviewBean() {
    }

    /**
     * One courier's count with its chart rows; it has no no-arg constructor, so code must pass a
     * name and count or read it from a Parcel.
     */
    public static class ExpressSendBean implements Parcelable {

        public static final Creator<ExpressSendBean> CREATOR = new Creator<ExpressSendBean>() {
            @Override
            public ExpressSendBean createFromParcel(Parcel in) {
                return new ExpressSendBean(in);
            }

            @Override
            public ExpressSendBean[] newArray(int size) {
                return new ExpressSendBean[size];
            }
        };

        public int sendCount;
        public int expressId;
        public String expressName;
        public List<ExpressChartBean> list;

        /**
         * expressId stays 0 and list stays null until assigned.
         */
        public ExpressSendBean(String expressName, int sendCount) {
            this.expressName = expressName;
            this.sendCount = sendCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes only each row's fields, with no class name, so the reader must
            // use createTypedArrayList with ExpressChartBean.CREATOR rather than readList.
            dest.writeInt(this.sendCount);
            dest.writeInt(this.expressId);
            dest.writeString(this.expressName);
            dest.writeTypedList(this.list);
        }

        /**
         * Reads sendCount, expressId and expressName, then the typed rows, mirroring
         * writeToParcel; unlike the top-level constructor, it keeps the list returned by
         * createTypedArrayList instead of filling one it created.
         */
        protected ExpressSendBean(Parcel in) {
            this.sendCount = in.readInt();
            this.expressId = in.readInt();
            this.expressName = in.readString();
            this.list = in.createTypedArrayList(ExpressChartBean.CREATOR);
        }

        /**
         * Leaf chart row: the send count for one courier on one date string.
         */
        public static class ExpressChartBean implements Parcelable {
            public static final Creator<ExpressChartBean> CREATOR = new Creator<ExpressChartBean>() {
                @Override
                public ExpressChartBean createFromParcel(Parcel in) {
                    return new ExpressChartBean(in);
                }

                @Override
                public ExpressChartBean[] newArray(int size) {
                    return new ExpressChartBean[size];
                }
            };

            public int sendCount;
            public int expressId;
            public String expressName;
            public String date;

            public ExpressChartBean() {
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
            }

            /**
             * Reads the four fields in the order writeToParcel writes them: two ints, then
             * expressName, then date.
             */
            protected ExpressChartBean(Parcel in) {
                this.sendCount = in.readInt();
                this.expressId = in.readInt();
                this.expressName = in.readString();
                this.date = in.readString();
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the count first, then the entries through writeList, which tags each entry with
        // its class so the constructor below can resolve it with the ExpressSendBean class loader.
        dest.writeInt(this.sendCount);
        dest.writeList(this.list);
    }

    protected ExpressSendOverviewBean(Parcel in) {
        this.sendCount = in.readInt();
        this.list = new ArrayList<>();
        in.readList(this.list, ExpressSendBean.class.getClassLoader());
    }

    /**
     * Rebuilds the top bean through the protected Parcel constructor; newArray gives typed arrays.
     */
    public static final Parcelable.Creator<ExpressSendOverviewBean> CREATOR = new Parcelable.Creator<ExpressSendOverviewBean>() {
        @Override
        public ExpressSendOverviewBean createFromParcel(Parcel source) {
            return new ExpressSendOverviewBean(source);
        }

        @Override
        public ExpressSendOverviewBean[] newArray(int size) {
            return new ExpressSendOverviewBean[size];
        }
    };
}
