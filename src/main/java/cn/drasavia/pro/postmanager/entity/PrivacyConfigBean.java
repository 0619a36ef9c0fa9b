/*
 * Carries a status int and a phone string between Android components as a Parcelable.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PrivacyConfigBean implements Parcelable {
    public int status;
    public String phone;

    /**
     * Reads status before phone, the order writeToParcel writes them. The only constructor takes a
     * Parcel, so instances in this file come from CREATOR.
     */
    protected PrivacyConfigBean(Parcel in) {
        status = in.readInt();
        phone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrivacyConfigBean> CREATOR = new Creator<PrivacyConfigBean>() {
        @Override
        public PrivacyConfigBean createFromParcel(Parcel in) {
            return new PrivacyConfigBean(in);
        }

        @Override
        public PrivacyConfigBean[] newArray(int size) {
            return new PrivacyConfigBean[size];
        }
    };
}
