/*
 * Carries one station's configuration record across Android Parcel boundaries: creation and update
 * times, two phone strings, creator name, station code, id and userMatch. The Parcel constructor
 * and writeToParcel must walk the fields in the same order, six strings then two ints. CREATOR is
 * what Android uses to rebuild instances.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StationConfig implements Parcelable {
    public String CreateTime;
    public String UpdateTime;
    public String contactPhone;
    public String createPhone;
    public String createUserName;
    public String stationCode;
    public int id;
    public int userMatch;


    /**
     * Reads fields in exactly writeToParcel's order. If a field is added to one method but not the
     * other, every later value shifts, and a string slot is read as an int.
     */
    protected StationConfig(Parcel in) {
        CreateTime = in.readString();
        UpdateTime = in.readString();
        contactPhone = in.readString();
        createPhone = in.readString();
        createUserName = in.readString();
        stationCode = in.readString();
        id = in.readInt();
        userMatch = in.readInt();
    }

    public static final Creator<StationConfig> CREATOR = new Creator<StationConfig>() {
        @Override
        public StationConfig createFromParcel(Parcel in) {
            return new StationConfig(in);
        }

        @Override
        public StationConfig[] newArray(int size) {
            return new StationConfig[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CreateTime);
        dest.writeString(UpdateTime);
        dest.writeString(contactPhone);
        dest.writeString(createPhone);
        dest.writeString(createUserName);
        dest.writeString(stationCode);
        dest.writeInt(id);
        dest.writeInt(userMatch);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
