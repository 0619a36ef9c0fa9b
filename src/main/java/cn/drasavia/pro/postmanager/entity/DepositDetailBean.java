/*
 * Holds a deposit order's details together with its operation log entries, and moves both across
 * Android components as a Parcel. The outer Parcel constructor and writeToParcel use an order that
 * differs from the field declarations: id and status come first, and address follows userPhone. So
 * the declaration order is no guide when editing. Log entries are written with writeTypedList and
 * rebuilt through ListBean.CREATOR, so each entry's own read and write order must match too.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 功能：寄存订单详情
 */

public class DepositDetailBean implements Parcelable {

    public String address;
    public String expCode;
    public String id;
    public int isFree;
    public String openCode;
    /**
     * Both amounts are Strings, not numbers, and are parcelled with writeString, so no parsing or
     * rounding happens here.
     */
    public String receivableAmount;
    public String receivedAmount;
    public int status;
    public String userPhone;

    public List<ListBean> operLogInfo;


    /**
     * Reads nine scalar fields and then the log list. An operLogInfo written as null reads back as
     * null, not as an empty list.
     */
    protected DepositDetailBean(Parcel in) {
        id = in.readString();
        status = in.readInt();
        expCode = in.readString();
        userPhone = in.readString();
        address = in.readString();
        isFree = in.readInt();
        openCode = in.readString();
        receivableAmount = in.readString();
        receivedAmount = in.readString();
        operLogInfo = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Creator<DepositDetailBean> CREATOR = new Creator<DepositDetailBean>() {
        @Override
        public DepositDetailBean createFromParcel(Parcel in) {
            return new DepositDetailBean(in);
        }

        @Override
        public DepositDetailBean[] newArray(int size) {
            return new DepositDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(status);
        dest.writeString(expCode);
        dest.writeString(userPhone);
        dest.writeString(address);
        dest.writeInt(isFree);
        dest.writeString(openCode);
        dest.writeString(receivableAmount);
        dest.writeString(receivedAmount);
        dest.writeTypedList(operLogInfo);
    }

    /**
     * One operation log entry: the action, a remark, its time and the name and phone of who
     * performed it.
     */
    public static class ListBean implements Parcelable {

        public String action;
        public String remark;
        public String createTime;
        public String userName;
        public String userPhone;

        public String img;//只用于照片显示

        /**
         * Reads six Strings in writeToParcel's order, ending with img.
         */
        protected ListBean(Parcel in) {
            action = in.readString();
            remark = in.readString();
            createTime = in.readString();
            userName = in.readString();
            userPhone = in.readString();
            img = in.readString();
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
            dest.writeString(action);
            dest.writeString(remark);
            dest.writeString(createTime);
            dest.writeString(userName);
            dest.writeString(userPhone);
            dest.writeString(img);
        }
    }
}
