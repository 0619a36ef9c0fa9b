/*
 * Parcels an order's detail fields together with its list of log entries, so the whole record can
 * be passed between Android components. The outer writeToParcel emits the scalar fields, then the
 * log list through writeTypedList, then smsAddr. The Parcel constructor reads them back in that
 * same sequence, using ListBean.CREATOR to rebuild each entry.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BuffetOrderDetailBean implements Parcelable {

    /**
     * Held as a String in this class, so it is parcelled with writeString and readString; changing
     * its type means changing both calls together.
     */
    public String delayTime;
    public String expCode;
    public String orderId;
    public int isDelay;
    public String openCode;
    public int status;
    public String userPhone;
    public String courierPhone;
    public String smsAddr;
    /**
     * A null list is preserved as null across a parcel round trip, not turned into an empty list.
     */
    public List<ListBean> orderLogList;

    /**
     * smsAddr is read last, after the list, because writeToParcel writes it there. Read order
     * follows write order, not the order in which the fields are declared.
     */
    protected BuffetOrderDetailBean(Parcel in) {
        delayTime = in.readString();
        expCode = in.readString();
        orderId = in.readString();
        isDelay = in.readInt();
        openCode = in.readString();
        status = in.readInt();
        userPhone = in.readString();
        courierPhone = in.readString();
        orderLogList = in.createTypedArrayList(ListBean.CREATOR);
        smsAddr = in.readString();
    }

    /**
     * The sequence here is the contract the constructor above depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(delayTime);
        dest.writeString(expCode);
        dest.writeString(orderId);
        dest.writeInt(isDelay);
        dest.writeString(openCode);
        dest.writeInt(status);
        dest.writeString(userPhone);
        dest.writeString(courierPhone);
        dest.writeTypedList(orderLogList);
        dest.writeString(smsAddr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BuffetOrderDetailBean> CREATOR = new Creator<BuffetOrderDetailBean>() {
        @Override
        public BuffetOrderDetailBean createFromParcel(Parcel in) {
            return new BuffetOrderDetailBean(in);
        }

        @Override
        public BuffetOrderDetailBean[] newArray(int size) {
            return new BuffetOrderDetailBean[size];
        }
    };

    /**
     * One log entry. Its constructor reads the nine fields in exactly the order writeToParcel
     * writes them, with the strings and ints interleaved.
     */
    public static class ListBean implements Parcelable {

        public String action;
        public int userType;
        public String remark;
        public String createTime;
        public String userName;
        public String userPhone;
        public String terminalModel;
        public int id;
        public int issueTag;

        /**
         * A null string written for any field comes back as null.
         */
        protected ListBean(Parcel in) {
            action = in.readString();
            userType = in.readInt();
            remark = in.readString();
            createTime = in.readString();
            userName = in.readString();
            userPhone = in.readString();
            terminalModel = in.readString();
            id = in.readInt();
            issueTag = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(action);
            dest.writeInt(userType);
            dest.writeString(remark);
            dest.writeString(createTime);
            dest.writeString(userName);
            dest.writeString(userPhone);
            dest.writeString(terminalModel);
            dest.writeInt(id);
            dest.writeInt(issueTag);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList in the outer constructor to rebuild each log entry.
         */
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
