/*
 * Holds an income summary per express company as three nested levels: totals, a list of company
 * entries, and dated rows under each entry. Each level can travel as a Parcel, but the parcel
 * methods carry only some fields. The outer level writes and reads a single int. The middle level
 * handles four scalar fields. The innermost level handles all five of its fields. After a round
 * trip, totalOrderNumber is 0 and both list fields are null.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeliveryIncomeOverviewBean implements Parcelable {

    public int totalOrderNumber;
    public int totalAmount;
    public List<expressDeliveryListBean> expressDeliveryList;

    /**
     * The no-argument constructor lets an instance be built empty and filled field by field.
     */
    public DeliveryIncomeOverviewBean() {
    }

    // Only totalAmount is carried through the parcel
    protected DeliveryIncomeOverviewBean(Parcel in) {
        totalAmount = in.readInt();
    }

    /**
     * Android uses this to rebuild instances from a Parcel. newArray only sizes an array of nulls.
     */
    public static final Creator<DeliveryIncomeOverviewBean> CREATOR = new Creator<DeliveryIncomeOverviewBean>() {
        @Override
        public DeliveryIncomeOverviewBean createFromParcel(Parcel in) {
            return new DeliveryIncomeOverviewBean(in);
        }

        @Override
        public DeliveryIncomeOverviewBean[] newArray(int size) {
            return new DeliveryIncomeOverviewBean[size];
        }
    };

    /**
     * Writes the one int that the Parcel constructor reads back. Any added field needs a matching
     * read there in the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One express company's entry with its order count and delivery amount. Its dated rows are
     * kept in list.
     */
    public static class expressDeliveryListBean implements Parcelable {
        public String expressName;
        public String expressId;
        public int orderNumber;
        public int deliveryAmount;
        public List<ListBean> list;

        public expressDeliveryListBean() {
        }

        /**
         * Reads expressName, expressId, orderNumber and deliveryAmount in writeToParcel's order.
         * list is not read, so it stays null.
         */
        protected expressDeliveryListBean(Parcel in) {
            expressName = in.readString();
            expressId = in.readString();
            orderNumber = in.readInt();
            deliveryAmount = in.readInt();
        }

        public static final Creator<expressDeliveryListBean> CREATOR = new Creator<expressDeliveryListBean>() {
            @Override
            public expressDeliveryListBean createFromParcel(Parcel in) {
                return new expressDeliveryListBean(in);
            }

            @Override
            public expressDeliveryListBean[] newArray(int size) {
                return new expressDeliveryListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(expressName);
            dest.writeString(expressId);
            dest.writeInt(orderNumber);
            dest.writeInt(deliveryAmount);
        }

        /**
         * Innermost dated row. Here expressId is an int, while at the level above it is a String,
         * so a value cannot be copied between the two fields without conversion.
         */
        public static class ListBean implements Parcelable {
            public String date;
            public int expressId;
            public String expressName;
            public int orderNumber;
            public int deliveryAmount;

            public ListBean() {
            }

            /**
             * Reads all five fields in writeToParcel's order: String, int, String, int, int.
             */
            protected ListBean(Parcel in) {
                date = in.readString();
                expressId = in.readInt();
                expressName = in.readString();
                orderNumber = in.readInt();
                deliveryAmount = in.readInt();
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
                dest.writeString(date);
                dest.writeInt(expressId);
                dest.writeString(expressName);
                dest.writeInt(orderNumber);
                dest.writeInt(deliveryAmount);
            }

        }
    }
}
