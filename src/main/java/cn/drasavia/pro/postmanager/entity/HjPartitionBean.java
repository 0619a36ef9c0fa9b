/*
 * A shelf zone's id, name and SMS address, read-only.
 */
package cn.drasavia.pro.postmanager.entity;

/**
 * 货架分区: 名称和短信地址
 */
public class HjPartitionBean {
    private int id;
    private String name;
    private String addr;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }
}
