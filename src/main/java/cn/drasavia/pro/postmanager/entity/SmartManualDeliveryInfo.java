/*
 * Bundles a courier company, a cabinet cell entry, the full cell result and two strings so the set
 * can travel through Android Parcels. Nested objects are written with writeParcelable, which
 * records each object's class along with its data.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartManualDeliveryInfo implements Parcelable {

    public SmartManualDeliveryInfo() {

    }

    /**
     * Each nested read uses its own class's loader to find the matching CREATOR. The read order
     * matches writeToParcel.
     */
    protected SmartManualDeliveryInfo(Parcel in) {
        companyBean = in.readParcelable(CourierCompanyBean.class.getClassLoader());
        cellInfo = in.readParcelable(CabOpenCellResult.ListBean.class.getClassLoader());
        expCode = in.readString();
        orderId = in.readString();
        cellResult = in.readParcelable(CabOpenCellResult.class.getClassLoader());
    }

    public static final Creator<SmartManualDeliveryInfo> CREATOR = new Creator<SmartManualDeliveryInfo>() {
        @Override
        public SmartManualDeliveryInfo createFromParcel(Parcel in) {
            return new SmartManualDeliveryInfo(in);
        }

        @Override
        public SmartManualDeliveryInfo[] newArray(int size) {
            return new SmartManualDeliveryInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(companyBean, i);
        parcel.writeParcelable(cellInfo, i);
        parcel.writeString(expCode);
        parcel.writeString(orderId);
        parcel.writeParcelable(cellResult, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CourierCompanyBean companyBean;
    public CabOpenCellResult.ListBean cellInfo;
    public CabOpenCellResult cellResult;
    /**
     * The empty-string defaults hold after the no-argument constructor. In the Parcel constructor
     * they are replaced by whatever was written, null included.
     */
    public String expCode = "";
    public String orderId = "";
}
