/*
 * Holds a count and a list of per-record entries so they can be passed between Android components
 * as a Parcel. In each class, writeToParcel writes the fields and the Parcel constructor reads
 * them back in the same fixed order. CREATOR is the entry point that rebuilds instances, and the
 * outer class hands its list to ListBean.CREATOR.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WareHouseRecordBean implements Parcelable {

    public int count;
    public List<ListBean> list;

    /**
     * count must be read before the list because writeToParcel writes them in that order. A Parcel
     * is read by position, so swapping the two reads would take the count as the list's length.
     */
    protected WareHouseRecordBean(Parcel in) {
        count = in.readInt();
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Creator<WareHouseRecordBean> CREATOR = new Creator<WareHouseRecordBean>() {
        @Override
        public WareHouseRecordBean createFromParcel(Parcel in) {
            return new WareHouseRecordBean(in);
        }

        @Override
        public WareHouseRecordBean[] newArray(int size) {
            return new WareHouseRecordBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        // writeTypedList writes a length and then each element through ListBean.writeToParcel. A
        // null list is written as length -1 and is read back as null.
        dest.writeTypedList(list);
    }

    public static class ListBean implements Parcelable {

        /**
         * 快递编码
         */
        public String expCode;
        /**
         * 入库时间
         */
        public String createTime;
        /**
         * 快递logo
         */
        public String expressLogo;
        /**
         * 是否是免费件
         * 1:收费件;0:免费件
         */

        public int pickupPrice;
        /**
         * 当日出库单数量
         */
        public int amount;
        /**
         * 入库单号
         */
        public String orderNum;
        public String icon;

        /**
         * This public no-argument constructor lets code build entries field by field, whereas the
         * outer class offers only its Parcel constructor.
         */
        public ListBean() {
        }

        /**
         * Reads three strings, then two ints, then two strings, in exactly the order writeToParcel
         * writes them. A new field must go at the same position in both methods.
         */
        protected ListBean(Parcel in) {
            expCode = in.readString();
            createTime = in.readString();
            expressLogo = in.readString();
            pickupPrice = in.readInt();
            amount = in.readInt();
            orderNum = in.readString();
            icon = in.readString();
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
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(expCode);
            dest.writeString(createTime);
            dest.writeString(expressLogo);
            dest.writeInt(pickupPrice);
            dest.writeInt(amount);
            dest.writeString(orderNum);
            dest.writeString(icon);
        }
    }
}
