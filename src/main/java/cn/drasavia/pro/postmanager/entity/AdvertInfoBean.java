/*
 * Carries an advert entry with its image and its jump settings, chosen by jumpType, as a
 * Parcelable. Its only declared constructor reads from a Parcel.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertInfoBean implements Parcelable {

    public int id;
    public String title;
    public String image;
    public int jumpType;
    public String h5Url;
    public String miniPath;
    public String miniAppId;

    protected AdvertInfoBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        image = in.readString();
        jumpType = in.readInt();
        h5Url = in.readString();
        // miniAppId is read before miniPath, the reverse of declaration order, to match
        // writeToParcel, so both sides must change together.
        miniAppId = in.readString();
        miniPath = in.readString();
    }

    public static final Creator<AdvertInfoBean> CREATOR = new Creator<AdvertInfoBean>() {
        @Override
        public AdvertInfoBean createFromParcel(Parcel in) {
            return new AdvertInfoBean(in);
        }

        @Override
        public AdvertInfoBean[] newArray(int size) {
            return new AdvertInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(image);
        parcel.writeInt(jumpType);
        parcel.writeString(h5Url);
        // This order mirrors the Parcel constructor: two ints and five Strings in a fixed
        // sequence.
        parcel.writeString(miniAppId);
        parcel.writeString(miniPath);
    }
}
