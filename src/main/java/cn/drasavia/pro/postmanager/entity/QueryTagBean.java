/*
 * Tag with an id, a type, a name and a checked flag that can be passed between Android components
 * as a Parcelable.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryTagBean implements Parcelable {

    public int id;
    public int type;
    public String name;
    public boolean isChecked;

    public QueryTagBean() {

    }

    /**
     * Sets only type and name, leaving id at 0 and isChecked false.
     */
    public QueryTagBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public QueryTagBean(int type, String name, boolean isChecked) {
        this.type = type;
        this.name = name;
        this.isChecked = isChecked;
    }

    /**
     * Fields are written as int, int, string, then the boolean as one byte, 1 for true and 0 for
     * false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in the same order. Any nonzero byte becomes true, so a written 1 restores
     * isChecked as true and 0 restores it as false.
     */
    protected QueryTagBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.name = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    public static final Creator<QueryTagBean> CREATOR = new Creator<QueryTagBean>() {
        @Override
        public QueryTagBean createFromParcel(Parcel source) {
            return new QueryTagBean(source);
        }

        @Override
        public QueryTagBean[] newArray(int size) {
            return new QueryTagBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
