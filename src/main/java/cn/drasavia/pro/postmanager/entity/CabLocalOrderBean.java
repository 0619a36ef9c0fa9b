/*
 * Maps a locally stored cabinet order record to and from JSON with Gson. Each field is bound to
 * the key given in its @SerializedName annotation, so the Java names can differ from the JSON
 * keys. It is a plain holder with no Parcelable support and no logic.
 */
package cn.drasavia.pro.postmanager.entity;

import com.google.gson.annotations.SerializedName;

public class CabLocalOrderBean {

    /**
     * Renaming a Java field leaves the JSON format unchanged while the annotation stays; editing
     * the annotation string changes which key is read and written.
     */
    @SerializedName("delivery_type")
    public String deliveryType;
    @SerializedName("icid")
    public String icid;
    @SerializedName("pwd")
    public String pwd;
    @SerializedName("time")
    public String time;
    /**
     * When a key is absent, Gson leaves int fields such as this at 0 and String fields at null, so
     * 0 cannot be told apart from a missing value.
     */
    @SerializedName("pickup_way")
    public int pickupWay;
    @SerializedName("fingerprintid")
    public String fingerprintid;
    @SerializedName("loginid")
    public String loginid;
    @SerializedName("orderinform_id")
    public int orderinformId;
    @SerializedName("phonenum")
    public String phonenum;
    @SerializedName("pickup_phone")
    public String pickupPhone;
    @SerializedName("pickup_pay")
    public String pickupPay;
    /**
     * This key is written in a different style from its neighbours; it must match the JSON exactly
     * as given.
     */
    @SerializedName("paySide")
    public int paySide;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("order_code")
    public String orderCode;
    @SerializedName("cabinet_code")
    public String cabinetCode;
    @SerializedName("delivery_pay")
    public int deliveryPay;
    @SerializedName("type")
    public String type;
    @SerializedName("box_desc")
    public String boxDesc;
    @SerializedName("cell_code")
    public String cellCode;
    @SerializedName("is_valid")
    public int isValid;
    @SerializedName("push_type")
    public int pushType;
    @SerializedName("is_submit")
    public int isSubmit;
    @SerializedName("is_pickup")
    public int isPickup;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("source")
    public int source;
}
