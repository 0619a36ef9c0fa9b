/*
 * Holds the full detail of one send order as public fields and makes it Parcelable. The fields
 * cover codes, cabinet location, image URLs, status, fee amounts, difference payment, cancellation
 * data, and the 0/1 flags that decide which actions show. writeToParcel and the Parcel constructor
 * walk 47 members in one fixed order: 44 ints and strings, then the typed courier list, then the
 * sender and consignee addresses as nested Parcelables. The public no-argument constructor lets
 * callers create an instance and assign its fields directly.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SendDetailResultBean implements Parcelable{
    public  int id;
    public  String sendCode;
    public  String expCode;
    public  String expName;
    public  int expressId;
    public  String cabinetName;
    public  String cabinetAddr;
    public  String putinimageUrl;
    public  String fetchimageUrl;
    public  String putinCellDesc;
    public  int status;
    public  String statusDesc;
    public  int receptWay;
    public  int chargeWay;
    public  String pkgType;
    public  int pkgWeight;
    public  String remark;
    public  String cancelTime;
    public  String datetime;
    public  String payTime;
    public  int fee;
    public  int shouldFee;
    public  int couponCut;
    public  int couponFee;
    public  int userShouldFee;
    public  int expressFee;
    public  int packageFee;
    public  String cancelReason;
    public  String changeFeeReason;
    public  int differenceIsPaid;
    public  int differenceFee;
    public  String differenceRemark;
    public  int differenceChargeWay;
    public  String differencePayTime;
    public  int cancelWay;
    //是否打印 0否 1是
    public int isPrint;
    public  int canCancel;
    public  int canChange;
    //0否 1是
    public  int isPaid;
    //是否显示开箱按钮，0否 1是
    public  int isShowOpenCell;
    //是否显示投递损坏修改快递，0否 1是
    public  int isShowDropSend;
    //是否显示下促进单，0否 1是
    public  int isShowUrge;
    //是否显示已补差充微信，0否 1是
    public  int isShowDifferenceWeixin;
    //是否显示投递更换，0否 1是
    public  int isAllowExpress;
    /**
     * Carried as a typed list: writeToParcel uses writeTypedList, and the Parcel constructor
     * rebuilds it with CourierCompanyBean.CREATOR, so both sides depend on that class's own write
     * and read order.
     */
    public  List<CourierCompanyBean> allowExpressList;
    /**
     * Both addresses are nested Parcelables, written with the outer flags and read with
     * AddressInfo's class loader.
     */
    public AddressInfo sendAddr;
    public AddressInfo consigneeAddr;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every value in declaration order. The Parcel constructor must read the same sequence,
     * because a Parcel stores no field names and one mismatch misaligns everything after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.sendCode);
        dest.writeString(this.expCode);
        dest.writeString(this.expName);
        dest.writeInt(this.expressId);
        dest.writeString(this.cabinetName);
        dest.writeString(this.cabinetAddr);
        dest.writeString(this.putinimageUrl);
        dest.writeString(this.fetchimageUrl);
        dest.writeString(this.putinCellDesc);
        dest.writeInt(this.status);
        dest.writeString(this.statusDesc);
        dest.writeInt(this.receptWay);
        dest.writeInt(this.chargeWay);
        dest.writeString(this.pkgType);
        dest.writeInt(this.pkgWeight);
        dest.writeString(this.remark);
        dest.writeString(this.cancelTime);
        dest.writeString(this.datetime);
        dest.writeString(this.payTime);
        dest.writeInt(this.fee);
        dest.writeInt(this.shouldFee);
        dest.writeInt(this.couponCut);
        dest.writeInt(this.couponFee);
        dest.writeInt(this.userShouldFee);
        dest.writeInt(this.expressFee);
        dest.writeInt(this.packageFee);
        dest.writeString(this.cancelReason);
        dest.writeString(this.changeFeeReason);
        dest.writeInt(this.differenceIsPaid);
        dest.writeInt(this.differenceFee);
        dest.writeString(this.differenceRemark);
        dest.writeInt(this.differenceChargeWay);
        dest.writeString(this.differencePayTime);
        dest.writeInt(this.cancelWay);
        dest.writeInt(this.isPrint);
        dest.writeInt(this.canCancel);
        dest.writeInt(this.canChange);
        dest.writeInt(this.isPaid);
        dest.writeInt(this.isShowOpenCell);
        dest.writeInt(this.isShowDropSend);
        dest.writeInt(this.isShowUrge);
        dest.writeInt(this.isShowDifferenceWeixin);
        dest.writeInt(this.isAllowExpress);
        // Writes the list length and then each element's own fields; a null list is written as a
        // length of -1.
        dest.writeTypedList(this.allowExpressList);
        // writeParcelable records the object's class before its fields, which is why the reader
        // needs a class loader that can resolve AddressInfo.
        dest.writeParcelable(this.sendAddr, flags);
        dest.writeParcelable(this.consigneeAddr, flags);
    }

    /**
     * Leaves every int at 0 and every reference at null until a caller assigns the public fields.
     */
    public SendDetailResultBean() {
    }

    /**
     * Mirrors writeToParcel line for line. The three non-primitive members come last on both
     * sides, so a new scalar field must be placed at the same position in both methods.
     */
    protected SendDetailResultBean(Parcel in) {
        this.id = in.readInt();
        this.sendCode = in.readString();
        this.expCode = in.readString();
        this.expName = in.readString();
        this.expressId = in.readInt();
        this.cabinetName = in.readString();
        this.cabinetAddr = in.readString();
        this.putinimageUrl = in.readString();
        this.fetchimageUrl = in.readString();
        this.putinCellDesc = in.readString();
        this.status = in.readInt();
        this.statusDesc = in.readString();
        this.receptWay = in.readInt();
        this.chargeWay = in.readInt();
        this.pkgType = in.readString();
        this.pkgWeight = in.readInt();
        this.remark = in.readString();
        this.cancelTime = in.readString();
        this.datetime = in.readString();
        this.payTime = in.readString();
        this.fee = in.readInt();
        this.shouldFee = in.readInt();
        this.couponCut = in.readInt();
        this.couponFee = in.readInt();
        this.userShouldFee = in.readInt();
        this.expressFee = in.readInt();
        this.packageFee = in.readInt();
        this.cancelReason = in.readString();
        this.changeFeeReason = in.readString();
        this.differenceIsPaid = in.readInt();
        this.differenceFee = in.readInt();
        this.differenceRemark = in.readString();
        this.differenceChargeWay = in.readInt();
        this.differencePayTime = in.readString();
        this.cancelWay = in.readInt();
        this.isPrint = in.readInt();
        this.canCancel = in.readInt();
        this.canChange = in.readInt();
        this.isPaid = in.readInt();
        this.isShowOpenCell = in.readInt();
        this.isShowDropSend = in.readInt();
        this.isShowUrge = in.readInt();
        this.isShowDifferenceWeixin = in.readInt();
        this.isAllowExpress = in.readInt();
        // createTypedArrayList returns a fresh ArrayList, or null when the writer recorded a null
        // list.
        this.allowExpressList = in.createTypedArrayList(CourierCompanyBean.CREATOR);
        this.sendAddr = in.readParcelable(AddressInfo.class.getClassLoader());
        this.consigneeAddr = in.readParcelable(AddressInfo.class.getClassLoader());
    }

    public static final Creator<SendDetailResultBean> CREATOR = new Creator<SendDetailResultBean>() {
        @Override
        public SendDetailResultBean createFromParcel(Parcel source) {
            return new SendDetailResultBean(source);
        }

        @Override
        public SendDetailResultBean[] newArray(int size) {
            return new SendDetailResultBean[size];
        }
    };
}
