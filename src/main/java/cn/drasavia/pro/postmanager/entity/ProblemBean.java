/*
 * Serves two roles. It is a Parcelable result holding a count and a list of OrderBean groups, and
 * it is also a row wrapper that holds either one OrderBean or one subOrderBean with a layout type
 * of 1 or 2. Each OrderBean holds a createTime, a subCount and a subList of subOrderBean items,
 * and each level parcels its own fields in a fixed order through its CREATOR. Only count and list
 * go through the parcel, so a bean rebuilt from a Parcel has null wrapped beans and mLayoutType 0.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProblemBean implements Parcelable {
    public int count;
    public List<OrderBean> list;

    /**
     * Each wrapper constructor sets only one of these two fields and leaves the other null, so
     * readers should check mLayoutType before using either one.
     */
    public OrderBean mOrderBean;
    public subOrderBean mSubOrderBean;

    /**
     * 1 when built from an OrderBean, 2 when built from a subOrderBean, and 0 for a bean read from
     * a Parcel, because the Parcel constructor does not set it.
     */
    public int mLayoutType;

    /**
     * In this form count stays 0 and list stays null; only the wrapped group and its layout type
     * are set.
     */
    public ProblemBean(OrderBean orderBean) {
        this.mOrderBean = orderBean;
        this.mLayoutType = 0x1;
    }

    public ProblemBean(subOrderBean orderBean) {
        this.mSubOrderBean = orderBean;
        this.mLayoutType = 2;
    }

    /**
     * Restores only count and list, and list comes back null if null was written.
     */
    protected ProblemBean(Parcel in) {
        count = in.readInt();
        list = in.createTypedArrayList(OrderBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProblemBean> CREATOR = new Creator<ProblemBean>() {
        @Override
        public ProblemBean createFromParcel(Parcel in) {
            return new ProblemBean(in);
        }

        @Override
        public ProblemBean[] newArray(int size) {
            return new ProblemBean[size];
        }
    };

    public static class OrderBean implements Parcelable {

        public String createTime;
        public int subCount;
        public List<subOrderBean> subList;

        public OrderBean() {

        }

        /**
         * Unlike the other Parcel constructors in this file, this one is public. It reads
         * createTime, subCount and subList in the order writeToParcel writes them.
         */
        public OrderBean(Parcel in) {
            createTime = in.readString();
            subCount = in.readInt();
            subList = in.createTypedArrayList(subOrderBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(createTime);
            dest.writeInt(subCount);
            dest.writeTypedList(subList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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

    /**
     * subOrderBean is the leaf of the tree. Both parcel methods use the same order: id,
     * createTime, expressName, expCode, recoverType, expLogo.
     */
    public static class subOrderBean implements Parcelable {

        public int id;
        public String createTime;
        public String expressName;
        public String expCode;
        public int recoverType;
        public String expLogo;

        public subOrderBean() {

        }

        protected subOrderBean(Parcel in) {
            id = in.readInt();
            createTime = in.readString();
            expressName = in.readString();
            expCode = in.readString();
            recoverType = in.readInt();
            expLogo = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(createTime);
            dest.writeString(expressName);
            dest.writeString(expCode);
            dest.writeInt(recoverType);
            dest.writeString(expLogo);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<subOrderBean> CREATOR = new Creator<subOrderBean>() {
            @Override
            public subOrderBean createFromParcel(Parcel in) {
                return new subOrderBean(in);
            }

            @Override
            public subOrderBean[] newArray(int size) {
                return new subOrderBean[size];
            }
        };
    }
}
