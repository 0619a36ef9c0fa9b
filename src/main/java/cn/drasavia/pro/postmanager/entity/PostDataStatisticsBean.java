/*
 * One row of delivery or send statistics that works both as a Parcelable and as a multi-type list
 * item. getItemType returns itemType, which the imported adapter library's MultiItemEntity
 * interface uses to tell the row kinds apart; the two values defined here are DELIVERY_DATA and
 * SEND_DATA. The parcelled field order differs from the declaration order, so the reader and
 * writer must always be changed together.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PostDataStatisticsBean implements Parcelable,MultiItemEntity{

    //投递快递类型(0:普通(默认包裹),1:到付 2:免费,10:一般企业件(保密件 或 机要件,统称为同一类保密件),11:保密件,12:机要件)
    public int storageType;
    public String labelName;// 标记名
    public int receptWay;// 收件方式 1电脑 2手持
    public int cabinetId;//所属柜子
    /**
     * 投递快件数
     */
    public int count;
    public int deliverAmount;
    public int inCount;
    /**
     * 快递名称
     */
    public String name;
    /**
     * 提货数
     */
    public int outCount;
    public int pickupAmount;
    /**
     * id
     */
    public int storagePid;


    //客户编号
    public String code;

    /**
     * The order here differs from declaration order: after labelName come sendCount, sendAmount
     * and itemType, which are declared at the bottom, and then receptWay and cabinetId last.
     */
    protected PostDataStatisticsBean(Parcel in) {
        count = in.readInt();
        deliverAmount = in.readInt();
        inCount = in.readInt();
        name = in.readString();
        outCount = in.readInt();
        pickupAmount = in.readInt();
        storagePid = in.readInt();
        storageType = in.readInt();
        code = in.readString();
        labelName = in.readString();
        sendCount = in.readInt();
        sendAmount = in.readInt();
        itemType = in.readInt();
        receptWay = in.readInt();
        cabinetId = in.readInt();
    }

    public static final Parcelable.Creator<PostDataStatisticsBean> CREATOR = new Parcelable.Creator<PostDataStatisticsBean>() {
        @Override
        public PostDataStatisticsBean createFromParcel(Parcel in) {
            return new PostDataStatisticsBean(in);
        }

        @Override
        public PostDataStatisticsBean[] newArray(int size) {
            return new PostDataStatisticsBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeInt(deliverAmount);
        dest.writeInt(inCount);
        dest.writeString(name);
        dest.writeInt(outCount);
        dest.writeInt(pickupAmount);
        dest.writeInt(storagePid);
        dest.writeInt(storageType);
        dest.writeString(code);
        dest.writeString(labelName);
        dest.writeInt(sendCount);
        dest.writeInt(sendAmount);
        dest.writeInt(itemType);
        dest.writeInt(receptWay);
        dest.writeInt(cabinetId);
    }

    /**
     * Returns the stored itemType unchanged; any value other than the two constants is passed
     * through as is.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These are declared after the methods but are still part of the parcel stream, sitting
     * between labelName and receptWay.
     */
    public int sendCount, sendAmount;
    public int itemType;

    /**
     * These are the values expected in itemType. Because 0 is also the int default, a bean whose
     * itemType is never set reports DELIVERY_DATA.
     */
    public static final int DELIVERY_DATA = 0, SEND_DATA = 1;
}
