/*
 * Holds one item record (id, name, image, h5Url and status) and flattens it into an Android Parcel
 * so it can be passed between components; the Parcel constructor and writeToParcel must keep the
 * same field order.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FuliBean implements Parcelable {
    public int id;
    public String name;
    public String image;
    public String h5Url;
    public int status;

    /**
     * Reads the five values in exactly the order writeToParcel writes them, because a Parcel
     * stores no field names; swapping two lines mismatches every later value.
     */
    protected FuliBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        image = in.readString();
        h5Url = in.readString();
        status = in.readInt();
    }

    public static final Creator<FuliBean> CREATOR = new Creator<FuliBean>() {
        @Override
        public FuliBean createFromParcel(Parcel in) {
            return new FuliBean(in);
        }

        @Override
        public FuliBean[] newArray(int size) {
            return new FuliBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(h5Url);
        dest.writeInt(status);
    }
}
