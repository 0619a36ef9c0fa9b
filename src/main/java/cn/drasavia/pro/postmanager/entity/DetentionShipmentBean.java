/*
 * Holds the configuration for overdue items. It has a flag for sending an SMS when a cabinet door
 * is opened by card swipe, and one entry per courier company with its overdue day threshold. The
 * outer level writes its flag and then the company list with writeTypedList. It reads them back
 * with createTypedArrayList through ExpressListBean.CREATOR, so each level's read and write orders
 * must match.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 功能：滞留件配置信息
 */

public class DetentionShipmentBean implements Parcelable {
    /**
     * Any int is parcelled as is. Nothing here limits the value to 0 or 1.
     */
    public int isSendNotify;//是否刷卡开门发短信   0--不需要    1--需要
    public List<ExpressListBean> expressList;

    public DetentionShipmentBean() {

    }

    /**
     * Flag first, then the list. A list written as null comes back as null rather than empty.
     */
    protected DetentionShipmentBean(Parcel in) {
        isSendNotify = in.readInt();
        expressList = in.createTypedArrayList(ExpressListBean.CREATOR);
    }

    public static final Creator<DetentionShipmentBean> CREATOR = new Creator<DetentionShipmentBean>() {
        @Override
        public DetentionShipmentBean createFromParcel(Parcel in) {
            return new DetentionShipmentBean(in);
        }

        @Override
        public DetentionShipmentBean[] newArray(int size) {
            return new DetentionShipmentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isSendNotify);
        dest.writeTypedList(expressList);
    }


    /**
     * One courier company's overdue rule: overdueThreshold holds the day count for that company,
     * alongside its ids, name and logo.
     */
    public static class ExpressListBean implements Parcelable {
        /**
         * overdueId : 主键
         * expressName : 快递公司名称
         * expressLogo : 快递公司logo
         * overdueThreshold : 滞留件天数
         * expressId : 快递公司id
         */

        public int overdueId;
        public String expressName;
        public String expressLogo;
        public int overdueThreshold;
        public int expressId;

        public ExpressListBean() {

        }

        /**
         * Reads int, String, String, int, int in writeToParcel's order.
         */
        protected ExpressListBean(Parcel in) {
            overdueId = in.readInt();
            expressName = in.readString();
            expressLogo = in.readString();
            overdueThreshold = in.readInt();
            expressId = in.readInt();
        }

        public static final Creator<ExpressListBean> CREATOR = new Creator<ExpressListBean>() {
            @Override
            public ExpressListBean createFromParcel(Parcel in) {
                return new ExpressListBean(in);
            }

            @Override
            public ExpressListBean[] newArray(int size) {
                return new ExpressListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(overdueId);
            dest.writeString(expressName);
            dest.writeString(expressLogo);
            dest.writeInt(overdueThreshold);
            dest.writeInt(expressId);
        }
    }
}
