/*
 * Carries a record linking an express company's name, logo and id to a station, with a status and
 * a retentionDay value, as a Parcelable. Its only declared constructor reads from a Parcel.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoTransientBean implements Parcelable {

    public int id;
    public int status;
    public String expressName;
    public String expressLogo;
    public int expressId;
    public int stationId;
    public int retentionDay;

    protected AutoTransientBean(Parcel in) {
        id = in.readInt();
        status = in.readInt();
        expressName = in.readString();
        expressLogo = in.readString();
        expressId = in.readInt();
        stationId = in.readInt();
        retentionDay = in.readInt();
    }

    public static final Creator<AutoTransientBean> CREATOR = new Creator<AutoTransientBean>() {
        @Override
        public AutoTransientBean createFromParcel(Parcel in) {
            return new AutoTransientBean(in);
        }

        @Override
        public AutoTransientBean[] newArray(int size) {
            return new AutoTransientBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fields go out in declaration order, five ints and two Strings interleaved. The Parcel
        // constructor reads the same sequence, so adding a field means editing both places at the
        // same position.
        parcel.writeInt(id);
        parcel.writeInt(status);
        parcel.writeString(expressName);
        parcel.writeString(expressLogo);
        parcel.writeInt(expressId);
        parcel.writeInt(stationId);
        parcel.writeInt(retentionDay);
    }
}
