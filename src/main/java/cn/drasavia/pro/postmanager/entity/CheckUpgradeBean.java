/*
 * Holds one upgrade-check result, with a getter and a setter for each of its seven fields and no
 * logic of its own. isForce and appType are ints rather than booleans or enums, so callers decide
 * what each number means. url and desc stay null until they are set.
 */
package cn.drasavia.pro.postmanager.entity;

public class CheckUpgradeBean {

    /**
     * id : 4
     * versionName : 3.1.2
     * versionCode : 311
     * appType : 1
     * url : 安装包下载地址
     * isForce : 0
     * desc : 更新内容
     */

    private int id;
    private String versionName;
    private int versionCode;
    private int appType;
    private String url;
    private int isForce;
    private String desc;

    public void setId(int id) {
        this.id = id;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getAppType() {
        return appType;
    }

    public String getUrl() {
        return url;
    }

    public int getIsForce() {
        return isForce;
    }

    public String getDesc() {
        return desc;
    }
}
