/*
 * Holds wallet amounts (consume, withdraw, freeze and pending) plus three auto-transfer settings,
 * all as private ints reached through getters and setters. The Parcel constructor and
 * writeToParcel move the seven values in declaration order, so a new field must go into both at
 * the same position. No public constructor is declared. Outside this package and its subclasses,
 * new instances come from CREATOR or reflection.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletBean implements Parcelable {
    private int consume;
    private int withdraw;
    private int freeze;
    private int pending;

    private int autoTransfer;//自动转账
    private int transferThreshold;//转账的阈值 （余额超过这个值进行转账）
    private int transferAmount;//转账额 （将多余额度转入转账）

    /**
     * Reads the four amounts first and the three transfer settings last, matching writeToParcel.
     */
    protected WalletBean(Parcel in) {
        consume = in.readInt();
        withdraw = in.readInt();
        freeze = in.readInt();
        pending = in.readInt();
        autoTransfer = in.readInt();
        transferThreshold = in.readInt();
        transferAmount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(consume);
        dest.writeInt(withdraw);
        dest.writeInt(freeze);
        dest.writeInt(pending);
        dest.writeInt(autoTransfer);
        dest.writeInt(transferThreshold);
        dest.writeInt(transferAmount);
    }

    /**
     * Setters store each value as given. Nothing here checks ranges or ties pending to the other
     * amounts.
     */
    public void setPending(int pending) {
        this.pending = pending;
    }

    public int getPending() {
        return pending;
    }


    public void setConsume(int consume) {
        this.consume = consume;
    }

    public void setWithdraw(int withdraw) {
        this.withdraw = withdraw;
    }

    public void setFreeze(int freeze) {
        this.freeze = freeze;
    }

    public int getConsume() {
        return consume;
    }

    public int getWithdraw() {
        return withdraw;
    }

    public int getFreeze() {
        return freeze;
    }

    public int getAutoTransfer() {
        return autoTransfer;
    }

    public void setAutoTransfer(int autoTransfer) {
        this.autoTransfer = autoTransfer;
    }

    public int getTransferThreshold() {
        return transferThreshold;
    }

    public void setTransferThreshold(int transferThreshold) {
        this.transferThreshold = transferThreshold;
    }

    public int getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(int transferAmount) {
        this.transferAmount = transferAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * newArray allocates an array of null WalletBean slots for Parcel's typed array reads.
     */
    public static final Creator<WalletBean> CREATOR = new Creator<WalletBean>() {
        @Override
        public WalletBean createFromParcel(Parcel in) {
            return new WalletBean(in);
        }

        @Override
        public WalletBean[] newArray(int size) {
            return new WalletBean[size];
        }
    };
}
