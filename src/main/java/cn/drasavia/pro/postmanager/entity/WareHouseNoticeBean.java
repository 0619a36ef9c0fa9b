/*
 * Holds one warehouse notice setting as a Parcelable: two ids, notice type and method codes, a
 * delay time, the strings today and morrow, and a timeout switch.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WareHouseNoticeBean implements Parcelable {
    /**
     * noticeType : 提醒类型  1-不提醒 2-提醒
     * delayLogisticSwitch : 仓储单操作超时提醒 1 -开 0-关
     * noticeMethod : 提醒类型  1-消息提醒 2-电话提醒
     */

    public int id;
    public int uid;
    public int noticeType;
    public int delayTime;
    public String today;
    public String morrow;
    public int delayLogisticSwitch;
    public int noticeMethod;

    /**
     * Reads id, uid, noticeType and delayTime as ints, then today and morrow as strings, then the
     * switch and method ints, the order writeToParcel uses. Coded values are copied as they are,
     * so a value outside the listed codes passes through unchanged.
     */
    protected WareHouseNoticeBean(Parcel in) {
        id = in.readInt();
        uid = in.readInt();
        noticeType = in.readInt();
        delayTime = in.readInt();
        today = in.readString();
        morrow = in.readString();
        delayLogisticSwitch = in.readInt();
        noticeMethod = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(uid);
        dest.writeInt(noticeType);
        dest.writeInt(delayTime);
        dest.writeString(today);
        dest.writeString(morrow);
        dest.writeInt(delayLogisticSwitch);
        dest.writeInt(noticeMethod);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WareHouseNoticeBean> CREATOR = new Creator<WareHouseNoticeBean>() {
        @Override
        public WareHouseNoticeBean createFromParcel(Parcel in) {
            return new WareHouseNoticeBean(in);
        }

        @Override
        public WareHouseNoticeBean[] newArray(int size) {
            return new WareHouseNoticeBean[size];
        }
    };
}
