/*
 * Carries the computed placement for one delivery between Android components as a Parcel. It holds
 * the target cell and its size type, the courier company, a phone number, the user corner label
 * type and text, the order id and the sub-cabinet code. The Parcel constructor reads the eleven
 * fields in exactly the order writeToParcel writes them.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能：计算出的投递信息
 */

public class DeliveryInfoBean implements Parcelable {

    public int cellId;//格口id
    public int cellType;//格口类型（1-大格；2-中格；3-小格）
    public String cellCode;//格口编号
    public String cellDesc;//格口描述
    public String expCode;//快递公司编码
    public String expName;//快递公司名称
    public String phone;
    public int userLableType;//1-订单尾号；2-快件单号；3-订单序号；4-快件补打码(显示发布快件后台返回的订单序号)
    public String userLableContent;//用户角标内容
    public String orderId;//订单号
    /**
     * Defaults to "--" only for objects made with the no-argument constructor. The Parcel
     * constructor overwrites it with whatever was written, including null.
     */
    public String cabDeputyCode = "--";// 副柜编号

    public DeliveryInfoBean() {

    }

    /**
     * Reads in writeToParcel's order: cellId and cellType as ints, five Strings, userLableType as
     * an int, then three Strings. Any change must be made on both sides at the same position.
     */
    protected DeliveryInfoBean(Parcel in) {
        cellId = in.readInt();
        cellType = in.readInt();
        cellCode = in.readString();
        cellDesc = in.readString();
        expCode = in.readString();
        expName = in.readString();
        phone = in.readString();
        userLableType = in.readInt();
        userLableContent = in.readString();
        orderId = in.readString();
        cabDeputyCode = in.readString();
    }

    public static final Creator<DeliveryInfoBean> CREATOR = new Creator<DeliveryInfoBean>() {
        @Override
        public DeliveryInfoBean createFromParcel(Parcel in) {
            return new DeliveryInfoBean(in);
        }

        @Override
        public DeliveryInfoBean[] newArray(int size) {
            return new DeliveryInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cellId);
        dest.writeInt(cellType);
        dest.writeString(cellCode);
        dest.writeString(cellDesc);
        dest.writeString(expCode);
        dest.writeString(expName);
        dest.writeString(phone);
        dest.writeInt(userLableType);
        dest.writeString(userLableContent);
        dest.writeString(orderId);
        dest.writeString(cabDeputyCode);
    }
}
