/*
 * Holds four integer balances of a fund account and copies them through an Android Parcel; the
 * Parcel constructor reads the four ints in the same order writeToParcel writes them.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FundAccountBean implements Parcelable {
    /**
     * accountCumulativeWithdrawBalance : 0
     * accountBalance : 0
     * accountFreezeBalance : 0
     * accountWaitBalance : 0
     */

    /**
     * 账户累计提现
     */
    public int accountCumulativeWithdrawBalance;
    /**
     * 账户可提现
     */
    public int accountBalance;
    /**
     * 账户冻结
     */
    public int accountFreezeBalance;
    /**
     * 账户待提现
     */
    public int accountWaitBalance;

    /**
     * The order must match writeToParcel: cumulative, available, frozen, then waiting. All four
     * fields are ints, so a swap raises no error and silently moves amounts between fields.
     */
    protected FundAccountBean(Parcel in) {
        accountCumulativeWithdrawBalance = in.readInt();
        accountBalance = in.readInt();
        accountFreezeBalance = in.readInt();
        accountWaitBalance = in.readInt();
    }

    public static final Creator<FundAccountBean> CREATOR = new Creator<FundAccountBean>() {
        @Override
        public FundAccountBean createFromParcel(Parcel in) {
            return new FundAccountBean(in);
        }

        @Override
        public FundAccountBean[] newArray(int size) {
            return new FundAccountBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(accountCumulativeWithdrawBalance);
        dest.writeInt(accountBalance);
        dest.writeInt(accountFreezeBalance);
        dest.writeInt(accountWaitBalance);
    }
}
