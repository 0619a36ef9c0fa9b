/*
 * Carries an int model with a code and a brand string as a Parcelable. Its only declared
 * constructor reads from a Parcel.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthCodeBean implements Parcelable {

    public int model;
    public String code;
    public String brand;

    protected AuthCodeBean(Parcel in) {
        model = in.readInt();
        code = in.readString();
        brand = in.readString();
    }

    public static final Creator<AuthCodeBean> CREATOR = new Creator<AuthCodeBean>() {
        @Override
        public AuthCodeBean createFromParcel(Parcel in) {
            return new AuthCodeBean(in);
        }

        @Override
        public AuthCodeBean[] newArray(int size) {
            return new AuthCodeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Written as int, String, String, the exact order in which the Parcel constructor reads
        // them back.
        parcel.writeInt(model);
        parcel.writeString(code);
        parcel.writeString(brand);
    }
}
