/*
 * Pairs a cell type with a count, orders such pairs by cell type from largest to smallest, and can
 * be passed through a Parcel.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class OpenCellBean implements Parcelable, Comparable<OpenCellBean> {
    public int cellType; //小格类型 例如:30 表示30寸格子
    public int count;

    public OpenCellBean(int cellType, int count) {
        this.cellType = cellType;
        this.count = count;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cellType);
        dest.writeInt(count);
    }

    public OpenCellBean() {

    }

    protected OpenCellBean(Parcel in) {
        cellType = in.readInt();
        count = in.readInt();
    }

    /**
     * Equality looks only at cellType, so (30, 2) and (30, 5) are equal and a HashSet keeps only
     * the first one added. hashCode hashes the same single field to stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OpenCellBean that = (OpenCellBean) o;
        return cellType == that.cellType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(cellType);
    }

    // Sorts by cell type, largest first
    @Override
    public int compareTo(OpenCellBean another) {
        // Explicit comparisons avoid the int overflow that subtracting two cell types could cause.
        // For 20 against 30 it returns 1, so 20 sorts after 30. This agrees with equals, since
        // both ignore count.
        if (this.cellType < another.cellType) {
            return 1;
        } else if (this.cellType > another.cellType) {
            return -1;
        } else {
            return 0;
        }
    }

    public static final Creator<OpenCellBean> CREATOR = new Creator<OpenCellBean>() {
        @Override
        public OpenCellBean createFromParcel(Parcel in) {
            return new OpenCellBean(in);
        }

        @Override
        public OpenCellBean[] newArray(int size) {
            return new OpenCellBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
