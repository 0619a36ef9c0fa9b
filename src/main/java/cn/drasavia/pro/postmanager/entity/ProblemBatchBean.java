/*
 * Parcelable record with an id, an expCode, an expressId and express name and logo strings, used
 * to pass one such item between Android components.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ProblemBatchBean implements Parcelable {

    public int id;
    public String expCode;
    public int expressId;
    public String expName;
    public String expLogo;

    /**
     * Leaves both ints at 0 and all three strings null, and the parcel methods carry those nulls
     * through unchanged.
     */
    public ProblemBatchBean() {
    }

    /**
     * Reads int, string, int, string, string, the same order writeToParcel uses, so a change to
     * either method needs the same change in the other.
     */
    protected ProblemBatchBean(Parcel in) {
        id = in.readInt();
        expCode = in.readString();
        expressId = in.readInt();
        expName = in.readString();
        expLogo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(expCode);
        dest.writeInt(expressId);
        dest.writeString(expName);
        dest.writeString(expLogo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProblemBatchBean> CREATOR = new Creator<ProblemBatchBean>() {
        @Override
        public ProblemBatchBean createFromParcel(Parcel in) {
            return new ProblemBatchBean(in);
        }

        @Override
        public ProblemBatchBean[] newArray(int size) {
            return new ProblemBatchBean[size];
        }
    };
}
