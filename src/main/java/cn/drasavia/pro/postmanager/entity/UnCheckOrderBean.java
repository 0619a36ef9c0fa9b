/*
 * Holds one unchecked order and passes it through Android Parcels: an id, ocrUrl, userPhone, a
 * count, an isBlackUser flag and two codes. The fields are declared after the methods. Parcel
 * order is set by the constructor and writeToParcel, which agree with each other.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UnCheckOrderBean implements Parcelable {

    /**
     * Strings and ints alternate in the order id, ocrUrl, userPhone, count, isBlackUser, openCode,
     * expCode. writeToParcel uses the same sequence.
     */
    protected UnCheckOrderBean(Parcel in) {
        id = in.readString();
        ocrUrl = in.readString();
        userPhone = in.readString();
        count = in.readInt();
        isBlackUser = in.readInt();
        openCode = in.readString();
        expCode = in.readString();
    }

    public static final Creator<UnCheckOrderBean> CREATOR = new Creator<UnCheckOrderBean>() {
        @Override
        public UnCheckOrderBean createFromParcel(Parcel in) {
            return new UnCheckOrderBean(in);
        }

        @Override
        public UnCheckOrderBean[] newArray(int size) {
            return new UnCheckOrderBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(ocrUrl);
        dest.writeString(userPhone);
        dest.writeInt(count);
        dest.writeInt(isBlackUser);
        dest.writeString(openCode);
        dest.writeString(expCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String id;
    public String ocrUrl;
    public String userPhone;
    public int count;
    public int isBlackUser;
    public String openCode;
    public String expCode;
}
