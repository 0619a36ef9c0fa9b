/*
 * Carries a count and a list of item records between Android components by flattening them into a
 * Parcel and rebuilding them from it. The outer object writes its count, then hands the list to
 * writeTypedList, which calls each ListBean's writeToParcel. Reading goes back through
 * ListBean.CREATOR. Each class's Parcel constructor must read values in exactly the order its
 * writeToParcel writes them, because a Parcel carries no field names. Two ListBean flags live only
 * in memory and do not survive a parcel round trip.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeDetainedBean implements Parcelable {

    /**
     * Taken as given from the data, not from list.size(), and nothing here keeps the two equal.
     */
    public int count;
    /**
     * A null list is written as a null marker by writeTypedList and comes back as null from
     * createTypedArrayList, so readers must handle null as well as an empty list.
     */
    public List<ListBean> list;

    /**
     * Reads the count first and the list second, mirroring writeToParcel. Swapping them would read
     * the list length as the count and misread everything after it.
     */
    protected BeDetainedBean(Parcel in) {
        count = in.readInt();
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    /**
     * Writes the count, then the list; each element is flattened by ListBean.writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild an instance from a Parcel; newArray only allocates
     * an empty array of the requested size.
     */
    public static final Creator<BeDetainedBean> CREATOR = new Creator<BeDetainedBean>() {
        @Override
        public BeDetainedBean createFromParcel(Parcel in) {
            return new BeDetainedBean(in);
        }

        @Override
        public BeDetainedBean[] newArray(int size) {
            return new BeDetainedBean[size];
        }
    };

    /**
     * One record of the list. Its parcel layout is a fixed sequence of ints, strings and one byte,
     * shared by the constructor and writeToParcel.
     */
    public static class ListBean implements Parcelable {

        public int delayTime;
        public String expCode;
        public String expName;
        public String id;
        public String inTime;
        public int inventory;
        public int isBlackUser;
        public int isOcrSuccess;
        public int isSmsReport;
        public int ocrStatus;
        public String pickupCode;
        public String status;
        public String statusDesc;
        public String userName;
        public String userPhone;
        public String storageType;
        public String storageTypeDesc;
        public String addr;
        public int signOnly;
        public String openCode;
        public String createTime;
        public String failedReason;
        public int failedStatus;
        public int expressId;
        public int noticeStatus;
        public int inStatus;
        public int outStatus;
        public String inResult;
        public String inPushResult;
        public String inSolution;
        public String outResult;
        public String outPushResult;
        public String outSolution;
        public String orderTime;
        public boolean rePush;
        public String expressName;
        /**
         * isSelect and isEyesCheck are never written by writeToParcel, so an instance rebuilt from
         * a parcel always starts with both false, whatever the sender held.
         */
        public boolean isSelect;
        public boolean isEyesCheck;

        /**
         * Reads each value in the same position writeToParcel writes it. Adding a field means
         * inserting the read and the write at the same position in both methods, or every later
         * value lands in the wrong field.
         */
        protected ListBean(Parcel in) {
            delayTime = in.readInt();
            expCode = in.readString();
            expName = in.readString();
            id = in.readString();
            inTime = in.readString();
            inventory = in.readInt();
            isBlackUser = in.readInt();
            isOcrSuccess = in.readInt();
            isSmsReport = in.readInt();
            ocrStatus = in.readInt();
            pickupCode = in.readString();
            status = in.readString();
            statusDesc = in.readString();
            userName = in.readString();
            userPhone = in.readString();
            storageType = in.readString();
            storageTypeDesc = in.readString();
            addr = in.readString();
            signOnly = in.readInt();
            openCode = in.readString();
            createTime = in.readString();
            failedReason = in.readString();
            failedStatus = in.readInt();
            expressId = in.readInt();
            noticeStatus = in.readInt();
            inStatus = in.readInt();
            outStatus = in.readInt();
            inResult = in.readString();
            inPushResult = in.readString();
            inSolution = in.readString();
            outResult = in.readString();
            outPushResult = in.readString();
            outSolution = in.readString();
            orderTime = in.readString();
            // rePush travels as a single byte: writeToParcel sends 1 for true and 0 for false, and
            // any nonzero byte reads back as true.
            rePush = in.readByte() != 0;
            expressName = in.readString();
        }

        /**
         * Strings may be null here and are restored as null by readString on the other side.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(delayTime);
            dest.writeString(expCode);
            dest.writeString(expName);
            dest.writeString(id);
            dest.writeString(inTime);
            dest.writeInt(inventory);
            dest.writeInt(isBlackUser);
            dest.writeInt(isOcrSuccess);
            dest.writeInt(isSmsReport);
            dest.writeInt(ocrStatus);
            dest.writeString(pickupCode);
            dest.writeString(status);
            dest.writeString(statusDesc);
            dest.writeString(userName);
            dest.writeString(userPhone);
            dest.writeString(storageType);
            dest.writeString(storageTypeDesc);
            dest.writeString(addr);
            dest.writeInt(signOnly);
            dest.writeString(openCode);
            dest.writeString(createTime);
            dest.writeString(failedReason);
            dest.writeInt(failedStatus);
            dest.writeInt(expressId);
            dest.writeInt(noticeStatus);
            dest.writeInt(inStatus);
            dest.writeInt(outStatus);
            dest.writeString(inResult);
            dest.writeString(inPushResult);
            dest.writeString(inSolution);
            dest.writeString(outResult);
            dest.writeString(outPushResult);
            dest.writeString(outSolution);
            dest.writeString(orderTime);
            dest.writeByte((byte) (rePush ? 1 : 0));
            dest.writeString(expressName);
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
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
