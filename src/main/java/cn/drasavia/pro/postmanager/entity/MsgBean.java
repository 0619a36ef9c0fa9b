/*
 * Parcelable message carrying a type, a size, a byte array, several text fields and a sheet type,
 * handed between Android components. writeToParcel and the Parcel constructor list the fields in
 * the same order. In both, printStr comes before expName, unlike the declaration order, and the
 * two methods have to stay aligned.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgBean implements Parcelable {

    public int msgType;
    public int size;
    public byte[] cmdBytes;
    public String order_id;
    public String time;
    public String pickUpCode;
    public String title;
    public String expCode;
    public String expName;
    public String printStr;
    public int expSheetType;

    /**
     * Public no-argument constructor, so callers can fill the fields directly before parceling.
     */
    public MsgBean(){

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(msgType);
        dest.writeInt(size);
        // writeByteArray accepts null and createByteArray returns null for it, so cmdBytes can
        // round-trip as null.
        dest.writeByteArray(cmdBytes);
        dest.writeString(order_id);
        dest.writeString(time);
        dest.writeString(pickUpCode);
        dest.writeString(title);
        dest.writeString(expCode);
        dest.writeString(printStr);
        dest.writeString(expName);
        dest.writeInt(expSheetType);
    }

    // Reads in the same order as writeToParcel writes.
    protected MsgBean(Parcel in) {
        msgType = in.readInt();
        // size is stored on its own; nothing here ties it to cmdBytes.length.
        size = in.readInt();
        cmdBytes = in.createByteArray();
        order_id = in.readString();
        time = in.readString();
        pickUpCode = in.readString();
        title = in.readString();
        expCode = in.readString();
        printStr = in.readString();
        expName = in.readString();
        expSheetType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MsgBean> CREATOR = new Creator<MsgBean>() {
        @Override
        public MsgBean createFromParcel(Parcel in) {
            return new MsgBean(in);
        }

        @Override
        public MsgBean[] newArray(int size) {
            return new MsgBean[size];
        }
    };
}
