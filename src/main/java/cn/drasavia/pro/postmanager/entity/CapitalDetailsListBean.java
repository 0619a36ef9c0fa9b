/*
 * One page of fund flow records together with one total per transaction type and a count. Every
 * amount is an int in fen, so 1250 means 12.50 yuan.
 */
package cn.drasavia.pro.postmanager.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 资金明细: 一页流水(list), 按类型的合计(stat) 和 count. 金额单位为分
 */
public class CapitalDetailsListBean implements Serializable {
    private int count;
    private List<ListBean> list;
    /**
     * A missing list or stat stays null; no getter substitutes an empty list.
     */
    private List<ExpendBean> stat;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<ExpendBean> getStat() {
        return stat;
    }

    /**
     * 一条流水. type 为交易类型, 见 StringUtils.getCapitalDetailsType; ext 为 JSON 字符串
     */
    public static class ListBean implements Serializable {
        private int id;
        private int type;
        /**
         * Whole fen, so dividing by 100 gives yuan: 199 becomes 1.99.
         */
        private int amount;
        private String orderNum;
        private String icon;
        /**
         * Parsing this text is left to the caller; the bean only carries it.
         */
        private String ext;
        private String withdrawAccount;
        private String createTime;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getAmount() {
            return amount;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getIcon() {
            return icon;
        }

        public String getExt() {
            return ext;
        }

        public String getWithdrawAccount() {
            return withdrawAccount;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /**
     * 一种交易类型的合计金额
     */
    public static class ExpendBean implements Serializable {
        private int type;
        /**
         * Same fen unit as a record's amount, keyed by the same type codes.
         */
        private int amount;

        public int getType() {
            return type;
        }

        public int getAmount() {
            return amount;
        }
    }
}
