/*
 * A device record with id, name, IMEI, password and status, read through getters only.
 */
package cn.drasavia.pro.postmanager.entity;

import java.io.Serializable;

/**
 * 设备(出库仪、门禁). status 1 启用, 其他禁用
 */
public class DeviceBean implements Serializable {
    private String id;
    private String name;
    private String imei;
    private String password;
    /**
     * An unset status reads 0, which is not 1, so the device counts as disabled.
     */
    private int status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImei() {
        return imei;
    }

    public String getPassword() {
        return password;
    }

    public int getStatus() {
        return status;
    }
}
