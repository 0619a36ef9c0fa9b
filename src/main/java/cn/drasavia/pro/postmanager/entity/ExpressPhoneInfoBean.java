/*
 * A plain data holder that Gson fills from the JSON keys name, phone and phoneFrom, with phone
 * landing in the consigneePhone field; toString joins the three values into one string.
 */
package cn.drasavia.pro.postmanager.entity;

import com.google.gson.annotations.SerializedName;

public class ExpressPhoneInfoBean {
    /**            姓名*/
    @SerializedName("name")
    public String name;
    /**            手机号*/
    @SerializedName("phone")
    public String consigneePhone;
    /**            手机号归属地*/
    @SerializedName("phoneFrom")
    public String phoneFrom;


    @Override
    public String toString() {
        // The three name and value pairs are concatenated with no separator between them.
        return "ExpressPhoneInfo{" +
                "name='" + name + '\''+
                "consigneePhone='" + consigneePhone + '\''+
                "phoneFrom='" + phoneFrom + '\''+
                '}';
    }

}
