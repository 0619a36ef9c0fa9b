/*
 * A device type entry built in code through the constructor rather than parsed; its id, label and
 * drawable value cannot change afterwards.
 */
package cn.drasavia.pro.postmanager.entity;

import java.io.Serializable;

/**
 * 设备类型: id 1 出库仪, 2 门禁, 3 智能货架
 */
public class DeviceTypeBean implements Serializable {
    private int id;
    private String type;
    private int drawable;

    public DeviceTypeBean(int id, String type, int drawable) {
        this.id = id;
        this.type = type;
        this.drawable = drawable;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getDrawable() {
        return drawable;
    }
}
