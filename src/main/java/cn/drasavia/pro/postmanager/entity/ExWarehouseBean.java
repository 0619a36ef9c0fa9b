/*
 * Carries a single int, isPickupFree, and moves it through a Parcel as one int that the writer and
 * the protected constructor each handle alone.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ExWarehouseBean implements Parcelable {
    
    
    public static final Creator<ExWarehouseBean> CREATOR = new Creator<ExWarehouseBean>() {
        @Override
        public ExWarehouseBean createFromParcel(Parcel in) {
            return new ExWarehouseBean(in);
        }
        
        @Override
        public ExWarehouseBean[] newArray(int size) {
            return new ExWarehouseBean[size];
        }
    };
    /**
     * isPickupFree : 1
     */
    public int isPickupFree;
    
    /**
     * Reading exactly one int keeps this constructor in step with writeToParcel, which writes only
     * that value.
     */
    protected ExWarehouseBean(Parcel in) {
        isPickupFree = in.readInt();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(isPickupFree);
    }
}
