/*
 * One locker tariff row in the list. Only name and createTime have setters; id and editFlag are
 * read-only.
 */
package cn.drasavia.pro.postmanager.entity;

import java.io.Serializable;

/**
 * 快递柜资费列表项. editFlag 为 1 时可编辑
 */
public class CabinetCostBean implements Serializable {
    private String id;
    private String name;
    private String createTime;
    /**
     * An unset value is 0, which is not 1, so the row is treated as not editable.
     */
    private int editFlag;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getEditFlag() {
        return editFlag;
    }
}
