/*
 * Carries five text fields about a shop and its contacts through Android Parcels. writeToParcel
 * writes them and the constructor reads them back in one fixed sequence.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopConfigBean implements Parcelable {

    public String name;
    public String contactName;
    public String contactPhone;
    public String createUserName;
    public String createPhone;

    /**
     * Reads the strings by position, in exactly the order writeToParcel writes them. A null field
     * round-trips as null because writeString and readString both accept it.
     */
    protected ShopConfigBean(Parcel in) {
        name = in.readString();
        contactName = in.readString();
        contactPhone = in.readString();
        createUserName = in.readString();
        createPhone = in.readString();
    }

    public static final Creator<ShopConfigBean> CREATOR = new Creator<ShopConfigBean>() {
        @Override
        public ShopConfigBean createFromParcel(Parcel in) {
            return new ShopConfigBean(in);
        }

        @Override
        public ShopConfigBean[] newArray(int size) {
            return new ShopConfigBean[size];
        }
    };

    /**
     * The flags argument is ignored, since every field is a plain string.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(contactName);
        parcel.writeString(contactPhone);
        parcel.writeString(createUserName);
        parcel.writeString(createPhone);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
