/*
 * Wraps a count and a list of cabinet and cell operation records, each with cabinet, cell, express
 * code, operation, result and source fields, and moves the whole set through an Android Parcel.
 * The outer object writes the count and then the typed list. The nested ListBean writes its own
 * fourteen fields. On the way back, the outer read hands each element to ListBean.CREATOR in turn.
 * Nothing here ties count to the size of the list.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GridLocusBean implements Parcelable {
    public int count;
    public List<ListBean> list;

    protected GridLocusBean(Parcel in) {
        count = in.readInt();
        // createTypedArrayList rebuilds each element with ListBean.CREATOR and returns null when a
        // null list was written, so list may be null after a round trip.
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Creator<GridLocusBean> CREATOR = new Creator<GridLocusBean>() {
        @Override
        public GridLocusBean createFromParcel(Parcel in) {
            return new GridLocusBean(in);
        }

        @Override
        public GridLocusBean[] newArray(int size) {
            return new GridLocusBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        // writeTypedList records the element count first, or a negative marker for a null list,
        // and then the output of each element's own writeToParcel.
        dest.writeTypedList(list);
    }

    public static class ListBean implements Parcelable {
        /**
         * cabCode : H110120
         * cabId : 321
         * cellCode : 2A
         * cellId : 512
         * createTime : 2020-04-19 18:22:08
         * expCode : 94400001
         * id : 1202
         * operation : 2
         * phone :
         * result : 0
         * source : 0
         * time : 2020-04-19 18:22:05
         * sourceName: "设备开门"
         * operationName: "取件"
         */

        public String cabCode;
        public int cabId;
        public String cellCode;
        public int cellId;
        public String createTime;
        public String expCode;
        public int id;
        public int operation;
        public String phone;
        public int result;
        public int source;
        public String time;
        public String sourceName;
        public String operationName;

        /**
         * Strings and ints alternate here, so the read order must match writeToParcel field for
         * field; a misaligned read takes data meant for one type as the other and corrupts every
         * later field.
         */
        protected ListBean(Parcel in) {
            cabCode = in.readString();
            cabId = in.readInt();
            cellCode = in.readString();
            cellId = in.readInt();
            createTime = in.readString();
            expCode = in.readString();
            id = in.readInt();
            operation = in.readInt();
            phone = in.readString();
            result = in.readInt();
            source = in.readInt();
            time = in.readString();
            sourceName = in.readString();
            operationName = in.readString();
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
            dest.writeString(cabCode);
            dest.writeInt(cabId);
            dest.writeString(cellCode);
            dest.writeInt(cellId);
            dest.writeString(createTime);
            dest.writeString(expCode);
            dest.writeInt(id);
            dest.writeInt(operation);
            dest.writeString(phone);
            dest.writeInt(result);
            dest.writeInt(source);
            dest.writeString(time);
            dest.writeString(sourceName);
            dest.writeString(operationName);
        }
    }
}
