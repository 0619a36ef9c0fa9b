/*
 * One page of locker bill orders, read through getters only. No field has a setter or an
 * initializer, so values come only from whatever fills the object, and unset ints read 0.
 */
package cn.drasavia.pro.postmanager.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 柜子账单列表, 一页的订单. 无数据的实例也作为 EventBus 事件使用
 */
public class CabinetBillBean implements Serializable {

    /**
     * Stays null when the page carries no list, as in the data-less event instance.
     */
    private List<CabinetBillDetail> list;

    public List<CabinetBillDetail> getList() {
        return list;
    }

    /**
     * 柜子订单. status 见 StringUtils.getOrderStatusName; isOcrSuccess: 1 成功, 2 失败, 3 识别中
     */
    public static class CabinetBillDetail implements Serializable {
        private String id;
        private String storagePid;
        private String storageId;
        /**
         * Numeric here, while the held-parcel list bean compares its status as the string "6".
         */
        private int status;
        /**
         * Kept as text, not a number, so it is shown as received rather than computed.
         */
        private String delayTime;
        private String cellCode;
        private String cellDesc;
        private String inTime;
        private String userName;
        private String userPhone;
        /**
         * Holds one of the OCR codes in the class comment; when unset it is 0, which matches none
         * of them.
         */
        private int isOcrSuccess;
        private String expCode;
        private String expName;
        private String typeDesc;
        private String note;
        private String recoverDesc;
        private String image;

        public String getId() {
            return id;
        }

        public String getStoragePid() {
            return storagePid;
        }

        public String getStorageId() {
            return storageId;
        }

        public int getStatus() {
            return status;
        }

        public String getDelayTime() {
            return delayTime;
        }

        public String getCellCode() {
            return cellCode;
        }

        public String getCellDesc() {
            return cellDesc;
        }

        public String getInTime() {
            return inTime;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public int getIsOcrSuccess() {
            return isOcrSuccess;
        }

        public String getExpCode() {
            return expCode;
        }

        public String getExpName() {
            return expName;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public String getNote() {
            return note;
        }

        public String getRecoverDesc() {
            return recoverDesc;
        }

        public String getImage() {
            return image;
        }
    }
}
