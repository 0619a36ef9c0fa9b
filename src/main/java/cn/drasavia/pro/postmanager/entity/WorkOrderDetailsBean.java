/*
 * Holds one work order's details plus its appeal entries, and parcels both levels. The outer
 * writeToParcel writes twelve scalar fields and then appealList, whose elements the nested
 * ListBean writes. Reading follows the same path through the Parcel constructor and
 * ListBean.CREATOR. The nested ListBean has the same simple name as the one inside
 * WareHouseRecordBean but is a separate type, so imports must pick the right one.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WorkOrderDetailsBean implements Parcelable {

    public String createTime;
    public String code;
    public String workTypeName;
    public int penaltyAmount;
    public String describe;
    public String files;
    public String images;
    public int id;
    public int payStatus;
    public String feedbackName;
    public String feedbackPhone;
    public String channelName;
    public List<ListBean> appealList;

    /**
     * appealList is read last because it is written last. createTypedArrayList reads the element
     * count and then calls ListBean.CREATOR once for each element.
     */
    protected WorkOrderDetailsBean(Parcel in) {
        createTime = in.readString();
        code = in.readString();
        workTypeName = in.readString();
        penaltyAmount = in.readInt();
        describe = in.readString();
        files = in.readString();
        images = in.readString();
        id = in.readInt();
        payStatus = in.readInt();
        feedbackName = in.readString();
        feedbackPhone = in.readString();
        channelName = in.readString();
        appealList = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Creator<WorkOrderDetailsBean> CREATOR = new Creator<WorkOrderDetailsBean>() {
        @Override
        public WorkOrderDetailsBean createFromParcel(Parcel in) {
            return new WorkOrderDetailsBean(in);
        }

        @Override
        public WorkOrderDetailsBean[] newArray(int size) {
            return new WorkOrderDetailsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeString(code);
        dest.writeString(workTypeName);
        dest.writeInt(penaltyAmount);
        dest.writeString(describe);
        dest.writeString(files);
        dest.writeString(images);
        dest.writeInt(id);
        dest.writeInt(payStatus);
        dest.writeString(feedbackName);
        dest.writeString(feedbackPhone);
        dest.writeString(channelName);
        // A null appealList is written as count -1 and read back as null, while an empty list
        // comes back as an empty list.
        dest.writeTypedList(appealList);
    }

    public static class ListBean implements Parcelable {

        public String describe;
        public String files;
        public String images;
        public String title;
        public String createTime;

        /**
         * This is the only constructor. It reads the five strings in the order writeToParcel
         * writes them, so any new field needs matching positions in both methods.
         */
        protected ListBean(Parcel in) {
            describe = in.readString();
            files = in.readString();
            images = in.readString();
            title = in.readString();
            createTime = in.readString();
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
            dest.writeString(describe);
            dest.writeString(files);
            dest.writeString(images);
            dest.writeString(title);
            dest.writeString(createTime);
        }
    }
}
