/*
 * Holds a delivery fee summary as three nested levels: totals, one entry per courier, and rows
 * under each courier. The whole tree can pass between Android components as a Parcel. Each level
 * writes its fields in a fixed order in writeToParcel and reads them back in that same order in
 * its Parcel constructor, which is reached through its CREATOR. A level with a list writes it with
 * writeTypedList, which calls each element's writeToParcel, and reads it with createTypedArrayList
 * and the nested CREATOR. So all three levels must be changed in step whenever a field is added,
 * removed or reordered.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeliveryFeeOverviewBean implements Parcelable {

    public int totalOrderNumber;
    public int totalAmount;
    public List<CourierDeliveryListBean> courierDeliveryList;

    /**
     * Reads the two totals and then the courier list in exactly the order writeToParcel wrote
     * them. A list written as null by writeTypedList comes back as null, and an empty one comes
     * back as an empty ArrayList.
     */
    protected DeliveryFeeOverviewBean(Parcel in) {
        totalOrderNumber = in.readInt();
        totalAmount = in.readInt();
        courierDeliveryList = in.createTypedArrayList(CourierDeliveryListBean.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild instances. newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<DeliveryFeeOverviewBean> CREATOR = new Creator<DeliveryFeeOverviewBean>() {
        @Override
        public DeliveryFeeOverviewBean createFromParcel(Parcel in) {
            return new DeliveryFeeOverviewBean(in);
        }

        @Override
        public DeliveryFeeOverviewBean[] newArray(int size) {
            return new DeliveryFeeOverviewBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor, the only special content this value
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalOrderNumber);
        dest.writeInt(totalAmount);
        dest.writeTypedList(courierDeliveryList);
    }

    /**
     * One courier's entry: amount, ids, name, times and order count, with its rows in list, which
     * is parcelled after the six scalar fields.
     */
    public static class CourierDeliveryListBean implements Parcelable {

        public int courierDeliveryAmount;
        public int courierId;
        public String courierName;
        public String createTime;
        public int orderNumber;
        public String updateTime;
        public List<ListBean> list;

        public CourierDeliveryListBean() {
        }

        /**
         * Mirrors writeToParcel below: int, int, String, String, int, String, then the typed list.
         * Swapping any two reads shifts every later value.
         */
        protected CourierDeliveryListBean(Parcel in) {
            courierDeliveryAmount = in.readInt();
            courierId = in.readInt();
            courierName = in.readString();
            createTime = in.readString();
            orderNumber = in.readInt();
            updateTime = in.readString();
            list = in.createTypedArrayList(ListBean.CREATOR);
        }

        public static final Creator<CourierDeliveryListBean> CREATOR = new Creator<CourierDeliveryListBean>() {
            @Override
            public CourierDeliveryListBean createFromParcel(Parcel in) {
                return new CourierDeliveryListBean(in);
            }

            @Override
            public CourierDeliveryListBean[] newArray(int size) {
                return new CourierDeliveryListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(courierDeliveryAmount);
            dest.writeInt(courierId);
            dest.writeString(courierName);
            dest.writeString(createTime);
            dest.writeInt(orderNumber);
            dest.writeString(updateTime);
            dest.writeTypedList(list);
        }


        /**
         * Innermost row with its own courier fields plus date and id. It has no nested list, so
         * its parcel form is seven flat values.
         */
        public static class ListBean implements Parcelable {

            public int courierDeliveryAmount;
            public int courierId;
            public String courierName;
            public String createTime;
            public String date;
            public int id;
            public int orderNumber;

            /**
             * Reads in writeToParcel's order: two ints, three Strings, then two ints.
             */
            protected ListBean(Parcel in) {
                courierDeliveryAmount = in.readInt();
                courierId = in.readInt();
                courierName = in.readString();
                createTime = in.readString();
                date = in.readString();
                id = in.readInt();
                orderNumber = in.readInt();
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
                dest.writeInt(courierDeliveryAmount);
                dest.writeInt(courierId);
                dest.writeString(courierName);
                dest.writeString(createTime);
                dest.writeString(date);
                dest.writeInt(id);
                dest.writeInt(orderNumber);
            }
        }
    }
}
