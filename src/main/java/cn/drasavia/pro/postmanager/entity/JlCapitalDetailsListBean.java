/*
 * Wraps a count and a list of capital transaction rows and moves them through an Android Parcel.
 * Each row has type, amount, activity name, time, order number, icon, express id, remark and
 * status. The outer class writes count and then the typed list. The nested ListBean reads and
 * writes its nine fields in one fixed order, which ListBean.CREATOR relies on for each element.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class JlCapitalDetailsListBean implements Parcelable {
    /**
     * count is parceled separately from list, and nothing here keeps it equal to list.size().
     */
    public int count;
    public List<ListBean> list;

    protected JlCapitalDetailsListBean(Parcel in) {
        count = in.readInt();
        // Returns null if a null list was written. Each element is built by ListBean.CREATOR from
        // wherever the outer read has reached, so ListBean must consume exactly what it wrote.
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Creator<JlCapitalDetailsListBean> CREATOR = new Creator<JlCapitalDetailsListBean>() {
        @Override
        public JlCapitalDetailsListBean createFromParcel(Parcel in) {
            return new JlCapitalDetailsListBean(in);
        }

        @Override
        public JlCapitalDetailsListBean[] newArray(int size) {
            return new JlCapitalDetailsListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeTypedList(list);
    }

    /**
     * 交易类型: 1:通知赠送, 2:系统补偿, 3:超大件补扣, 4:DC赠送(60元), 5:DC赠送(7元), 6:提现, 7:提现回滚,
     * 8:投柜赠送, 9：公益件补单, 10：丢件补偿, 11：公益件投柜赠送公益金，
     * 可以为66或67  66回滚提现 通知或广告金 67回滚系统补偿
     * 交易状态：0-申请中,1-转账中,2-转账成功,3-转账失败
     */
    public static class ListBean implements Parcelable {
        public int transType;
        public int amount;
        public String activityName;
        public String createTime;
        public String orderNum;
        public String icon;
        public int expressId;
        public String remark;
        public int status;

        /**
         * The order is transType, amount, activityName, createTime, orderNum, icon, expressId,
         * remark, status, mirroring writeToParcel; transType and status are copied as raw ints and
         * never checked against the documented codes.
         */
        protected ListBean(Parcel in) {
            transType = in.readInt();
            amount = in.readInt();
            activityName = in.readString();
            createTime = in.readString();
            orderNum = in.readString();
            icon = in.readString();
            expressId = in.readInt();
            remark = in.readString();
            status = in.readInt();
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(transType);
            dest.writeInt(amount);
            dest.writeString(activityName);
            dest.writeString(createTime);
            dest.writeString(orderNum);
            dest.writeString(icon);
            dest.writeInt(expressId);
            dest.writeString(remark);
            dest.writeInt(status);
        }
    }
}
