package cn.drasavia.pro.postmanager.entity;

/**
 * 寄件改价原因
 */
public class ChangeFeeReasonBean {
    private int id;
    private String reason;

    public int getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }
}
