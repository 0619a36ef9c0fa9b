/*
 * Parcelable wrapper around a list of shelf inventory entries, each mixing text fields with
 * integer flags, counters and one long. The wrapper's writeToParcel hands each entry to
 * ListBean.writeToParcel through writeTypedList, and the Parcel constructor rebuilds the list with
 * ListBean.CREATOR. Both levels depend on read order matching write order exactly, because a
 * Parcel stores values by position.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LookShelfInventoryBean implements Parcelable {

    public List<ListBean> list;

    /**
     * A null list written by writeTypedList is read back as null, not as an empty list.
     */
    protected LookShelfInventoryBean(Parcel in) {
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LookShelfInventoryBean> CREATOR = new Creator<LookShelfInventoryBean>() {
        @Override
        public LookShelfInventoryBean createFromParcel(Parcel in) {
            return new LookShelfInventoryBean(in);
        }

        @Override
        public LookShelfInventoryBean[] newArray(int size) {
            return new LookShelfInventoryBean[size];
        }
    };

    /**
     * Of this entry's 25 fields, 24 cross the Parcel: 15 strings, 8 ints and 1 long, in the
     * declared order.
     */
    public static class ListBean implements Parcelable {
        public String id;
        public String expCode;
        public String pickupCode;
        public String inTime;
        public String userPhone;
        public String userName;
        public String expName;
        public String status;
        public String statusDesc;
        public int isAwait;
        /**
         * delayTime is the only long. It must stay paired with readLong and writeLong, since
         * reading it as an int would shift every field after it.
         */
        public long delayTime;
        public int isArrivePay;
        public int inventory;
        public int smsReport;
        public int ocrStatus;
        public String ocrResult;
        public int isOcrSuccess;
        public int isPickupFree;
        public int isCollectPay;
        public String typeDesc;
        public String recoverDesc;
        public String returnTypeDesc;
        public String note;
        public String imageUrl;

        /**
         * isSelect is left out of both writeToParcel and the Parcel constructor. An entry rebuilt
         * from a Parcel therefore starts with it false, whatever it was before.
         */
        public boolean isSelect;

        /**
         * This is ListBean's only constructor, so entries are created from a Parcel through
         * CREATOR.
         */
        protected ListBean(Parcel in) {
            id = in.readString();
            expCode = in.readString();
            pickupCode = in.readString();
            inTime = in.readString();
            userPhone = in.readString();
            userName = in.readString();
            expName = in.readString();
            status = in.readString();
            statusDesc = in.readString();
            isAwait = in.readInt();
            delayTime = in.readLong();
            isArrivePay = in.readInt();
            inventory = in.readInt();
            smsReport = in.readInt();
            ocrStatus = in.readInt();
            // ocrResult is a string read between two ints, matching the writeString that sits
            // between writeInt calls in writeToParcel.
            ocrResult = in.readString();
            isOcrSuccess = in.readInt();
            isPickupFree = in.readInt();
            isCollectPay = in.readInt();
            typeDesc = in.readString();
            recoverDesc = in.readString();
            returnTypeDesc = in.readString();
            note = in.readString();
            imageUrl = in.readString();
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
            // The write sequence must mirror the Parcel constructor field for field; inserting a
            // value only here would misalign every read after it.
            dest.writeString(id);
            dest.writeString(expCode);
            dest.writeString(pickupCode);
            dest.writeString(inTime);
            dest.writeString(userPhone);
            dest.writeString(userName);
            dest.writeString(expName);
            dest.writeString(status);
            dest.writeString(statusDesc);
            dest.writeInt(isAwait);
            dest.writeLong(delayTime);
            dest.writeInt(isArrivePay);
            dest.writeInt(inventory);
            dest.writeInt(smsReport);
            dest.writeInt(ocrStatus);
            dest.writeString(ocrResult);
            dest.writeInt(isOcrSuccess);
            dest.writeInt(isPickupFree);
            dest.writeInt(isCollectPay);
            dest.writeString(typeDesc);
            dest.writeString(recoverDesc);
            dest.writeString(returnTypeDesc);
            dest.writeString(note);
            dest.writeString(imageUrl);
        }
    }
}
