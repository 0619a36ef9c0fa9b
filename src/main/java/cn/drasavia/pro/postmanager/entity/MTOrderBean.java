/*
 * Parcelable page of orders: seven integer counters followed by a list of orderInfoBean records,
 * passed between Android components. writeToParcel sends the counters and then the list through
 * writeTypedList, which calls each orderInfoBean.writeToParcel. The Parcel constructor reads the
 * values back in the same order and builds the list through orderInfoBean.CREATOR. Because a
 * Parcel has no field names, any change to a field's order or type has to be made in both the
 * writer and the reader of the same class.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MTOrderBean implements Parcelable {

    /**
     * The counters are stored as independent values; nothing here checks that they add up to
     * allCount or match the list's size.
     */
    public int allCount;
    public int count;
    public int unConfirmCount;
    public int confirmedCount;
    public int returnedCount;
    public int deliverCount;
    public int paidCount;
    public List<orderInfoBean> list;

    protected MTOrderBean(Parcel in) {
        allCount = in.readInt();
        count = in.readInt();
        unConfirmCount = in.readInt();
        confirmedCount = in.readInt();
        returnedCount = in.readInt();
        deliverCount = in.readInt();
        paidCount = in.readInt();
        // The list is read last because it was written last; moving it ahead of the counters would
        // misread both.
        list = in.createTypedArrayList(orderInfoBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(allCount);
        dest.writeInt(count);
        dest.writeInt(unConfirmCount);
        dest.writeInt(confirmedCount);
        dest.writeInt(returnedCount);
        dest.writeInt(deliverCount);
        dest.writeInt(paidCount);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MTOrderBean> CREATOR = new Creator<MTOrderBean>() {
        @Override
        public MTOrderBean createFromParcel(Parcel in) {
            return new MTOrderBean(in);
        }

        @Override
        public MTOrderBean[] newArray(int size) {
            return new MTOrderBean[size];
        }
    };

    /**
     * Each order carries two ints first and then eight strings, in the same order on both the read
     * side and the write side.
     */
    public static class orderInfoBean implements Parcelable {

        public int status;
        public int productType;
        public String parcelCode;
        public String createTime;
        public String combinedProduct;
        public String expCode;
        public String cabinetCode;
        public String cellCode;
        public String userName;
        public String userPhone;

        /**
         * This is the only constructor, so order records are created from a Parcel through
         * CREATOR.
         */
        protected orderInfoBean(Parcel in) {
            status = in.readInt();
            productType = in.readInt();
            parcelCode = in.readString();
            createTime = in.readString();
            combinedProduct = in.readString();
            expCode = in.readString();
            cabinetCode = in.readString();
            cellCode = in.readString();
            userName = in.readString();
            userPhone = in.readString();
        }

        public static final Creator<orderInfoBean> CREATOR = new Creator<orderInfoBean>() {
            @Override
            public orderInfoBean createFromParcel(Parcel in) {
                return new orderInfoBean(in);
            }

            @Override
            public orderInfoBean[] newArray(int size) {
                return new orderInfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(status);
            dest.writeInt(productType);
            dest.writeString(parcelCode);
            dest.writeString(createTime);
            dest.writeString(combinedProduct);
            dest.writeString(expCode);
            dest.writeString(cabinetCode);
            dest.writeString(cellCode);
            dest.writeString(userName);
            dest.writeString(userPhone);
        }
    }
}
