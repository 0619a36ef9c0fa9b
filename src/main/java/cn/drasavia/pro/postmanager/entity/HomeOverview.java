/*
 * Holds fifteen integer counters for the home overview and copies them through an Android Parcel.
 * They cover today's deliveries, pickups, deductions and sends, stock and barcode counts,
 * notification failures and order states. Every field is an int, so the Parcel constructor and
 * writeToParcel depend purely on position.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeOverview implements Parcelable {
    /**
     * todayDelivery : 0
     * todayPickup : 0
     * todayWithdraw : 0
     * todaySendCount : 0
     * currentStock : 0
     * checkPhone : 0
     * inventoryCount : 0
     * delayCount : 0
     * cabInventoryCount : 0
     * pushFailedCount : 0
     * noticeErrorCount : 0
     * count : 0
     * unpaid : 0
     * unprocessed : 0
     * waitNoticeCount : 0
     */

    /**
     * 今日总件数（柜扫件）
     */
    public int todayDelivery;
    /**
     * 今日总取件（柜撕件+上门取件）
     */
    public int todayPickup;
    /**
     * 今日扣费
     */
    public int todayWithdraw;
    /**
     * 今日寄件
     */
    public int todaySendCount;
    /**
     * 当前库存
     */
    public int currentStock;
    /**
     * 核验条码
     */
    public int checkPhone;
    /**
     * 库存条码
     */
    public int inventoryCount;
    /**
     * 待取件
     */
    public int delayCount;
    /**
     * 柜撕件
     */
    public int cabInventoryCount;
    /**
     * 待通知数量
     */
    public int pushFailedCount;
    /**
     * 微信通知失败数量
     */
    public int noticeErrorCount;
    /**
     * 创建上门订单数量
     */
    public int count;
    /**
     * 已创建待支付数量
     */
    public int unpaid;
    /**
     * 已创建未上门数量
     */
    public int unprocessed;
    /**
     * 待通知数量 倒序
     */
    public int waitNoticeCount;

    /**
     * All fifteen values share one type, so reordering either side raises no error and instead
     * shifts counts into the wrong fields; swapping the first two reads, for example, would put
     * today's pickups into todayDelivery.
     */
    protected HomeOverview(Parcel in) {
        todayDelivery = in.readInt();
        todayPickup = in.readInt();
        todayWithdraw = in.readInt();
        todaySendCount = in.readInt();
        currentStock = in.readInt();
        checkPhone = in.readInt();
        inventoryCount = in.readInt();
        delayCount = in.readInt();
        cabInventoryCount = in.readInt();
        pushFailedCount = in.readInt();
        noticeErrorCount = in.readInt();
        // count, unpaid and unprocessed are separate values; nothing in this class derives one
        // from the others.
        count = in.readInt();
        unpaid = in.readInt();
        unprocessed = in.readInt();
        waitNoticeCount = in.readInt();
    }

    public static final Creator<HomeOverview> CREATOR = new Creator<HomeOverview>() {
        @Override
        public HomeOverview createFromParcel(Parcel in) {
            return new HomeOverview(in);
        }

        @Override
        public HomeOverview[] newArray(int size) {
            return new HomeOverview[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same fifteen-slot order the constructor reads, so a new counter must be
     * appended, or inserted at the same position, on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(todayDelivery);
        dest.writeInt(todayPickup);
        dest.writeInt(todayWithdraw);
        dest.writeInt(todaySendCount);
        dest.writeInt(currentStock);
        dest.writeInt(checkPhone);
        dest.writeInt(inventoryCount);
        dest.writeInt(delayCount);
        dest.writeInt(cabInventoryCount);
        dest.writeInt(pushFailedCount);
        dest.writeInt(noticeErrorCount);
        dest.writeInt(count);
        dest.writeInt(unpaid);
        dest.writeInt(unprocessed);
        dest.writeInt(waitNoticeCount);
    }
}
