/*
 * Describes a cabinet: its identity and address, a list of compartment size types with idle and
 * total counts, and a list of attached units with their idle entries. CellInfoBean and
 * SlaveInfoBean also hold cellSelect and select, which go through the parcel, so a user's
 * selection survives being passed between components. All three classes are Parcelable, and each
 * reader must match its writer's order. The outer class writes both lists before model.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 快递柜 格口信息
 */

public class CabinetInfoBean implements Parcelable {

    /*
    {"model":1,"code":"cab20190715000111","name":"示例柜",
    "cellList":[{"type":4,"desc":"超小","idleCount":0,"totalCount":0},
    {"type":3,"desc":"小","idleCount":0,"totalCount":0},
    {"type":2,"desc":"中","idleCount":8,"totalCount":9},
    {"type":1,"desc":"大","idleCount":2,"totalCount":9},
    {"type":0,"desc":"超大","idleCount":3,"totalCount":9}]}
     */

    // 快递柜授权id
    public int id;
    // 快递柜名字
    public String name;
    // 地址
    public String addr;
    // 快递柜id
    public int cabinet_id;
    // 快递柜通讯编号
    public String code;
    // 物流公司
    public int logis_id;
    // 空闲格口
    public ArrayList<CellInfoBean> cellList;
    //快递柜机型
    public int model;
    //从机信息
    public ArrayList<SlaveInfoBean> slaveList;

    /**
     * model is written after both lists rather than next to the other ints, and the Parcel
     * constructor reads it in that same last position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.addr);
        dest.writeInt(this.cabinet_id);
        dest.writeString(this.code);
        dest.writeInt(this.logis_id);
        // writeTypedList stores a marker for null, so a missing cellList or slaveList comes back
        // null rather than empty.
        dest.writeTypedList(this.cellList);
        dest.writeTypedList(this.slaveList);
        dest.writeInt(this.model);
    }

    /**
     * 格口信息
     */
    public static class CellInfoBean implements Parcelable {
        //                {"type":4,"desc":"超小","idleCount":0,"totalCount":2},
        // 格口类型
        public int type;
        // 格口描述
        public String desc;
        // 空闲个数
        public int idleCount;
        // 总个数
        public int totalCount;

        // 格口选中
        public int cellSelect;

        //格口编号
        public int value;

        /**
         * Builds a label from desc and the counts. For example, desc "中" with 8 idle of 9 total
         * gives "中    (8/9)", with four spaces before the counts. A null desc prints as "null".
         */
        public String getCapacityStateString() {
            return String.format("%1$s    (%2$d/%3$d)", desc, idleCount, totalCount);
        }

        public static final Parcelable.Creator<CellInfoBean> CREATOR = new Parcelable.Creator<CellInfoBean>() {
            @Override
            public CellInfoBean createFromParcel(Parcel source) {
                return new CellInfoBean(source);
            }

            @Override
            public CellInfoBean[] newArray(int size) {
                return new CellInfoBean[size];
            }
        };

        public CellInfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeString(this.desc);
            dest.writeInt(this.idleCount);
            dest.writeInt(this.totalCount);
            dest.writeInt(this.cellSelect);
            dest.writeInt(this.value);
        }

        /**
         * Reads in the write order above: type, desc, idleCount, totalCount, cellSelect, value.
         */
        protected CellInfoBean(Parcel in) {
            this.type = in.readInt();
            this.desc = in.readString();
            this.idleCount = in.readInt();
            this.totalCount = in.readInt();
            this.cellSelect = in.readInt();
            this.value = in.readInt();
        }
    }

    /**
     * 从机信息
     */
    public static class SlaveInfoBean implements Parcelable {
        // 从机名称
        public String name;
        // 从机编码
        public String code;
        // 空闲信息
        public String[] idleList;
        //用户选中
        public int select;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.code);
            // writeStringArray with createStringArray keeps a null idleList null and an empty one
            // empty.
            dest.writeStringArray(this.idleList);
            dest.writeInt(this.select);
        }

        public SlaveInfoBean() {
        }

        protected SlaveInfoBean(Parcel in) {
            this.name = in.readString();
            this.code = in.readString();
            this.idleList = in.createStringArray();
            this.select = in.readInt();
        }

        public static final Parcelable.Creator<SlaveInfoBean> CREATOR = new Parcelable.Creator<SlaveInfoBean>() {
            @Override
            public SlaveInfoBean createFromParcel(Parcel source) {
                return new SlaveInfoBean(source);
            }

            @Override
            public SlaveInfoBean[] newArray(int size) {
                return new SlaveInfoBean[size];
            }
        };
    }

    public CabinetInfoBean() {
    }

    /**
     * Uses each nested CREATOR, so both lists are rebuilt as ArrayList instances of the right
     * element type.
     */
    protected CabinetInfoBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.addr = in.readString();
        this.cabinet_id = in.readInt();
        this.code = in.readString();
        this.logis_id = in.readInt();
        this.cellList = in.createTypedArrayList(CellInfoBean.CREATOR);
        this.slaveList = in.createTypedArrayList(SlaveInfoBean.CREATOR);
        this.model = in.readInt();
    }

    /**
     * Leaves out id and model, so two instances that differ only there print alike. List items
     * print through the default Object.toString, since neither nested class overrides it.
     */
    @Override
    public String toString() {
        return "CabinetInfoBean{" +
                "name='" + name + '\'' +
                ", addr='" + addr + '\'' +
                ", cabinet_id=" + cabinet_id +
                ", code='" + code + '\'' +
                ", logis_id=" + logis_id +
                ", cell_info=" + cellList +
                ", slave_list=" + slaveList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CabinetInfoBean> CREATOR = new Parcelable.Creator<CabinetInfoBean>() {
        @Override
        public CabinetInfoBean createFromParcel(Parcel source) {return new CabinetInfoBean(source);}

        @Override
        public CabinetInfoBean[] newArray(int size) {return new CabinetInfoBean[size];}
    };
}
