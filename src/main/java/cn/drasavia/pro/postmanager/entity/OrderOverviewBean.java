/*
 * Summarises order activity as overall totals plus a list of per-date totals, and makes both
 * parcelable. The outer object writes its five ints, then the smsRatio String, then the list,
 * whose entries are rebuilt through ListBean.CREATOR. Each ListBean carries the same in, out,
 * return and deliver-door counters as the outer object, but for a single createDate, and has no
 * SMS fields.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderOverviewBean implements Parcelable {
    /**
     * deliverDoorTotal : 4
     * inTotal : 1
     * list : [{"createDate":"string","deliverDoorTotal":3,"inTotal":1,"outTotal":4,"returnTotal":1}]
     * outTotal : 5
     * returnTotal : 5
     * smsRatio : string
     * smsTotal : 5
     */


    public int inTotal;
    public int outTotal;
    public int returnTotal;
    public int smsTotal;
    public int deliverDoorTotal;
    /**
     * smsRatio is kept as text. No numeric parsing or formatting happens in this class.
     */
    public String smsRatio;
    public List<ListBean> list;

    public OrderOverviewBean() {
    }

    /**
     * The read order must match writeToParcel: five ints, then the String, then the list. A list
     * written as null comes back null.
     */
    protected OrderOverviewBean(Parcel in) {
        inTotal = in.readInt();
        outTotal = in.readInt();
        returnTotal = in.readInt();
        smsTotal = in.readInt();
        deliverDoorTotal = in.readInt();
        smsRatio = in.readString();
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Creator<OrderOverviewBean> CREATOR = new Creator<OrderOverviewBean>() {
        @Override
        public OrderOverviewBean createFromParcel(Parcel in) {
            return new OrderOverviewBean(in);
        }

        @Override
        public OrderOverviewBean[] newArray(int size) {
            return new OrderOverviewBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The ints are written in field order inTotal, outTotal, returnTotal, smsTotal,
     * deliverDoorTotal, which the Parcel constructor repeats.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(inTotal);
        dest.writeInt(outTotal);
        dest.writeInt(returnTotal);
        dest.writeInt(smsTotal);
        dest.writeInt(deliverDoorTotal);
        dest.writeString(smsRatio);
        dest.writeTypedList(list);
    }

    /**
     * Holds one day's totals, keyed by createDate.
     */
    public static class ListBean implements Parcelable {
        /**
         * createDate : string
         * deliverDoorTotal : 3
         * inTotal : 1
         * outTotal : 4
         * returnTotal : 1
         */

        public String createDate;
        public int inTotal;
        public int outTotal;
        public int returnTotal;
        public int deliverDoorTotal;

        /**
         * Leaves every counter at 0 and createDate null.
         */
        public ListBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(createDate);
            dest.writeInt(inTotal);
            dest.writeInt(outTotal);
            dest.writeInt(returnTotal);
            dest.writeInt(deliverDoorTotal);
        }

        /**
         * Reads a String and then four ints, mirroring writeToParcel above. Moving either method's
         * lines without the other would swap counters silently.
         */
        protected ListBean(Parcel in) {
            createDate = in.readString();
            inTotal = in.readInt();
            outTotal = in.readInt();
            returnTotal = in.readInt();
            deliverDoorTotal = in.readInt();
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
