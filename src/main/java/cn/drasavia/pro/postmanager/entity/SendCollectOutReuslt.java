/*
 * A plain bean with private fields behind getters and setters: an item's code, its name, a numeric
 * id, and an out status of 1, 2 or 3 as the field comment lists.
 */
package cn.drasavia.pro.postmanager.entity;

public class SendCollectOutReuslt {

    private String expCode;
    private String expName;
    private int expressId;
    /**
     * 1-待取   2-已取   3-异常
     */
    private int outStatus;

    public String getExpCode() {
        return expCode;
    }

    public void setExpCode(String expCode) {
        this.expCode = expCode;
    }

    public String getExpName() {
        return expName;
    }

    public void setExpName(String expName) {
        this.expName = expName;
    }

    public int getExpressId() {
        return expressId;
    }

    public void setExpressId(int expressId) {
        this.expressId = expressId;
    }

    public int getOutStatus() {
        return outStatus;
    }

    public void setOutStatus(int outStatus) {
        this.outStatus = outStatus;
    }

    /**
     * Renders all four fields on one line and quotes the two strings; a null string appears as
     * 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "SendCollectOutReuslt{" +
                "expCode='" + expCode + '\'' +
                ", expName='" + expName + '\'' +
                ", expressId=" + expressId +
                ", outStatus=" + outStatus +
                '}';
    }
}
