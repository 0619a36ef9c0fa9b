/*
 * Parcelable record with five ints and two strings, written and read in the order cabId, cellNum,
 * code, id, main, name, status. Instances come from a Parcel through CREATOR. Both methods must
 * keep this order, since Parcel values are positional.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NextIdSlaveBean implements Parcelable {

    public int cabId;
    public int cellNum;
    public String code;
    public int id;
    /**
     * main is an int on both the read and write sides, so any value, not only 0 or 1, is carried
     * through.
     */
    public int main;
    public String name;
    public int status;

    protected NextIdSlaveBean(Parcel in) {
        cabId = in.readInt();
        cellNum = in.readInt();
        code = in.readString();
        id = in.readInt();
        main = in.readInt();
        name = in.readString();
        status = in.readInt();
    }

    public static final Creator<NextIdSlaveBean> CREATOR = new Creator<NextIdSlaveBean>() {
        @Override
        public NextIdSlaveBean createFromParcel(Parcel in) {
            return new NextIdSlaveBean(in);
        }

        @Override
        public NextIdSlaveBean[] newArray(int size) {
            return new NextIdSlaveBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cabId);
        dest.writeInt(cellNum);
        dest.writeString(code);
        dest.writeInt(id);
        dest.writeInt(main);
        dest.writeString(name);
        dest.writeInt(status);
    }
}
