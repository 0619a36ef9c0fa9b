/*
 * Holds three integer amounts that are passed between Android components as a Parcel.
 * writeToParcel and the Parcel constructor must both keep the order realAmount, withdrawFee,
 * withdrawRate.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WithdrawFeeBean implements Parcelable {

    public int realAmount;
    public int withdrawFee;
    public int withdrawRate;

    /**
     * This is the only constructor, so instances come from CREATOR. All three fields are ints, so
     * reading them in a different order from the writes would silently swap values instead of
     * failing.
     */
    protected WithdrawFeeBean(Parcel in) {
        realAmount = in.readInt();
        withdrawFee = in.readInt();
        withdrawRate = in.readInt();
    }

    public static final Creator<WithdrawFeeBean> CREATOR = new Creator<WithdrawFeeBean>() {
        @Override
        public WithdrawFeeBean createFromParcel(Parcel in) {
            return new WithdrawFeeBean(in);
        }

        @Override
        public WithdrawFeeBean[] newArray(int size) {
            return new WithdrawFeeBean[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realAmount);
        dest.writeInt(withdrawFee);
        dest.writeInt(withdrawRate);
    }
}
