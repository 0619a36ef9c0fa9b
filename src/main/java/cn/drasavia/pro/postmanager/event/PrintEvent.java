/*
 * Carries a single int print result, set in the constructor and changeable afterwards through the
 * setter.
 */
package cn.drasavia.pro.postmanager.event;

public class PrintEvent {
    private int printResult;

    public PrintEvent(int printResult){
        this.printResult = printResult;
    }

    public int getPrintResult() {
        return printResult;
    }

    public void setPrintResult(int printResult) {
        this.printResult = printResult;
    }
}
