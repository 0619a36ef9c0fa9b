/*
 * A Parcelable pair of a payment status code and an amount, written and read as two ints in that
 * order.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PayResultBean implements Parcelable {

    /**
     * Both values are plain ints carried as received; nothing here interprets the status codes.
     */
    public int status;
    public int amount;

    /**
     * This is the only declared constructor, so outside code gets instances through CREATOR from a
     * Parcel.
     */
    protected PayResultBean(Parcel in) {
        status = in.readInt();
        amount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeInt(amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PayResultBean> CREATOR = new Creator<PayResultBean>() {
        @Override
        public PayResultBean createFromParcel(Parcel in) {
            return new PayResultBean(in);
        }

        @Override
        public PayResultBean[] newArray(int size) {
            return new PayResultBean[size];
        }
    };
}
