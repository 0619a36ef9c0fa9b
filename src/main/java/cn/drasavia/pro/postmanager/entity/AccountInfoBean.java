/*
 * Holds account and station details as a plain Serializable bean. Every field has a getter and a
 * setter and nothing is validated, so unset ints read 0 and unset Strings read null.
 */
package cn.drasavia.pro.postmanager.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes it, and instances serialized under the old shape can no
 * longer be read.
 */
public class AccountInfoBean implements Serializable {
    private String phone;
    private int stationId;
    private String stationName;
    private String createPhone;
    private int consumeAccount;
    private int uid;
    private int role;
    private String projectUrl;
    /**
     * Kept as an int rather than a boolean, and its value meanings are not defined in this class.
     */
    private int isChild;

    public void setIsChild(int isChild) {
        this.isChild = isChild;
    }

    public int getIsChild() {
        return isChild;
    }

    public void setProjectUrl(String projectUrl) {
        this.projectUrl = projectUrl;
    }

    public String getProjectUrl() {
        return projectUrl;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getRole() {
        return role;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setCreatePhone(String createPhone) {
        this.createPhone = createPhone;
    }

    public void setConsumeAccount(int consumeAccount) {
        this.consumeAccount = consumeAccount;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public int getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getCreatePhone() {
        return createPhone;
    }

    public int getConsumeAccount() {
        return consumeAccount;
    }

    public int getUid() {
        return uid;
    }
}
