/*
 * Parcelable container holding a count and a list of cell records for passing between Android
 * components. The outer writeToParcel writes the count and then the list through writeTypedList,
 * which calls each LookGridTwoListBean.writeToParcel. Reading mirrors this with
 * createTypedArrayList and the nested CREATOR. Each class must read its fields in the same order
 * and with the same types it writes them, because a Parcel holds values by position and keeps no
 * field names.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LookGridTwoBean implements Parcelable {

    public int count;
    public List<LookGridTwoListBean> list;

    /**
     * This is the only constructor, so instances of the outer class are built from a Parcel
     * through CREATOR.
     */
    protected LookGridTwoBean(Parcel in) {
        count = in.readInt();
        // A null list written by writeTypedList comes back as null here, and an empty list comes
        // back empty.
        list = in.createTypedArrayList(LookGridTwoListBean.CREATOR);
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

    public static final Creator<LookGridTwoBean> CREATOR = new Creator<LookGridTwoBean>() {
        @Override
        public LookGridTwoBean createFromParcel(Parcel in) {
            return new LookGridTwoBean(in);
        }

        @Override
        public LookGridTwoBean[] newArray(int size) {
            return new LookGridTwoBean[size];
        }
    };



    /**
     * The fields ending in Two form a second id, code, code type and description group alongside
     * the first group. All 17 fields travel through the Parcel.
     */
    public static class LookGridTwoListBean implements Parcelable {

        public int cabinetId;
        public String desc;
        public int status;
        public int type;
        public int id;
        public int code;
        public int code2;
        /**
         * Each boolean travels as one byte, written as 1 for true and 0 for false; the reader
         * treats any non-zero byte as true.
         */
        public boolean isSelectOne;
        public boolean isSelectTwo;
        public boolean isShowSelect;
        public int codeType;
        public int codeTypeTwo;
        public int idTwo;
        public int codeTwo;
        public String descTwo;
        public int cellId;

        public int occupyType;

        public LookGridTwoListBean() {
        }

        protected LookGridTwoListBean(Parcel in) {
            cabinetId = in.readInt();
            // Strings may be null, because readString returns null wherever writeString wrote
            // null.
            desc = in.readString();
            status = in.readInt();
            type = in.readInt();
            id = in.readInt();
            code = in.readInt();
            code2 = in.readInt();
            isSelectOne = in.readByte() != 0;
            isSelectTwo = in.readByte() != 0;
            isShowSelect = in.readByte() != 0;
            codeType = in.readInt();
            codeTypeTwo = in.readInt();
            idTwo = in.readInt();
            codeTwo = in.readInt();
            descTwo = in.readString();
            cellId = in.readInt();
            // occupyType is last on both sides. A new field must go at the same position in both
            // this constructor and writeToParcel.
            occupyType = in.readInt();
        }

        public static final Creator<LookGridTwoListBean> CREATOR = new Creator<LookGridTwoListBean>() {
            @Override
            public LookGridTwoListBean createFromParcel(Parcel in) {
                return new LookGridTwoListBean(in);
            }

            @Override
            public LookGridTwoListBean[] newArray(int size) {
                return new LookGridTwoListBean[size];
            }
        };


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(cabinetId);
            dest.writeString(desc);
            dest.writeInt(status);
            dest.writeInt(type);
            dest.writeInt(id);
            dest.writeInt(code);
            dest.writeInt(code2);
            dest.writeByte((byte) (isSelectOne ? 1 : 0));
            dest.writeByte((byte) (isSelectTwo ? 1 : 0));
            dest.writeByte((byte) (isShowSelect ? 1 : 0));
            dest.writeInt(codeType);
            dest.writeInt(codeTypeTwo);
            dest.writeInt(idTwo);
            dest.writeInt(codeTwo);
            dest.writeString(descTwo);
            dest.writeInt(cellId);
            dest.writeInt(occupyType);
        }
    }
}
