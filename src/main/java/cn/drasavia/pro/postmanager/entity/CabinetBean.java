/*
 * Parcels a count together with a list of cabinet records so they can be passed between Android
 * components. The outer class writes the count and hands the list to writeTypedList, which calls
 * each CabinetListBean's writeToParcel. Reading goes the other way, through
 * CabinetListBean.CREATOR. Both classes also have public no-argument constructors for building
 * instances outside a Parcel.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CabinetBean implements Parcelable {

    /**
     * Carried as given; it is not derived from list and may differ from list.size().
     */
    public int count;
    public List<CabinetListBean> list;

    /**
     * Leaves count at 0 and list null.
     */
    public CabinetBean() {
    }

    /**
     * Count first, then the list; the Parcel constructor depends on this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeTypedList(this.list);
    }

    /**
     * A null list written by writeTypedList is restored as null, not as an empty list.
     */
    protected CabinetBean(Parcel in) {
        this.count = in.readInt();
        this.list = in.createTypedArrayList(CabinetListBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild a CabinetBean; newArray only allocates.
     */
    public static final Creator<CabinetBean> CREATOR = new Creator<CabinetBean>() {
        @Override
        public CabinetBean createFromParcel(Parcel in) {
            return new CabinetBean(in);
        }

        @Override
        public CabinetBean[] newArray(int size) {
            return new CabinetBean[size];
        }
    };

    /**
     * One cabinet's identity, connection and usage counters, version strings and many int
     * switches. The switches are plain ints with no range check, so whatever value the source
     * supplies is carried through unchanged.
     */
    public static class CabinetListBean implements Parcelable {

        public int id;
        public String name;
        public String addr;
        public int linkStatus;
        public int useCount;
        public int free;
        public int faultCount;
        public int cellCount;
        /**
         * Held as text rather than a number, so it is parcelled with writeString; any arithmetic
         * on it needs parsing by the caller.
         */
        public String cellUsedRate;
        public int status;
        public int isScanCode;
        public String code;
        public int model;
        public int isBackScan;
        public String booterVersion;
        public int isOpenAppointment;
        /**
         * An int whose unit is not fixed by anything in this class; it is copied through as is.
         */
        public int retentionLength;
        public int closeFeedback;
        public String softVersion;
        public String hwareVersion;
        public int matchUser;
        public int matchUserPickup;
        public int preDelivery;
        public int agentRetrieve;
        public int storage;
        public int shelfPickup;
        public int courierPickup;
        public int noPhoneDelivery;

        /**
         * Creates a record with every int 0 and every string null.
         */
        public CabinetListBean() {
        }

        /**
         * Writes the fields one by one in a fixed order. A single misplaced line shifts every
         * later value into the wrong field when the constructor reads them back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.addr);
            dest.writeInt(this.linkStatus);
            dest.writeInt(this.useCount);
            dest.writeInt(this.free);
            dest.writeInt(this.faultCount);
            dest.writeInt(this.cellCount);
            dest.writeString(this.cellUsedRate);
            dest.writeInt(this.status);
            dest.writeInt(this.isScanCode);
            dest.writeString(this.code);
            dest.writeInt(this.model);
            dest.writeInt(this.isBackScan);
            dest.writeString(this.booterVersion);
            dest.writeInt(this.isOpenAppointment);
            dest.writeInt(this.retentionLength);
            dest.writeInt(this.closeFeedback);
            dest.writeString(this.softVersion);
            dest.writeString(this.hwareVersion);
            dest.writeInt(this.matchUser);
            dest.writeInt(this.matchUserPickup);
            dest.writeInt(this.preDelivery);
            dest.writeInt(this.agentRetrieve);
            dest.writeInt(this.storage);
            dest.writeInt(this.shelfPickup);
            dest.writeInt(this.courierPickup);
            dest.writeInt(this.noPhoneDelivery);
        }

        /**
         * Reads in exactly the sequence writeToParcel writes; to add a field, insert the read and
         * the write at the same position.
         */
        protected CabinetListBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.addr = in.readString();
            this.linkStatus = in.readInt();
            this.useCount = in.readInt();
            this.free = in.readInt();
            this.faultCount = in.readInt();
            this.cellCount = in.readInt();
            this.cellUsedRate = in.readString();
            this.status = in.readInt();
            this.isScanCode = in.readInt();
            this.code = in.readString();
            this.model = in.readInt();
            this.isBackScan = in.readInt();
            this.booterVersion = in.readString();
            this.isOpenAppointment = in.readInt();
            this.retentionLength = in.readInt();
            this.closeFeedback = in.readInt();
            this.softVersion = in.readString();
            this.hwareVersion = in.readString();
            this.matchUser = in.readInt();
            this.matchUserPickup = in.readInt();
            this.preDelivery = in.readInt();
            this.agentRetrieve = in.readInt();
            this.storage = in.readInt();
            this.shelfPickup = in.readInt();
            this.courierPickup = in.readInt();
            this.noPhoneDelivery = in.readInt();
        }

        /**
         * Returns 0 because the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList in CabinetBean's Parcel constructor to rebuild each cabinet
         * record.
         */
        public static final Creator<CabinetListBean> CREATOR = new Creator<CabinetListBean>() {
            @Override
            public CabinetListBean createFromParcel(Parcel in) {
                return new CabinetListBean(in);
            }

            @Override
            public CabinetListBean[] newArray(int size) {
                return new CabinetListBean[size];
            }
        };
    }
}
