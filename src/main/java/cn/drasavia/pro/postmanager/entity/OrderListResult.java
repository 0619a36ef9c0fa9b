/*
 * Wraps a count and a list of orders so they can be passed through a Parcel. Each OrderBean
 * carries sender, consignee, timing and cabinet details as Strings, plus three int codes. Besides
 * the order data, OrderBean has two UI flags, checked and showCheckBox, which are parceled as
 * well, so the selection state is kept when an order goes through a Parcel. The outer class
 * delegates its list to OrderBean.CREATOR, and each class's Parcel constructor mirrors its own
 * writeToParcel order.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderListResult implements Parcelable {
    /**
     * count : 1
     */

    public int count;
    /**
     * count is stored on its own and is not derived from list.size(). Nothing here keeps the two
     * in step.
     */
    public List<OrderBean> list;

    /**
     * Leaves count at 0 and list null.
     */
    public OrderListResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeTypedList(list);
    }

    /**
     * Reads count and then the list, mirroring writeToParcel. A list written as null stays null.
     */
    protected OrderListResult(Parcel in) {
        count = in.readInt();
        list = in.createTypedArrayList(OrderBean.CREATOR);
    }

    public static final Creator<OrderListResult> CREATOR = new Creator<OrderListResult>() {
        @Override
        public OrderListResult createFromParcel(Parcel in) {
            return new OrderListResult(in);
        }

        @Override
        public OrderListResult[] newArray(int size) {
            return new OrderListResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Holds one order. Its parcel layout follows declaration order and ends with the two UI flags.
     */
    public static class OrderBean implements Parcelable {
        /**
         * 订单id
         */
        public String id;
        /**
         * 	快递方名称
         */
        public String sender_name;
        /**
         * 	快递方电话
         */
        public String sender_phone;
        /**
         * 	快递方地址
         */
        public String sender_addr;
        /**
         * 	快递方地址(省)
         */
        public String sender_province;
        /**
         * 	快递方地址(市)
         */
        public String sender_city;
        /**
         * 	快递方地址(县区)
         */
        public String sender_county;
        /**
         * 	创建时间
         */
        public String create_time;
        /**
         * 	取件时间(已取件订单此字段有值)
         */
        public String fetch_time;
        /**
         * 	支付时间(已支付订单此字段有值)
         */
        public String pay_time;
        /**
         * 	签收时间(已签收订单此字段有值)
         */
        public String recept_time;
        /**
         * 	储位地址
         */
        public String storage_addr;
        /**
         * 	最终状态(1 ->已签收/2->已取件/3->快递柜待取件/4->快递柜已支付待取件)
         */
        public int status;
        /**
         * 	是否打印(0未打印/1已打印)
         */
        public int print_status;
        /**
         * 	订单来源(1快递员发起/2系统导入)
         */
        public int order_source;
        /**
         * 	快递柜ID
         */
        public String cabinet_id;
        /**
         * 	储位ID
         */
        public String cell_id;
        /**
         * 	快递码ID
         */
        public String express_id;
        /**
         * 	快递编码
         */
        public String exp_code;
        /**
         * 	收件人真实姓名
         */
        public String consignee_realname;
        /**
         * 	收件人手机号
         */
        public String consignee_phone;
        /**
         * 	快递名称
         */
        public String express_name;
        /**
         * 	快递图标
         */
        public String express_img;
        /**
         * 	快递条码
         */
        public String bill_number;
        /**
         * 	寄件码
         */
        public String send_code;
        /**
         * 	柜机信息(如果在快递柜待取件/快递柜已支付待取件 此字段有值)
         */
        public String cabinet_info;
        /**
         * 	收件地址
         */
        public String receipt_addr;

        /**
         * This flag is not part of the order data. It defaults to false and is parceled as a byte,
         * so a selection is preserved across a Parcel round trip.
         */
        public boolean checked = false;//标记是否选中

        public boolean showCheckBox = false;//标记是否显示多选框

        public OrderBean() {

        }

        /**
         * Restores the 27 String and int fields in declaration order, then the two flags, matching
         * writeToParcel.
         */
        protected OrderBean(Parcel in) {
            id = in.readString();
            sender_name = in.readString();
            sender_phone = in.readString();
            sender_addr = in.readString();
            sender_province = in.readString();
            sender_city = in.readString();
            sender_county = in.readString();
            create_time = in.readString();
            fetch_time = in.readString();
            pay_time = in.readString();
            recept_time = in.readString();
            storage_addr = in.readString();
            status = in.readInt();
            print_status = in.readInt();
            order_source = in.readInt();
            cabinet_id = in.readString();
            cell_id = in.readString();
            express_id = in.readString();
            exp_code = in.readString();
            consignee_realname = in.readString();
            consignee_phone = in.readString();
            express_name = in.readString();
            express_img = in.readString();
            bill_number = in.readString();
            send_code = in.readString();
            cabinet_info = in.readString();
            receipt_addr = in.readString();
            // Any nonzero byte reads as true, so the 1 written for true comes back true and 0
            // comes back false.
            checked = in.readByte() != 0;
            showCheckBox = in.readByte() != 0;
        }

        /**
         * Writes the 27 data fields, then checked and showCheckBox, in the same order the Parcel
         * constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(sender_name);
            dest.writeString(sender_phone);
            dest.writeString(sender_addr);
            dest.writeString(sender_province);
            dest.writeString(sender_city);
            dest.writeString(sender_county);
            dest.writeString(create_time);
            dest.writeString(fetch_time);
            dest.writeString(pay_time);
            dest.writeString(recept_time);
            dest.writeString(storage_addr);
            dest.writeInt(status);
            dest.writeInt(print_status);
            dest.writeInt(order_source);
            dest.writeString(cabinet_id);
            dest.writeString(cell_id);
            dest.writeString(express_id);
            dest.writeString(exp_code);
            dest.writeString(consignee_realname);
            dest.writeString(consignee_phone);
            dest.writeString(express_name);
            dest.writeString(express_img);
            dest.writeString(bill_number);
            dest.writeString(send_code);
            dest.writeString(cabinet_info);
            dest.writeString(receipt_addr);
            // True becomes 1 and false becomes 0. For example, a checked order with its box hidden
            // writes 1 and then 0.
            dest.writeByte((byte) (checked ? 1 : 0));
            dest.writeByte((byte) (showCheckBox ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * OrderListResult's Parcel constructor passes this to createTypedArrayList to rebuild each
         * list entry.
         */
        public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
            @Override
            public OrderBean createFromParcel(Parcel in) {
                return new OrderBean(in);
            }

            @Override
            public OrderBean[] newArray(int size) {
                return new OrderBean[size];
            }
        };
    }
}
