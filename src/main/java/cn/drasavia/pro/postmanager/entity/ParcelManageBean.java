/*
 * Carries a parcel-management list result between Android components: per-type tallies
 * (NumberBean), parcel rows (ListBean) and a total count. Every class here implements Parcelable.
 * A Parcel is a sequential stream with no field names, so each Parcel constructor must read
 * exactly the order its writeToParcel writes. The outer object writes the number list, then the
 * parcel list, then count, and each list element is delegated to the nested CREATOR of its class.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//  快递管理列表

public class ParcelManageBean implements Parcelable {


    /**
     * Per-type tallies. It is written with writeTypedList and read back with createTypedArrayList,
     * so a null list comes back as null and an empty one comes back as an empty ArrayList.
     */
    public List<NumberBean> number;

    /**
     * One parcel row; the integer flags use the numeric codes noted on each field.
     */
    public static class ListBean implements Parcelable {
        public String id;
        public String expressId;
        public String expName;
        public String expCode;
        public String courierPhone;
        public String userPhone;
        public String userName;
        public int userResiduePackage;
        public int status;
        public String statusDesc;
        public String openCode;
        public String createTime;
        public int delayTime;
        public int isInventory;
        public int isDelay;
        public int isArrivePay;
        //短信上报状态(1:未上报 2:上报成功 3:上报失败)
        public int isSmsReport;
        //1:电话 2:短信 3:微信
        public int noticeType;
        //0正常 1投递通知 2超时警告 3催领提醒;
        public int noticeStatus;
        //是否黑名单用户(0:否 1:是)
        public int isBlackUser;
        //OCR识别状态(0无识别 1识别成功 2识别失败)
        public int ocrStatus;
        //领取方式(1:普通领取,2:到付必领,3:货到付款)
        public String storageType;
        //领取方式描述
        public String storageTypeDesc;
        //0:OCR识别失败 1:识别成功
        public int isOcrSuccess;
        public String addr;
        public String smsAddr;
        //1:三书柜 2:手持 3:扫码 4:四书柜 5:十六书柜 6:二十的书柜
        public int cabinetModel;
        //是否免费视频检查1是0不是
        public int isPickupFree;
        //是否是到付
        public int isCollectPay;
        //超时退回时间
        public String outTime;
        //快递类型
        public String typeDesc;
        public String note;
        public int storageId;

        //前台状态，用于抽屉
        public boolean isSelect;
        //前台状态，用于眯眯眼视频检查
        public boolean isEyesCheck;

        public ListBean() {
        }

        /**
         * Reads in the same order that writeToParcel writes. noticeType is read near the end,
         * after note, rather than at its declared position, and it must stay there to match the
         * writer. isSelect and isEyesCheck are never read, so a copy rebuilt from a Parcel starts
         * with both set to false.
         */
        protected ListBean(Parcel in) {
            id = in.readString();
            expressId = in.readString();
            expName = in.readString();
            expCode = in.readString();
            courierPhone = in.readString();
            userPhone = in.readString();
            userName = in.readString();
            userResiduePackage = in.readInt();
            status = in.readInt();
            statusDesc = in.readString();
            openCode = in.readString();
            createTime = in.readString();
            delayTime = in.readInt();
            isInventory = in.readInt();
            isDelay = in.readInt();
            isArrivePay = in.readInt();
            isSmsReport = in.readInt();
            noticeStatus = in.readInt();
            isBlackUser = in.readInt();
            ocrStatus = in.readInt();
            storageType = in.readString();
            storageTypeDesc = in.readString();
            isOcrSuccess = in.readInt();
            addr = in.readString();
            smsAddr = in.readString();
            cabinetModel = in.readInt();
            isPickupFree = in.readInt();
            isCollectPay = in.readInt();
            outTime = in.readString();
            typeDesc = in.readString();
            note = in.readString();
            noticeType = in.readInt();
            storageId = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the contract with ListBean(Parcel): a new field needs its write and
            // its read inserted at the same position in both methods, or every later value shifts.
            dest.writeString(id);
            dest.writeString(expressId);
            dest.writeString(expName);
            dest.writeString(expCode);
            dest.writeString(courierPhone);
            dest.writeString(userPhone);
            dest.writeString(userName);
            dest.writeInt(userResiduePackage);
            dest.writeInt(status);
            dest.writeString(statusDesc);
            dest.writeString(openCode);
            dest.writeString(createTime);
            dest.writeInt(delayTime);
            dest.writeInt(isInventory);
            dest.writeInt(isDelay);
            dest.writeInt(isArrivePay);
            dest.writeInt(isSmsReport);
            dest.writeInt(noticeStatus);
            dest.writeInt(isBlackUser);
            dest.writeInt(ocrStatus);
            dest.writeString(storageType);
            dest.writeString(storageTypeDesc);
            dest.writeInt(isOcrSuccess);
            dest.writeString(addr);
            dest.writeString(smsAddr);
            dest.writeInt(cabinetModel);
            dest.writeInt(isPickupFree);
            dest.writeInt(isCollectPay);
            dest.writeString(outTime);
            dest.writeString(typeDesc);
            dest.writeString(note);
            // noticeType is written after note, mirroring where the constructor reads it.
            dest.writeInt(noticeType);
            dest.writeInt(storageId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel helpers such as createTypedArrayList use this object to rebuild each row.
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
    }

    /**
     * Parcel rows; they may be null, and a null list is written and read back as null.
     */
    public List<ListBean> list;

    /**
     * Written last, after both lists, as a plain int.
     */
    public int count;

    /**
     * Pairs a count with a type code; the two ints are parceled with count first, then type.
     */
    public static class NumberBean implements Parcelable {
        public int count;
        public int type;

        public NumberBean() {
        }


        protected NumberBean(Parcel in) {
            count = in.readInt();
            type = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(count);
            parcel.writeInt(type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NumberBean> CREATOR = new Creator<NumberBean>() {
            @Override
            public NumberBean createFromParcel(Parcel in) {
                return new NumberBean(in);
            }

            @Override
            public NumberBean[] newArray(int size) {
                return new NumberBean[size];
            }
        };
    }

    public ParcelManageBean() {
    }

    /**
     * Reads number, then list, then count, which is the same sequence writeToParcel uses; each
     * list is rebuilt element by element through its element class's CREATOR.
     */
    protected ParcelManageBean(Parcel in) {
        number = in.createTypedArrayList(NumberBean.CREATOR);
        list = in.createTypedArrayList(ListBean.CREATOR);
        count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(number);
        dest.writeTypedList(list);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object contains no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by name when it unparcels a ParcelManageBean.
     */
    public static final Creator<ParcelManageBean> CREATOR = new Creator<ParcelManageBean>() {
        @Override
        public ParcelManageBean createFromParcel(Parcel in) {
            return new ParcelManageBean(in);
        }

        @Override
        public ParcelManageBean[] newArray(int size) {
            return new ParcelManageBean[size];
        }
    };
}
