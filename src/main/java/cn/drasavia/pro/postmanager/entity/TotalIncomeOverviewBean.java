/*
 * Holds income totals by category plus a list of per-date ListBean rows, and flattens both into
 * Android Parcels. The outer object writes its seven totals and then the typed list. Each ListBean
 * writes its date string and then seven amounts. In both classes the parcel order differs from the
 * order the fields are declared in. Changes must therefore follow the constructor and
 * writeToParcel pairs, not the field list.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TotalIncomeOverviewBean implements Parcelable {

    public int totalAmount;
    public int totalPickupAmount;
    public int totalDeliveryAmount;
    public int totalCourierDeliveryAmount;
    public List<ListBean> list;
    public int totalSendAmount;
    public int totalCellResAmount;
    public int totalRetrieveAmount;

    /**
     * The no-arg constructor leaves list null and every total at 0.
     */
    public TotalIncomeOverviewBean() {
    }

    /**
     * Reads totalCellResAmount before totalSendAmount, unlike the declarations above, to match
     * writeToParcel. Swapping only one side would exchange the two values.
     */
    protected TotalIncomeOverviewBean(Parcel in) {
        totalAmount = in.readInt();
        totalPickupAmount = in.readInt();
        totalDeliveryAmount = in.readInt();
        totalCourierDeliveryAmount = in.readInt();
        totalCellResAmount = in.readInt();
        totalSendAmount = in.readInt();
        totalRetrieveAmount = in.readInt();
        // The list comes last, read as a size plus that many rows through ListBean.CREATOR.
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalAmount);
        dest.writeInt(totalPickupAmount);
        dest.writeInt(totalDeliveryAmount);
        dest.writeInt(totalCourierDeliveryAmount);
        dest.writeInt(totalCellResAmount);
        dest.writeInt(totalSendAmount);
        dest.writeInt(totalRetrieveAmount);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class ListBean implements Parcelable {

        public String date;
        public int pickupAmount;
        public int deliveryAmount;
        public int totalAmount;
        public int sendAmount;
        public int cellResAmount;
        public int retrieveAmount;
        public int courierDeliveryAmount;

        /**
         * The empty constructor leaves date null and every amount at 0.
         */
        public ListBean() {
        }

        /**
         * courierDeliveryAmount is read right after sendAmount, even though it is declared last,
         * to match its write position below.
         */
        protected ListBean(Parcel in) {
            date = in.readString();
            pickupAmount = in.readInt();
            deliveryAmount = in.readInt();
            totalAmount = in.readInt();
            sendAmount = in.readInt();
            courierDeliveryAmount = in.readInt();
            cellResAmount = in.readInt();
            retrieveAmount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(date);
            dest.writeInt(pickupAmount);
            dest.writeInt(deliveryAmount);
            dest.writeInt(totalAmount);
            dest.writeInt(sendAmount);
            dest.writeInt(courierDeliveryAmount);
            dest.writeInt(cellResAmount);
            dest.writeInt(retrieveAmount);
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

    /**
     * This is the creator for the outer object. The list read uses the nested ListBean.CREATOR
     * instead.
     */
    public static final Creator<TotalIncomeOverviewBean> CREATOR = new Creator<TotalIncomeOverviewBean>() {
        @Override
        public TotalIncomeOverviewBean createFromParcel(Parcel in) {
            return new TotalIncomeOverviewBean(in);
        }

        @Override
        public TotalIncomeOverviewBean[] newArray(int size) {
            return new TotalIncomeOverviewBean[size];
        }
    };
}
