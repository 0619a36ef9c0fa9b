/*
 * Holds one page of order query results (total count, page number, page size and the entries) and
 * makes it parcelable. Each ListBean is a flattened order row with int status codes and flags,
 * timestamps as Strings, and image URLs, and it serializes itself. The outer class hands its list
 * to ListBean.CREATOR. Both classes rely on their Parcel constructor reading fields in exactly the
 * order writeToParcel writes them.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderQueryListBean implements Parcelable {
    /**
     * count : 9
     * page : 2
     * psize : 9
     */

    public int count;
    public int page;
    /**
     * page and psize are stored as given. Nothing here checks that list.size() fits within psize
     * or relates count to either of them.
     */
    public int psize;
    public List<ListBean> list;

    /**
     * Leaves the three ints at 0 and list null.
     */
    public OrderQueryListBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeInt(page);
        dest.writeInt(psize);
        dest.writeTypedList(list);
    }

    /**
     * Reads the three ints and then the list, matching writeToParcel. A list written as null stays
     * null.
     */
    protected OrderQueryListBean(Parcel in) {
        count = in.readInt();
        page = in.readInt();
        psize = in.readInt();
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Creator<OrderQueryListBean> CREATOR = new Creator<OrderQueryListBean>() {
        @Override
        public OrderQueryListBean createFromParcel(Parcel in) {
            return new OrderQueryListBean(in);
        }

        @Override
        public OrderQueryListBean[] newArray(int size) {
            return new OrderQueryListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Holds one query row. Unlike its int flags, isEyesCheck is a boolean and is parceled as a
     * single byte.
     */
    public static class ListBean implements Parcelable {
        public String id;
        public int status;
        public String statusDesc;
        public String expCode;
        public String createTime;
        public String openCode;
        public String userPhone;
        public String userName;
        public String expName;
        public int expressId;
        public int isDelay;
        public String delayTime;
        public int isArrivePay;
        public int isInventory;
        public int isBlackUser;
        public int isSmsReport;
        public int ocrStatus;
        public int isOcrSuccess;
        public boolean isEyesCheck;
        public String storageTypeDesc;
        public String outTime;
        public String scanTime;
        public String note;
        public String faceUrl;
        public String pickupUrl;

        /**
         * Leaves ints at 0, isEyesCheck false and every String null.
         */
        public ListBean() {

        }


        /**
         * Writes 25 fields in declaration order. isEyesCheck becomes byte 1 or 0, placed between
         * isOcrSuccess and storageTypeDesc.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeInt(status);
            dest.writeString(statusDesc);
            dest.writeString(expCode);
            dest.writeString(createTime);
            dest.writeString(openCode);
            dest.writeString(userPhone);
            dest.writeString(userName);
            dest.writeString(expName);
            dest.writeInt(expressId);
            dest.writeInt(isDelay);
            dest.writeString(delayTime);
            dest.writeInt(isArrivePay);
            dest.writeInt(isInventory);
            dest.writeInt(isBlackUser);
            dest.writeInt(isSmsReport);
            dest.writeInt(ocrStatus);
            dest.writeInt(isOcrSuccess);
            dest.writeByte((byte) (isEyesCheck ? 1 : 0));
            dest.writeString(storageTypeDesc);
            dest.writeString(outTime);
            dest.writeString(scanTime);
            dest.writeString(note);
            dest.writeString(faceUrl);
            dest.writeString(pickupUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors writeToParcel field for field. Any nonzero byte at the isEyesCheck position
         * reads back as true, so a 1 written for true restores true.
         */
        protected ListBean(Parcel in) {
            id = in.readString();
            status = in.readInt();
            statusDesc = in.readString();
            expCode = in.readString();
            createTime = in.readString();
            openCode = in.readString();
            userPhone = in.readString();
            userName = in.readString();
            expName = in.readString();
            expressId = in.readInt();
            isDelay = in.readInt();
            delayTime = in.readString();
            isArrivePay = in.readInt();
            isInventory = in.readInt();
            isBlackUser = in.readInt();
            isSmsReport = in.readInt();
            ocrStatus = in.readInt();
            isOcrSuccess = in.readInt();
            isEyesCheck = in.readByte() != 0;
            storageTypeDesc = in.readString();
            outTime = in.readString();
            scanTime = in.readString();
            note = in.readString();
            faceUrl = in.readString();
            pickupUrl = in.readString();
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

    }
}
