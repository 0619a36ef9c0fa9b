/*
 * Carries payment-request parameters that Gson maps from JSON and that are passed around as a
 * Serializable. The fixed serialVersionUID keeps stored instances readable while the fields stay
 * compatible.
 */
package cn.drasavia.pro.postmanager.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeixinPayBean  implements Serializable {

    private static final long serialVersionUID = -3647253972704186701L;

    public int rechargeId;

    /**
     * The JSON key is a Java keyword, so it is mapped onto packageValue.
     */
    @SerializedName("package")
    public String packageValue;
    public Long timestamp;/** 时间 */
    public String sign;
    public String partnerid;
    public String appid;
    public String prepayid;/** 微信生成的预支付会话标识 */
    public String noncestr;

    @Override
    public String toString() {
        return "WeixinPayBean [wxPackage=" + packageValue + ", timestamp=" + timestamp + ", sign=" + sign
                + ", partnerid=" + partnerid + ", appid=" + appid + ", prepayid=" + prepayid + ", noncestr=" + noncestr + ", rechargeId=" + rechargeId + "]";
    }


}
