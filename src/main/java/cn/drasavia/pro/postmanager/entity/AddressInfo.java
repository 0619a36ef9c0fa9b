/*
 * Carries a contact address with phone, name, region and an ID-card review status as a Parcelable,
 * so it can be passed between Android components.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressInfo  implements Parcelable {

    public String phone;
    public int phoneType;
    public String name;
    public String address;
    public String regionCode;
    public String regionName;
    public String idCardAuthStatus;//身份证审核状态


    /**
     * Writes name before phone, which is not declaration order. The Parcel constructor must read
     * the fields in exactly this sequence, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeInt(this.phoneType);
        dest.writeString(this.address);
        dest.writeString(this.regionCode);
        dest.writeString(this.regionName);
        dest.writeString(this.idCardAuthStatus);

    }

    public static final Parcelable.Creator<AddressInfo> CREATOR = new Parcelable.Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel source) {
            return new AddressInfo(source);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This public no-arg constructor lets callers build an instance and fill the public fields
     * directly.
     */
    public AddressInfo() {
    }

    protected AddressInfo(Parcel in) {
        this.name = in.readString();
        this.phone = in.readString();
        this.phoneType = in.readInt();
        this.address = in.readString();
        this.regionCode = in.readString();
        this.regionName = in.readString();
        this.idCardAuthStatus = in.readString();

    }
}
