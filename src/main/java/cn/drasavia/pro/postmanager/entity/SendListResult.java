/*
 * Holds a send-order list together with paging values (page, pSize, total) and counts named
 * cancelled, paid, recept, sent and waitPay. The nested ListBean describes each row. Unlike the
 * Parcelable beans beside it, this class implements Serializable and exposes every field only
 * through getters and setters.
 */
package cn.drasavia.pro.postmanager.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable rather than Parcelable, so it is written by Java serialization, which
 * records field names and types instead of relying on a hand-kept order.
 */
public class SendListResult implements Serializable {

    /**
     * Every count stays 0 until its setter runs, so an unfilled result reports zero for each count
     * and null for the list.
     */
    private int cancelledCount;
    /**
     * Its accessors are getPSize and setPSize, with the p capitalised.
     */
    private int pSize;
    private int page;
    private int paidCount;
    private int receptCount;
    private int sentCount;
    private int total;
    private int waitPayCount;
    /**
     * The list is held by reference: getList returns the stored list itself and setList keeps the
     * caller's list, so a change made through either one shows in this object. It stays null until
     * set.
     */
    private List<ListBean> list;

    public int getCancelledCount() {
        return cancelledCount;
    }

    public void setCancelledCount(int cancelledCount) {
        this.cancelledCount = cancelledCount;
    }

    /**
     * Follows the field name pSize with its first letter raised, giving getPSize rather than
     * getpSize.
     */
    public int getPSize() {
        return pSize;
    }

    public void setPSize(int pSize) {
        this.pSize = pSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPaidCount() {
        return paidCount;
    }

    public void setPaidCount(int paidCount) {
        this.paidCount = paidCount;
    }

    public int getReceptCount() {
        return receptCount;
    }

    public void setReceptCount(int receptCount) {
        this.receptCount = receptCount;
    }

    public int getSentCount() {
        return sentCount;
    }

    public void setSentCount(int sentCount) {
        this.sentCount = sentCount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getWaitPayCount() {
        return waitPayCount;
    }

    public void setWaitPayCount(int waitPayCount) {
        this.waitPayCount = waitPayCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row of the list, with private fields and plain accessors; it declares no interface of
     * its own and is filled through its setters.
     */
    public static class ListBean {

        private int id;
        private String cabinetName;
        /**
         * A numeric status with no values named in this class.
         */
        private int status;
        private String senderProvinceName;
        private String sendCode;
        private String cellCode;
        private String cabinetCode;
        /**
         * Kept as the raw string it was set with; nothing here parses or formats it.
         */
        private String datetime;
        private String expName;
        private String consigneeName;
        private int expressId;
        private String expIcon;
        private String consigneeProvinceName;
        /**
         * An int code whose meanings are not defined in this class.
         */
        private int receptWay;
        private String senderName;
        private String expCode;

        public String getCellCode() {
            return cellCode;
        }

        public void setCellCode(String cellCode) {
            this.cellCode = cellCode;
        }

        public String getCabinetCode() {
            return cabinetCode;
        }

        public void setCabinetCode(String cabinetCode) {
            this.cabinetCode = cabinetCode;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCabinetName() {
            return cabinetName;
        }

        public void setCabinetName(String cabinetName) {
            this.cabinetName = cabinetName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSenderProvinceName() {
            return senderProvinceName;
        }

        public void setSenderProvinceName(String senderProvinceName) {
            this.senderProvinceName = senderProvinceName;
        }

        public String getSendCode() {
            return sendCode;
        }

        public void setSendCode(String sendCode) {
            this.sendCode = sendCode;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getExpName() {
            return expName;
        }

        public void setExpName(String expName) {
            this.expName = expName;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public int getExpressId() {
            return expressId;
        }

        public void setExpressId(int expressId) {
            this.expressId = expressId;
        }

        public String getExpIcon() {
            return expIcon;
        }

        public void setExpIcon(String expIcon) {
            this.expIcon = expIcon;
        }

        public String getConsigneeProvinceName() {
            return consigneeProvinceName;
        }

        public void setConsigneeProvinceName(String consigneeProvinceName) {
            this.consigneeProvinceName = consigneeProvinceName;
        }

        public int getReceptWay() {
            return receptWay;
        }

        public void setReceptWay(int receptWay) {
            this.receptWay = receptWay;
        }

        public String getSenderName() {
            return senderName;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public String getExpCode() {
            return expCode;
        }

        public void setExpCode(String expCode) {
            this.expCode = expCode;
        }
    }
}
