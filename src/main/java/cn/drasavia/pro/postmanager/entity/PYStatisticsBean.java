/*
 * Holds cabinet-level statistics: one undelivered total plus a list of per-cabinet ItemBean rows,
 * each with a cabinet name, a cabinet code and several parcel counters. The outer bean is
 * Serializable and exposes both values through getters and setters. ItemBean is an inner class,
 * not a static one, so every row is tied to an enclosing PYStatisticsBean instance.
 */
package cn.drasavia.pro.postmanager.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 排样统计
 */

public class PYStatisticsBean implements Serializable {

    /**
     * Undelivered total across all cabinets; it stays 0 until setUnDeliverCount is called, because
     * that is the int default.
     */
    int unDeliverCount;

    /**
     * Per-cabinet rows; this is null until setList is called, so callers must check it before
     * iterating.
     */
    List<ItemBean> list;

    public int getUnDeliverCount() {
        return unDeliverCount;
    }

    public void setUnDeliverCount(int unDeliverCount) {
        this.unDeliverCount = unDeliverCount;
    }

    public List<ItemBean> getList() {
        return list;
    }

    public void setList(List<ItemBean> list) {
        this.list = list;
    }

    /**
     * Because this class is inner and not static, it can only be created through an existing outer
     * object, as in stats.new ItemBean().
     */
    public class ItemBean {
        String cabinetName;
        String cabinetCode;
        int paidCount;
        int unConfirmCount;
        int confirmedCount;
        int returnedCount;
        int deliverCount;



        /**
         * paidCount has a getter but no setter here, and nothing in this class assigns it.
         */
        public int getPaidCount() {
            return paidCount;
        }
        public void setDeliverCount(int deliverCount) {
            this.deliverCount =deliverCount;
        }

        public int getDeliverCount() {
            return deliverCount;
        }

        public String getCabinetName() {
            return cabinetName;
        }

        public void setCabinetName(String cabinetName) {
            this.cabinetName = cabinetName;
        }

        public String getCabinetCode() {
            return cabinetCode;
        }

        public void setCabinetCode(String cabinetCode) {
            this.cabinetCode = cabinetCode;
        }

        public int getUnConfirmCount() {
            return unConfirmCount;
        }

        public void setUnConfirmCount(int unConfirmCount) {
            this.unConfirmCount = unConfirmCount;
        }

        public int getConfirmedCount() {
            return confirmedCount;
        }

        public void setConfirmedCount(int confirmedCount) {
            this.confirmedCount = confirmedCount;
        }

        public int getReturnedCount() {
            return returnedCount;
        }

        public void setReturnedCount(int returnedCount) {
            this.returnedCount = returnedCount;
        }
    }

}
