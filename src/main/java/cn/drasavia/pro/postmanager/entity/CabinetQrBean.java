/*
 * Holds two strings, a cabinet code and a time value, and parcels them in that order. The only
 * constructor is the protected Parcel one, so in other packages instances come from CREATOR or
 * from tools that build objects without calling a constructor.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CabinetQrBean implements Parcelable {

    /**
     * cabinetCode : cab20200629000313
     * currentTime : 1598001584111
     */

    public String cabinetCode;
    /**
     * Kept as a String, so callers must parse it before comparing times.
     */
    public String currentTime;

    protected CabinetQrBean(Parcel in) {
        cabinetCode = in.readString();
        currentTime = in.readString();
    }

    public static final Creator<CabinetQrBean> CREATOR = new Creator<CabinetQrBean>() {
        @Override
        public CabinetQrBean createFromParcel(Parcel in) {
            return new CabinetQrBean(in);
        }

        @Override
        public CabinetQrBean[] newArray(int size) {
            return new CabinetQrBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cabinetCode);
        dest.writeString(currentTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
