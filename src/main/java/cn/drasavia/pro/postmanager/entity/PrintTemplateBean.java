/*
 * Plain holder for a template's name, selection flag and print mode, set together by the
 * three-argument constructor. name and isSelect are public fields; printMode is private behind a
 * getter and setter.
 */
package cn.drasavia.pro.postmanager.entity;

public class PrintTemplateBean {
    public String name;
    public boolean isSelect;
    private int printMode;

    public int getPrintMode() {
        return printMode;
    }

    public void setPrintMode(int printMode) {
        this.printMode = printMode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PrintTemplateBean(String name, boolean isSelect, int printMode) {
        this.name = name;
        this.isSelect = isSelect;
        this.printMode = printMode;
    }
}
