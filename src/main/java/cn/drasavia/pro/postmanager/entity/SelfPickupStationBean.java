/*
 * Wraps a count and a list of stations. Only the nested station entries implement Parcelable, so
 * single ListBean items can be passed between components. Each item round-trips seven fields,
 * including its selection flag.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SelfPickupStationBean {
    public int count;
    public List<ListBean> list;

    public static class ListBean implements Parcelable {
        public int id;
        public String stationName;
        public int stationStatus;
        public String detail;
        public String stationPhone;
        /**
         * 主要用于处理自提点是否已打开
         */
        public String selfPickupTime;
        /**
         * 选中状态
         */
        public boolean isSelect;

        /**
         * Reads id, name, status, detail, phone, pickup time and the flag in writeToParcel's
         * order; the flag arrives as a byte, and any non-zero value means selected.
         */
        protected ListBean(Parcel in) {
            id = in.readInt();
            stationName = in.readString();
            stationStatus = in.readInt();
            detail = in.readString();
            stationPhone = in.readString();
            selfPickupTime = in.readString();
            isSelect = in.readByte() != 0;
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(stationName);
            dest.writeInt(stationStatus);
            dest.writeString(detail);
            dest.writeString(stationPhone);
            dest.writeString(selfPickupTime);
            // Writes the selection as 1 or 0, so a station handed to another component keeps its
            // checked state.
            dest.writeByte((byte) (isSelect ? 1 : 0));
        }
    }
}
