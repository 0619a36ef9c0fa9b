/*
 * Describes a shelf stock count as three nested Parcelable levels. The top holds totalShelf,
 * noShelf and returnCount; below it is a list of named groups, each with num and returnNum; under
 * each group is a list of items with the same three fields. Every level writes its children with
 * writeTypedList and rebuilds them with the child's CREATOR, so a whole tree travels in one
 * Parcel. Each class must keep its read order equal to its write order.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 盘点库存
 */
public class ShelfInventoryBean implements Parcelable {
    public int totalShelf;
    public int noShelf;
    public int returnCount;
    public List<ListBean> list;


    protected ShelfInventoryBean(Parcel in) {
        totalShelf = in.readInt();
        noShelf = in.readInt();
        returnCount = in.readInt();
        // createTypedArrayList reads the count written by writeTypedList and then calls
        // ListBean.CREATOR once per element. Each call reads that element's nested item list
        // before the next element starts.
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Creator<ShelfInventoryBean> CREATOR = new Creator<ShelfInventoryBean>() {
        @Override
        public ShelfInventoryBean createFromParcel(Parcel in) {
            return new ShelfInventoryBean(in);
        }

        @Override
        public ShelfInventoryBean[] newArray(int size) {
            return new ShelfInventoryBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalShelf);
        dest.writeInt(noShelf);
        dest.writeInt(returnCount);
        // A null list is written as a count of -1 and read back as null, not as an empty list.
        dest.writeTypedList(list);
    }

    public static class ListBean implements Parcelable {
        public int num;
        public String name;
        public int returnNum;
        public List<ListItemBean> itemList;

        protected ListBean(Parcel in) {
            num = in.readInt();
            name = in.readString();
            returnNum = in.readInt();
            itemList = in.createTypedArrayList(ListItemBean.CREATOR);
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
            dest.writeInt(num);
            dest.writeString(name);
            dest.writeInt(returnNum);
            dest.writeTypedList(itemList);
        }

        /**
         * The leaf level has the same num, name and returnNum fields as ListBean but no further
         * list, which ends the chain of nested typed lists.
         */
        public static class ListItemBean implements Parcelable {
            public int num;
            public String name;
            public int returnNum;

            /**
             * Reads num, name and returnNum in write order.
             */
            protected ListItemBean(Parcel in) {
                num = in.readInt();
                name = in.readString();
                returnNum = in.readInt();
            }

            public static final Creator<ListItemBean> CREATOR = new Creator<ListItemBean>() {
                @Override
                public ListItemBean createFromParcel(Parcel in) {
                    return new ListItemBean(in);
                }

                @Override
                public ListItemBean[] newArray(int size) {
                    return new ListItemBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(num);
                dest.writeString(name);
                dest.writeInt(returnNum);
            }
        }
    }
}
