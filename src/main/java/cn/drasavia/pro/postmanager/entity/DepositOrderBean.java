/*
 * Holds a summary row for one deposit order (codes, phone, address, cell, times and status flags)
 * that can be passed between Android components as a Parcel. The Parcel constructor reads the ten
 * fields in the same order as writeToParcel and as the field declarations, which keeps all three
 * aligned.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能：寄存订单
 */

public class DepositOrderBean implements Parcelable {

    /**
     * id : 寄存订单号
     * expCode : 快件编号
     * userPhone : 用户手机号
     * address : 寄件地址
     * openCode : 寄存格口
     * createTime : 寄存时间
     * status : 订单状态
     * outTime : 出库的时间
     * isSmsReport : 是否发送上报短信
     * noticeStatus : 是否发送短信通知
     */

    public String id;
    public String expCode;
    public String userPhone;
    public String address;
    public String openCode;
    public String createTime;
    /**
     * status, isSmsReport and noticeStatus are plain ints. This class does not check or interpret
     * their values.
     */
    public int status;
    public String outTime;
    public int isSmsReport;
    public int noticeStatus;

    /**
     * This Parcel constructor is the only constructor, so the class cannot be created empty and
     * filled in later. Order: six Strings, an int, a String, then two ints.
     */
    protected DepositOrderBean(Parcel in) {
        id = in.readString();
        expCode = in.readString();
        userPhone = in.readString();
        address = in.readString();
        openCode = in.readString();
        createTime = in.readString();
        status = in.readInt();
        outTime = in.readString();
        isSmsReport = in.readInt();
        noticeStatus = in.readInt();
    }

    public static final Creator<DepositOrderBean> CREATOR = new Creator<DepositOrderBean>() {
        @Override
        public DepositOrderBean createFromParcel(Parcel in) {
            return new DepositOrderBean(in);
        }

        @Override
        public DepositOrderBean[] newArray(int size) {
            return new DepositOrderBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(expCode);
        dest.writeString(userPhone);
        dest.writeString(address);
        dest.writeString(openCode);
        dest.writeString(createTime);
        dest.writeInt(status);
        dest.writeString(outTime);
        dest.writeInt(isSmsReport);
        dest.writeInt(noticeStatus);
    }
}
