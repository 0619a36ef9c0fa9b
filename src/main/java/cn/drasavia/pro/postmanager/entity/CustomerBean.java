/*
 * Holds a customer's name and phone plus two int fields for the blacklist and home delivery,
 * parcelled as two Strings followed by two ints.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerBean implements Parcelable {

    public String name;
    public String phone;
    public int isBlackUser;
    public int isHomeDelivery;

    public CustomerBean() {
    }

    /**
     * Reads name, phone, isBlackUser and isHomeDelivery in the order writeToParcel writes them.
     * The ints are copied as they are, so a value such as 2 round-trips unchanged.
     */
    protected CustomerBean(Parcel in) {
        name = in.readString();
        phone = in.readString();
        isBlackUser = in.readInt();
        isHomeDelivery = in.readInt();
    }

    public static final Creator<CustomerBean> CREATOR = new Creator<CustomerBean>() {
        @Override
        public CustomerBean createFromParcel(Parcel in) {
            return new CustomerBean(in);
        }

        @Override
        public CustomerBean[] newArray(int size) {
            return new CustomerBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeInt(isBlackUser);
        dest.writeInt(isHomeDelivery);
    }
}
