/*
 * Holds shop details and copies them into and out of Android Parcels: ints for ids and status
 * codes, and strings for names, the image and two list fields kept as raw text. The Parcel
 * constructor and writeToParcel share one field sequence that mixes ints and strings, so both must
 * change together.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopDeatilBean implements Parcelable {

    public int status;
    public int id;
    public int shopType;
    public String shopName;
    public String shopImage;
    public String managerName;
    public String managerPhone;
    public int shopStatus;
    public int businessStatus;
    /**
     * Stored as a single String and parceled with writeString, so any structure inside it is not
     * parsed here.
     */
    public String expressFeeTemplateInfoList;
    public String selfPickupStationInfoList;

    /**
     * Parcel data carries no field names, so reads follow writeToParcel's order: three ints, four
     * strings, two ints, then two strings. Reading an int where a string was written would shift
     * every later field.
     */
    protected ShopDeatilBean(Parcel in) {
        status = in.readInt();
        id = in.readInt();
        shopType = in.readInt();
        shopName = in.readString();
        shopImage = in.readString();
        managerName = in.readString();
        managerPhone = in.readString();
        shopStatus = in.readInt();
        businessStatus = in.readInt();
        expressFeeTemplateInfoList = in.readString();
        selfPickupStationInfoList = in.readString();
    }

    public static final Creator<ShopDeatilBean> CREATOR = new Creator<ShopDeatilBean>() {
        @Override
        public ShopDeatilBean createFromParcel(Parcel in) {
            return new ShopDeatilBean(in);
        }

        @Override
        public ShopDeatilBean[] newArray(int size) {
            return new ShopDeatilBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(status);
        parcel.writeInt(id);
        parcel.writeInt(shopType);
        parcel.writeString(shopName);
        parcel.writeString(shopImage);
        parcel.writeString(managerName);
        parcel.writeString(managerPhone);
        parcel.writeInt(shopStatus);
        parcel.writeInt(businessStatus);
        parcel.writeString(expressFeeTemplateInfoList);
        parcel.writeString(selfPickupStationInfoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
