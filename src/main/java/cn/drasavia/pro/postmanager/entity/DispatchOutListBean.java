/*
 * Holds a dispatch-out listing, four integer counters plus a list of per-parcel records, and lets
 * the whole tree travel between Android components inside a Parcel. The outer writeToParcel writes
 * the four counts and then the list via writeTypedList, which calls each ListBean.writeToParcel in
 * turn. The protected Parcel constructor reads the same values back in the same order, using
 * createTypedArrayList with ListBean.CREATOR for the records. A Parcel is read strictly in
 * sequence, so each writer and its matching constructor must keep the same field order or every
 * later value is misread.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DispatchOutListBean implements Parcelable {
    
    
    /**
     * Android uses CREATOR to rebuild beans from a Parcel; createFromParcel hands off to the
     * protected constructor, and newArray only allocates an array of the requested size whose
     * slots are all null.
     */
    public static final Creator<DispatchOutListBean> CREATOR = new Creator<DispatchOutListBean>() {
        @Override
        public DispatchOutListBean createFromParcel(Parcel in) {
            return new DispatchOutListBean(in);
        }
        
        @Override
        public DispatchOutListBean[] newArray(int size) {
            return new DispatchOutListBean[size];
        }
    };
    
    
    /**
     * freeCount : 2
     * payCount : 2
     * orderFreeCount : 1
     * orderPayCount : 1
     */
    
    public int freeCount;
    public int payCount;
    public int orderFreeCount;
    public int orderPayCount;
    public List<ListBean> list;
    public boolean isCabOrder;
    
    /**
     * The no-arg constructor leaves the counts at 0, the list null and isCabOrder false, for
     * callers that fill the public fields directly.
     */
    public DispatchOutListBean() {
    }
    
    
    
    /**
     * Reads four ints and then the typed list, exactly the sequence writeToParcel produces;
     * reordering either side shifts every value after the change.
     */
    protected DispatchOutListBean(Parcel in) {
        freeCount = in.readInt();
        payCount = in.readInt();
        orderFreeCount = in.readInt();
        orderPayCount = in.readInt();
        // The list comes last because the writer puts it last; if a null list was written,
        // createTypedArrayList gives back null rather than an empty list.
        list = in.createTypedArrayList(ListBean.CREATOR);
    }
    
    @Override
    public int describeContents() {
        // 0 means the flattened data holds no file descriptors.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, freeCount, payCount, orderFreeCount, orderPayCount and then list, is the
        // Parcel layout; a new field must go in at the same position in the constructor.
        dest.writeInt(freeCount);
        dest.writeInt(payCount);
        dest.writeInt(orderFreeCount);
        dest.writeInt(orderPayCount);
        // writeTypedList writes the element count and then each element through
        // ListBean.writeToParcel, so nested records are flattened inline.
        dest.writeTypedList(list);
    }
    
    /**
     * One record of the listing, a flat set of public fields that are parcelled one by one; its
     * layout is the sequence in its own writeToParcel, mirrored by its protected constructor.
     */
    public static class ListBean implements Parcelable {
        /**
         * areaCode : 126
         * collectPayment : 50
         * courierType : 1
         * courierUid : 19485
         * createTime : 2019-08-08 12:16:07
         * delaysTime : 2019-08-08 12:16:07
         * deliveryTerminal : 1
         * deliveryWay : 4
         * expCode : 9889
         * expressId : 2
         * id : ecdaf37036926470
         * isBlackList : 0
         * isCollectPay : 1
         * isCounted : 1
         * isDelays : 0
         * isPaid : 2
         * isReturn : 0
         * isSmsFailed : 0
         * isWechatFailed : 0
         * needPaid : 0
         * noticeStatus : 1
         * ocrCheckUser : 0
         * ocrId : 173335
         * openCode : 780346
         * outTime : 2019-08-08 12:16:07
         * phoneFrom : 0
         * pickupImageUrl : 222222
         * pickupWay : 1
         * remark : ccccc
         * returnType : 0
         * shelvesLayer : 2
         * shelvesNo : 2
         * stationId : 476260
         * stationType : 0
         * status : 82
         * storageId : 285885
         * storagePid : 293312
         * storageType : 0
         * uid : 284393
         * updateTime : 2019-08-08 12:16:07
         * userId : 13455
         * expressName : test
         * sign : 2
         */
        
        public String areaCode;
        public int collectPayment;
        public String courierPhone;
        public int courierType;
        public int courierUid;
        public String createTime;
        public String delaysTime;
        public int deliveryTerminal;
        public int deliveryWay;
        public String expCode;
        public int expressId;
        public String id;
        public int isBlackList;
        public int isCollectPay;
        public int isCounted;
        public int isDelays;
        public int isPaid;
        public int isReturn;
        public int isSmsFailed;
        public int isWechatFailed;
        public String lastUserPhone;
        public int needPaid;
        public int noticeStatus;
        public int ocrCheckUser;
        public int ocrId;
        public String openCode;
        public String outTime;
        public String phoneFrom;
        public String pickupImageUrl;
        public int pickupWay;
        public String remark;
        public int returnType;
        public String shelvesLayer;
        public String shelvesNo;
        public int stationId;
        public int stationType;
        public int status;
        public int storageId;
        public int storagePid;
        public int storageType;
        public int tariffId;
        public int uid;
        public String updateTime;
        public int userId;
        public String userPhone;
        public String expressName;
        public int isReco;
        public int sign;
        /**
         * OcrId and ocrId differ only in case and are two separate ints, each parcelled at its own
         * position.
         */
        public int OcrId;
        //超时天数
        public float delaysDays;
        //多选选中
        public boolean isSelect;
        /**
         * isPickupFree is the last value both written and read, after the isSelect byte.
         */
        public int isPickupFree;
        
        public String userName;//顾客姓名
    
    
    
        /**
         * Reads each field in writer order, not declaration order; for example, userName is read
         * right after userPhone even though it is declared at the end.
         */
        protected ListBean(Parcel in) {
            areaCode = in.readString();
            collectPayment = in.readInt();
            courierPhone = in.readString();
            courierType = in.readInt();
            courierUid = in.readInt();
            createTime = in.readString();
            delaysTime = in.readString();
            deliveryTerminal = in.readInt();
            deliveryWay = in.readInt();
            expCode = in.readString();
            expressId = in.readInt();
            id = in.readString();
            isBlackList = in.readInt();
            isCollectPay = in.readInt();
            isCounted = in.readInt();
            isDelays = in.readInt();
            isPaid = in.readInt();
            isReturn = in.readInt();
            isSmsFailed = in.readInt();
            isWechatFailed = in.readInt();
            lastUserPhone = in.readString();
            needPaid = in.readInt();
            noticeStatus = in.readInt();
            ocrCheckUser = in.readInt();
            ocrId = in.readInt();
            openCode = in.readString();
            outTime = in.readString();
            phoneFrom = in.readString();
            pickupImageUrl = in.readString();
            pickupWay = in.readInt();
            remark = in.readString();
            returnType = in.readInt();
            shelvesLayer = in.readString();
            shelvesNo = in.readString();
            stationId = in.readInt();
            stationType = in.readInt();
            status = in.readInt();
            storageId = in.readInt();
            storagePid = in.readInt();
            storageType = in.readInt();
            tariffId = in.readInt();
            uid = in.readInt();
            updateTime = in.readString();
            userId = in.readInt();
            userPhone = in.readString();
            // userName sits between userPhone and expressName in the Parcel, matching the writer.
            userName=in.readString();
            expressName = in.readString();
            isReco = in.readInt();
            sign = in.readInt();
            OcrId = in.readInt();
            delaysDays = in.readFloat();
            // isSelect travels as one byte, and any nonzero byte reads back as true: the writer's
            // 1 gives true and 0 gives false.
            isSelect = in.readByte() != 0;
            isPickupFree=in.readInt();
        }
    
        /**
         * This CREATOR is what the outer bean's createTypedArrayList calls to rebuild each record.
         */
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
            // The write sequence from here to the end defines the record's layout; the constructor
            // above must read the same types in the same order.
            dest.writeString(areaCode);
            dest.writeInt(collectPayment);
            dest.writeString(courierPhone);
            dest.writeInt(courierType);
            dest.writeInt(courierUid);
            dest.writeString(createTime);
            dest.writeString(delaysTime);
            dest.writeInt(deliveryTerminal);
            dest.writeInt(deliveryWay);
            dest.writeString(expCode);
            dest.writeInt(expressId);
            dest.writeString(id);
            dest.writeInt(isBlackList);
            dest.writeInt(isCollectPay);
            dest.writeInt(isCounted);
            dest.writeInt(isDelays);
            dest.writeInt(isPaid);
            dest.writeInt(isReturn);
            dest.writeInt(isSmsFailed);
            dest.writeInt(isWechatFailed);
            dest.writeString(lastUserPhone);
            dest.writeInt(needPaid);
            dest.writeInt(noticeStatus);
            dest.writeInt(ocrCheckUser);
            dest.writeInt(ocrId);
            dest.writeString(openCode);
            dest.writeString(outTime);
            dest.writeString(phoneFrom);
            dest.writeString(pickupImageUrl);
            dest.writeInt(pickupWay);
            dest.writeString(remark);
            dest.writeInt(returnType);
            dest.writeString(shelvesLayer);
            dest.writeString(shelvesNo);
            dest.writeInt(stationId);
            dest.writeInt(stationType);
            dest.writeInt(status);
            dest.writeInt(storageId);
            dest.writeInt(storagePid);
            dest.writeInt(storageType);
            dest.writeInt(tariffId);
            dest.writeInt(uid);
            dest.writeString(updateTime);
            dest.writeInt(userId);
            dest.writeString(userPhone);
            // Written between userPhone and expressName so it lines up with the reader.
            dest.writeString(userName);
            dest.writeString(expressName);
            dest.writeInt(isReco);
            dest.writeInt(sign);
            dest.writeInt(OcrId);
            dest.writeFloat(delaysDays);
            // A boolean is stored as one byte, 1 for true and 0 for false.
            dest.writeByte((byte) (isSelect ? 1 : 0));
            dest.writeInt(isPickupFree);
        }
    }
}
