/*
 * The id and text of one reason offered when changing a shipment's price, exposed through getters
 * only.
 */
package cn.drasavia.pro.postmanager.entity;

/**
 * 寄件改价原因
 */
public class ChangeFeeReasonBean {
    private String id;
    private String reason;

    public String getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }
}
