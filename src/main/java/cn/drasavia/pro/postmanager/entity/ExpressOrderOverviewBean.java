/*
 * Models an overview of express orders in three levels: total delivery and pickup counts, a list
 * of per-company entries each with a name, counts, an expressId and its own list, and within that,
 * per-date rows with company, name and numbers. Each level has its own Parcel pair, and each
 * writes only the fields it names. The outer level writes the two totals, the company level writes
 * expressName, deliveryCount and pickupCount, and the row level writes date, expressId,
 * expressName, deliveryNumber and pickupNumber. Fields outside those writers keep their default
 * values in a copy rebuilt by a CREATOR.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExpressOrderOverviewBean implements Parcelable {
    
    public static final Creator<ExpressOrderOverviewBean> CREATOR = new Creator<ExpressOrderOverviewBean>() {
        @Override
        public ExpressOrderOverviewBean createFromParcel(Parcel in) {
            return new ExpressOrderOverviewBean(in);
        }
        
        @Override
        public ExpressOrderOverviewBean[] newArray(int size) {
            return new ExpressOrderOverviewBean[size];
        }
    };
    
    public int totalDeliveryCount;
    public int totalPickupCount;
    public List<expressOrderListBean> list;
    
    /**
     * Reads the two totals in the order writeToParcel writes them; list is not read here, so it
     * stays null.
     */
    protected ExpressOrderOverviewBean(Parcel in) {
        totalDeliveryCount = in.readInt();
        totalPickupCount = in.readInt();
    }
    
    /**
     * The no-arg constructor leaves the totals at 0 and list null.
     */
    public ExpressOrderOverviewBean() {
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalDeliveryCount);
        dest.writeInt(totalPickupCount);
    }
    
    /**
     * Per-company entry; the lowercase type name is how the class is declared and referenced.
     */
    public static class expressOrderListBean implements Parcelable {
        /**
         * expressName : LSN
         */
        
        public String expressName;
        public int deliveryCount;
        public int pickupCount;
        public List<ListBean> list;
        public int expressId;
        
        /**
         * Reads expressName, deliveryCount and pickupCount, the three values its writer emits;
         * list and expressId keep their defaults.
         */
        protected expressOrderListBean(Parcel in) {
            expressName = in.readString();
            deliveryCount = in.readInt();
            pickupCount = in.readInt();
        }
        
        public static final Creator<expressOrderListBean> CREATOR = new Creator<expressOrderListBean>() {
            @Override
            public expressOrderListBean createFromParcel(Parcel in) {
                return new expressOrderListBean(in);
            }
            
            @Override
            public expressOrderListBean[] newArray(int size) {
                return new expressOrderListBean[size];
            }
        };
        
        public expressOrderListBean() {
        }
        
        /**
         * Sets only the three parcelled fields; expressId stays 0 and list stays null.
         */
        public expressOrderListBean(String expressName, int deliveryCount, int pickupCount) {
            this.expressName = expressName;
            this.deliveryCount = deliveryCount;
            this.pickupCount = pickupCount;
            
        }
    
        @Override
        public int describeContents() {
            return 0;
        }
        
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(expressName);
            dest.writeInt(deliveryCount);
            dest.writeInt(pickupCount);
        }
        
        /**
         * One dated row for a company, parcelled through its own CREATOR and writer.
         */
        public static class ListBean implements Parcelable {
            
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
            /**
             * expressId : 38
             * deliveryNumber : 1
             * pickupNumber : 2
             * date : 2019-12-04
             */
            
            public int expressId;
            public String expressName;
            public int deliveryNumber;
            public int pickupNumber;
            public String date;
            
            public ListBean(){
            
            }
            /**
             * date is read first because the writer puts it first, even though it is declared
             * last.
             */
            protected ListBean(Parcel in) {
                date = in.readString();
                expressId = in.readInt();
                expressName = in.readString();
                deliveryNumber = in.readInt();
                pickupNumber = in.readInt();
            }
            
            
            @Override
            public int describeContents() {
                return 0;
            }
            
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The layout is date, expressId, expressName, deliveryNumber, pickupNumber, and
                // the constructor above reads in this same order.
                dest.writeString(date);
                dest.writeInt(expressId);
                dest.writeString(expressName);
                dest.writeInt(deliveryNumber);
                dest.writeInt(pickupNumber);
            }
        }
    }
}
