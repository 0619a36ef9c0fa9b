/*
 * Holds print data and polling settings in private fields behind plain getters and setters. It is
 * Serializable, so the whole object can be stored or passed with Java serialization. No setter
 * checks its input; each one just stores the value, and toString prints every field.
 */
package cn.drasavia.pro.postmanager.entity;

import java.io.Serializable;

public class PrintDataResult implements Serializable {

    private String printData;
    private int printType;
    /**
     * isNeedPoll is an int rather than a boolean, so callers compare it against a number instead
     * of testing it directly.
     */
    private int isNeedPoll;
    private int pollTimes;
    private int pollInterval;

    public String getPrintData() {
        return printData;
    }

    public void setPrintData(String printData) {
        this.printData = printData;
    }

    public int getPrintType() {
        return printType;
    }

    public void setPrintType(int printType) {
        this.printType = printType;
    }

    public int getIsNeedPoll() {
        return isNeedPoll;
    }

    public void setIsNeedPoll(int isNeedPoll) {
        this.isNeedPoll = isNeedPoll;
    }

    public int getPollTimes() {
        return pollTimes;
    }

    public void setPollTimes(int pollTimes) {
        this.pollTimes = pollTimes;
    }

    public int getPollInterval() {
        return pollInterval;
    }

    public void setPollInterval(int pollInterval) {
        this.pollInterval = pollInterval;
    }

    /**
     * printData is wrapped in single quotes, so a null value prints as 'null' and an empty string
     * as ''.
     */
    @Override
    public String toString() {
        return "PrintDataResult{" +
                "printData='" + printData + '\'' +
                ", printType=" + printType +
                ", isNeedPoll=" + isNeedPoll +
                ", pollTimes=" + pollTimes +
                ", pollInterval=" + pollInterval +
                '}';
    }
}
