/*
 * Holds the result of an order move query (id, status, open code and open-code type) and parcels
 * the four fields in a fixed order that the Parcel constructor reads back unchanged.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderMoveQureyBean implements Parcelable {
    /**
     * "id":"",
     * 	"status":,
     * 	"openCode"："',
     * 	"openCodeType":
     */
    public String id;
    public int status;    //状态 0转存成功待领取； 1.转存成功已领取
    public String openCode; //开箱码
    public int openCodeType;//开箱码类型 0.转存件开箱码 1.物品开箱码

    /**
     * This is the only constructor. It reads String, int, String, int as writeToParcel writes
     * them, and swapping the two String reads would silently exchange id and openCode.
     */
    protected OrderMoveQureyBean(Parcel in) {
        id = in.readString();
        status = in.readInt();
        openCode = in.readString();
        openCodeType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(status);
        dest.writeString(openCode);
        dest.writeInt(openCodeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderMoveQureyBean> CREATOR = new Creator<OrderMoveQureyBean>() {
        @Override
        public OrderMoveQureyBean createFromParcel(Parcel in) {
            return new OrderMoveQureyBean(in);
        }

        @Override
        public OrderMoveQureyBean[] newArray(int size) {
            return new OrderMoveQureyBean[size];
        }
    };
}
