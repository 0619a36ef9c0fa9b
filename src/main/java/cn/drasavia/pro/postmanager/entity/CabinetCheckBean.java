/*
 * One page of the locker inspection list together with the pending total, read through getters
 * only.
 */
package cn.drasavia.pro.postmanager.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 柜格口巡检: 一页柜子和待盘点总数
 */
public class CabinetCheckBean implements Serializable {

    /**
     * 0 when the answer omits it, since the int is never initialised.
     */
    private int totalNumber;
    private List<CabinetItemBean> list;

    public int getTotalNumber() {
        return totalNumber;
    }

    public List<CabinetItemBean> getList() {
        return list;
    }

    /**
     * One locker with its pending and returned counts; an unset count reads as 0.
     */
    public static class CabinetItemBean implements Serializable {
        private String code;
        private String name;
        /**
         * 待盘点件数
         */
        private int number;
        /**
         * 退回件数
         */
        private int returnCount;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public int getReturnCount() {
            return returnCount;
        }
    }
}
