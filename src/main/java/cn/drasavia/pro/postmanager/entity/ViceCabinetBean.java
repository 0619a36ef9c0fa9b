/*
 * Describes one cabinet unit: its ids and code, a main value, and idle, occupied and maintain
 * counts. It also holds five size fields, each paired with a W partner, a cell count, and two
 * selection flags. All fields travel through Android Parcels: ints and one string first, then the
 * two booleans as single bytes.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ViceCabinetBean implements Parcelable {

    public int cabId;
    public int id;
    public String code;
    public int main;
    public int idle;
    public int occupied;
    public int maintain;
    public int bigger;
    public int biggerW;
    public int big;
    public int bigW;
    public int middle;
    public int middleW;
    public int small;
    public int smallW;
    public int tiny;
    public int tinyW;
    public int cellNum;
    public boolean isSelectOne;//是否是选择单个小车
    public boolean isSelect;//是否是选择整个小车

    /**
     * The empty constructor leaves the counts at 0, code null and both selection flags false.
     */
    public ViceCabinetBean() {
    }

    protected ViceCabinetBean(Parcel in) {
        cabId = in.readInt();
        id = in.readInt();
        code = in.readString();
        main = in.readInt();
        idle = in.readInt();
        occupied = in.readInt();
        maintain = in.readInt();
        bigger = in.readInt();
        biggerW = in.readInt();
        big = in.readInt();
        bigW = in.readInt();
        middle = in.readInt();
        middleW = in.readInt();
        small = in.readInt();
        smallW = in.readInt();
        tiny = in.readInt();
        tinyW = in.readInt();
        cellNum = in.readInt();
        // Booleans are stored as bytes, and any nonzero byte reads back as true. The 1 or 0
        // written below therefore round-trips exactly.
        isSelectOne = in.readByte() != 0;
        isSelect = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order mirrors the constructor: cabId and id, then code, main through maintain, the
        // five size pairs, cellNum, and finally the two flag bytes.
        dest.writeInt(cabId);
        dest.writeInt(id);
        dest.writeString(code);
        dest.writeInt(main);
        dest.writeInt(idle);
        dest.writeInt(occupied);
        dest.writeInt(maintain);
        dest.writeInt(bigger);
        dest.writeInt(biggerW);
        dest.writeInt(big);
        dest.writeInt(bigW);
        dest.writeInt(middle);
        dest.writeInt(middleW);
        dest.writeInt(small);
        dest.writeInt(smallW);
        dest.writeInt(tiny);
        dest.writeInt(tinyW);
        dest.writeInt(cellNum);
        dest.writeByte((byte) (isSelectOne ? 1 : 0));
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ViceCabinetBean> CREATOR = new Creator<ViceCabinetBean>() {
        @Override
        public ViceCabinetBean createFromParcel(Parcel in) {
            return new ViceCabinetBean(in);
        }

        @Override
        public ViceCabinetBean[] newArray(int size) {
            return new ViceCabinetBean[size];
        }
    };
}
