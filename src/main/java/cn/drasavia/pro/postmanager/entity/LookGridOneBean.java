/*
 * Carries six integer counts for one cabinet's cells and moves them between Android components as
 * a Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them. Adding or reordering a field means changing both methods, or later values land in the
 * wrong fields.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LookGridOneBean implements Parcelable {

    public int cabId;
    public int cellCount;
    public int cellType;
    public int idle;
    public int occupied;
    public int maintain;

    /**
     * Lets callers build an instance and fill the public fields without a Parcel.
     */
    public LookGridOneBean() {
    }

    protected LookGridOneBean(Parcel in) {
        cabId = in.readInt();
        cellCount = in.readInt();
        cellType = in.readInt();
        idle = in.readInt();
        occupied = in.readInt();
        maintain = in.readInt();
    }

    public static final Creator<LookGridOneBean> CREATOR = new Creator<LookGridOneBean>() {
        @Override
        public LookGridOneBean createFromParcel(Parcel in) {
            return new LookGridOneBean(in);
        }

        @Override
        public LookGridOneBean[] newArray(int size) {
            return new LookGridOneBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cabId);
        dest.writeInt(cellCount);
        dest.writeInt(cellType);
        dest.writeInt(idle);
        dest.writeInt(occupied);
        dest.writeInt(maintain);
    }
}
