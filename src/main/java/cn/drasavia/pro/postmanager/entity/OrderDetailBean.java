/*
 * Carries the full detail of one express order and makes it parcelable: codes, flags, amounts,
 * cabinet and cell location, pickup user, and a list of operation log entries. Most flags are ints
 * holding small codes rather than booleans, and money values are Strings, so both pass through
 * unchanged with no parsing here. The Parcel constructor and writeToParcel walk the fields in
 * declaration order, and the nested log list is serialized in the middle of that sequence through
 * ListBean.CREATOR. Keeping the two sequences identical is what lets a receiver rebuild the
 * object.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderDetailBean implements Parcelable {
    /**
     * 是否ocr识别成功 特殊字段 0默认 1人脸识别成功 2人脸识别失败
     */
    public int isOcrSuccess;
    /**
     * 到付金额
     */
    public String arriveAmount;
    /**
     * 超时时间
     */
    public String delayTime;
    /**
     * 快递编码  0,网络件 1,物管件 2,公司件 3,其他
     */
    public String expCode;
    /**
     * 快递名称
     */
    public String expName;
    /**
     * id
     */
    public String id;
    /**
     * 是否到付件 0不是  1是
     */
    public int isArrivePay;
    /**
     * 是否黑名单用户 0不是 1是
     */
    public int isBlackUser;
    /**
     * 是否送货上门 0不是 1是
     */
    public int isDeliverDoor;
    /**
     * 是否超时件 0否  1是
     */
    public int isDelay;
    /**
     * 是否盘点件 0否 1是
     */
    public int isInventory;
    /**
     * 是否短信测报 0否(短信收货) 1是(短信写卡)
     */
    public int isSmsReport;
    /**
     * 到货推送状态  0 不推送，1 推送成功 2 推送失败
     */
    public int noticeStatus;
    /**
     * Ocr识别的状态 0默认 1 识别成功 2 识别失败
     */
    public int ocrStatus;
    /**
     * 是否免费 0不免费  1免费
     */
    public int isFree;
    /**
     * 开箱码
     */
    public String pickupCode;
    /**
     * 取件费用
     */
    public String pickupAmount;
    /**
     * 实际到付费用
     */
    public String realArriveAmount;
    /**
     * 实际取件费用
     */
    public String realPickupAmount;
    /**
     * 快递订单状态
     * 0入库待领取
     * 1已完成
     * 2转退货
     * 3转暂存
     */
    public int status;
    /**
     * 格子类型 0普通格子 1临时格子 默认0
     */
    public int storageType;
    /**
     * 状态描述
     */
    public String statusDesc;
    /**
     * 取件用户信息
     */
    public String userName;
    public String userPhone;

    /**
     * 快递柜编码
     */
    public String cabinetCode;

    /**
     * 格口编码
     */
    public String cellCode;
    /**
     * 格口描述
     */
    public String cellCodeDesc;
    /**
     * 格口id
     */
    public int storageId;
    /**
     * 格口类型 小格类型 子格子
     */
    public int storagePid;

    /**
     * Holds the order's operation log, rebuilt from the parcel through ListBean.CREATOR. It is
     * null on the receiving side if it was null when written.
     */
    public List<ListBean> operLogInfo;
    /**
     * 储物格类型
     */
    public String storageTypeDesc;
    /**
     * 快递柜地址
     */
    public String addr;
    /**
     * 快递柜型号
     */
    public int cabinetModel;
    /**
     * 是否是免费取件 0否 1是
     */
    public int isPickupFree;
    /**
     * 是否为代收件  0 不是  1 是
     */
    public int isCollectPay;

    /**
     * 订单id
     */
    public String orderId;

    /**
     * Reads each value in the position writeToParcel emits it. Swapping storageId and storagePid
     * here would silently swap their values, while reading an int where a String was written would
     * shift and corrupt every later field.
     */
    protected OrderDetailBean(Parcel in) {
        isOcrSuccess = in.readInt();
        arriveAmount = in.readString();
        delayTime = in.readString();
        expCode = in.readString();
        expName = in.readString();
        id = in.readString();
        isArrivePay = in.readInt();
        isBlackUser = in.readInt();
        isDeliverDoor = in.readInt();
        isDelay = in.readInt();
        isInventory = in.readInt();
        isSmsReport = in.readInt();
        noticeStatus = in.readInt();
        ocrStatus = in.readInt();
        isFree = in.readInt();
        pickupCode = in.readString();
        pickupAmount = in.readString();
        realArriveAmount = in.readString();
        realPickupAmount = in.readString();
        status = in.readInt();
        storageType = in.readInt();
        statusDesc = in.readString();
        userName = in.readString();
        userPhone = in.readString();
        cabinetCode = in.readString();
        cellCode = in.readString();
        cellCodeDesc = in.readString();
        storageId = in.readInt();
        storagePid = in.readInt();
        operLogInfo = in.createTypedArrayList(ListBean.CREATOR);
        storageTypeDesc = in.readString();
        addr = in.readString();
        cabinetModel = in.readInt();
        isPickupFree = in.readInt();
        isCollectPay = in.readInt();
        orderId = in.readString();
    }

    /**
     * Leaves every int at 0 and every String and the list null until a caller assigns them.
     */
    public OrderDetailBean() {
    }

    /**
     * Writes the fields in declaration order. operLogInfo goes through writeTypedList, so each log
     * entry writes itself with its own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isOcrSuccess);
        dest.writeString(arriveAmount);
        dest.writeString(delayTime);
        dest.writeString(expCode);
        dest.writeString(expName);
        dest.writeString(id);
        dest.writeInt(isArrivePay);
        dest.writeInt(isBlackUser);
        dest.writeInt(isDeliverDoor);
        dest.writeInt(isDelay);
        dest.writeInt(isInventory);
        dest.writeInt(isSmsReport);
        dest.writeInt(noticeStatus);
        dest.writeInt(ocrStatus);
        dest.writeInt(isFree);
        dest.writeString(pickupCode);
        dest.writeString(pickupAmount);
        dest.writeString(realArriveAmount);
        dest.writeString(realPickupAmount);
        dest.writeInt(status);
        dest.writeInt(storageType);
        dest.writeString(statusDesc);
        dest.writeString(userName);
        dest.writeString(userPhone);
        dest.writeString(cabinetCode);
        dest.writeString(cellCode);
        dest.writeString(cellCodeDesc);
        dest.writeInt(storageId);
        dest.writeInt(storagePid);
        dest.writeTypedList(operLogInfo);
        dest.writeString(storageTypeDesc);
        dest.writeString(addr);
        dest.writeInt(cabinetModel);
        dest.writeInt(isPickupFree);
        dest.writeInt(isCollectPay);
        dest.writeString(orderId);
    }

    public static final Creator<OrderDetailBean> CREATOR = new Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel in) {
            return new OrderDetailBean(in);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            return new OrderDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Holds one entry of operLogInfo. Its only constructor reads from a Parcel.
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
         * Strings and ints alternate in this sequence, so a misplaced line would misread types,
         * not just values. It must match writeToParcel below field for field.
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
    }
}
