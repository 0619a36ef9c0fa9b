/*
 * Holds the result of a cell-opening request: an expire value, a string of cell ids and the list
 * of cell records. It parcels them so they can be passed between Android components. Both classes
 * have public no-argument constructors, so instances can also be created empty and filled field by
 * field, besides being rebuilt from a Parcel. In each class, writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CabOpenCellResult implements Parcelable {

    public int expire;
    /**
     * A single String kept alongside cellList; nothing here keeps it consistent with the ids in
     * the list.
     */
    public String cellIds;
    public List<ListBean> cellList;

    /**
     * Writes expire, cellIds, then the list through each ListBean's writeToParcel; the Parcel
     * constructor reads the same three in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.expire);
        dest.writeString(this.cellIds);
        dest.writeTypedList(this.cellList);
    }

    /**
     * Leaves expire at 0 and both references null until a caller fills them.
     */
    public CabOpenCellResult() {
    }

    /**
     * A null cellList written by writeTypedList comes back as null here.
     */
    protected CabOpenCellResult(Parcel in) {
        this.expire = in.readInt();
        this.cellIds = in.readString();
        this.cellList = in.createTypedArrayList(ListBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CabOpenCellResult> CREATOR = new Creator<CabOpenCellResult>() {
        @Override
        public CabOpenCellResult createFromParcel(Parcel in) {
            return new CabOpenCellResult(in);
        }

        @Override
        public CabOpenCellResult[] newArray(int size) {
            return new CabOpenCellResult[size];
        }
    };

    /**
     * One cell record, with its occupancy, size and position values. The ints, strings and doubles
     * must be read in the exact sequence they are written.
     */
    public static class ListBean implements Parcelable {

        public int status;
        public String slaveCode;
        public int code;
        public int updateUser;
        public int occupyUid;
        public String occupyTime;
        public int occupyType;
        public String updateTime;
        /**
         * height, width and length are doubles and are parcelled with writeDouble and readDouble.
         * Using a different type on one side would shift every value after them.
         */
        public double height;
        public double width;
        public double length;
        public int valid;
        public int open_status;
        public int appointmentId;
        public int position;
        public int cabinetId;
        public int type;
        public int id;
        public int slaveType;
        public String desc;

        /**
         * Sequence: status, slaveCode, then the int and string fields, the three doubles, more
         * ints, and desc last.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.status);
            dest.writeString(this.slaveCode);
            dest.writeInt(this.code);
            dest.writeInt(this.updateUser);
            dest.writeInt(this.occupyUid);
            dest.writeString(this.occupyTime);
            dest.writeInt(this.occupyType);
            dest.writeString(this.updateTime);
            dest.writeDouble(this.height);
            dest.writeDouble(this.width);
            dest.writeDouble(this.length);
            dest.writeInt(this.valid);
            dest.writeInt(this.open_status);
            dest.writeInt(this.appointmentId);
            dest.writeInt(this.position);
            dest.writeInt(this.cabinetId);
            dest.writeInt(this.type);
            dest.writeInt(this.id);
            dest.writeInt(this.slaveType);
            dest.writeString(this.desc);
        }

        /**
         * Creates a record with all numbers 0 and all strings null.
         */
        public ListBean() {
        }

        /**
         * Mirrors writeToParcel field for field; inserting a field requires the same position in
         * both methods.
         */
        protected ListBean(Parcel in) {
            this.status = in.readInt();
            this.slaveCode = in.readString();
            this.code = in.readInt();
            this.updateUser = in.readInt();
            this.occupyUid = in.readInt();
            this.occupyTime = in.readString();
            this.occupyType = in.readInt();
            this.updateTime = in.readString();
            this.height = in.readDouble();
            this.width = in.readDouble();
            this.length = in.readDouble();
            this.valid = in.readInt();
            this.open_status = in.readInt();
            this.appointmentId = in.readInt();
            this.position = in.readInt();
            this.cabinetId = in.readInt();
            this.type = in.readInt();
            this.id = in.readInt();
            this.slaveType = in.readInt();
            this.desc = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList in the outer class to rebuild each cell record.
         */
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
    }
}
