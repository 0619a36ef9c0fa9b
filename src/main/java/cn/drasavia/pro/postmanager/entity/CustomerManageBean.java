/*
 * Carries a customer list page: a total count, ordinary and blacklist counts, and the ListBean
 * entries. writeToParcel writes the three counts, then hands the list to writeTypedList, which
 * serializes each ListBean. The protected constructor reads the counts back and rebuilds the list
 * through ListBean.CREATOR. Nothing here checks that the counts agree with the list size.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CustomerManageBean implements Parcelable {

    public int count;
    public int ordinaryCount;
    public int blacklistCount;
    public List<ListBean> list;

    public CustomerManageBean() {
    }

    protected CustomerManageBean(Parcel in) {
        count = in.readInt();
        ordinaryCount = in.readInt();
        blacklistCount = in.readInt();
        // A list written as null reads back as null, and an empty list reads back as an empty
        // ArrayList.
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Creator<CustomerManageBean> CREATOR = new Creator<CustomerManageBean>() {
        @Override
        public CustomerManageBean createFromParcel(Parcel in) {
            return new CustomerManageBean(in);
        }

        @Override
        public CustomerManageBean[] newArray(int size) {
            return new CustomerManageBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeInt(ordinaryCount);
        dest.writeInt(blacklistCount);
        dest.writeTypedList(list);
    }

    /**
     * One customer entry. Its parcel order is id, name, phone, label, status, createTime, note,
     * which puts note last although it is declared third. isEyesCheck is not in the parcel, so
     * rebuilt entries have it false.
     */
    public static class ListBean implements Parcelable {

        public String id;
        public String name;
        public String note;
        public String phone;
        public int label;
        public int status;
        public String createTime;
        public boolean isEyesCheck;


        public ListBean() {
        }

        /**
         * Has to read the same sequence that writeToParcel writes. Any reordering, for example
         * moving note up to its declared place, must be done in both methods together.
         */
        protected ListBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            phone = in.readString();
            label = in.readInt();
            status = in.readInt();
            createTime = in.readString();
            note = in.readString();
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
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(phone);
            dest.writeInt(label);
            dest.writeInt(status);
            dest.writeString(createTime);
            dest.writeString(note);
        }
    }
}
