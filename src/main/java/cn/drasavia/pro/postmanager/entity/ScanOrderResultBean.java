/*
 * Holds the result of an order scan in public fields and passes it between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel share one field order, so the two must
 * change together.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanOrderResultBean implements Parcelable {
    public String expCode;
    public int inventory;
    public String orderId;
    public String phone;
    public String pickupCode;
    public int status;
    /**
     * 1是免费，0不免费
     */
    public int isPickupFree;
    /**
     * 0否，1是
     */
    public int isCollectPay;

    /**
     * Reads the fields in the same order writeToParcel writes them: string, int, three strings,
     * then three ints. If a field is added or moved on only one side, every later read picks up
     * another field's bytes.
     */
    protected ScanOrderResultBean(Parcel in) {
        expCode = in.readString();
        inventory = in.readInt();
        orderId = in.readString();
        phone = in.readString();
        pickupCode = in.readString();
        status = in.readInt();
        isPickupFree = in.readInt();
        isCollectPay = in.readInt();
    }

    public static final Creator<ScanOrderResultBean> CREATOR = new Creator<ScanOrderResultBean>() {
        @Override
        public ScanOrderResultBean createFromParcel(Parcel in) {
            return new ScanOrderResultBean(in);
        }

        @Override
        public ScanOrderResultBean[] newArray(int size) {
            return new ScanOrderResultBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(expCode);
        dest.writeInt(inventory);
        dest.writeString(orderId);
        dest.writeString(phone);
        dest.writeString(pickupCode);
        dest.writeInt(status);
        dest.writeInt(isPickupFree);
        dest.writeInt(isCollectPay);
    }
}
