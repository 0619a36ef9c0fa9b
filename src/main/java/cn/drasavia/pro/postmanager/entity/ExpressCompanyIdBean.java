/*
 * Wraps a single int id and moves it through a Parcel as one int, written by writeToParcel and
 * read back by the protected constructor.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpressCompanyIdBean implements Parcelable {
    public static final Creator<ExpressCompanyIdBean> CREATOR = new Creator<ExpressCompanyIdBean>() {
        @Override
        public ExpressCompanyIdBean createFromParcel(Parcel in) {
            return new ExpressCompanyIdBean(in);
        }
        
        @Override
        public ExpressCompanyIdBean[] newArray(int size) {
            return new ExpressCompanyIdBean[size];
        }
    };
    
    /**
     * id : 114
     */
    public int id;
    
    /**
     * Reads back the one int that writeToParcel writes; nothing else is in this bean's layout.
     */
    protected ExpressCompanyIdBean(Parcel in) {
        id = in.readInt();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
    }
}
