/*
 * Carries one cabinet entry (names, codes, an id, a status and the hasPosition value) and parcels
 * it so it can move between Android components. writeToParcel and the Parcel constructor both use
 * the order cabName, code, id, status, cabCode, hasPosition, so a field added to one side must go
 * in the same place in the other.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CabinetSendBean implements Parcelable {
    public String cabName;
    public String code;
    public int id;
    public int status;
    public String cabCode;
    /**
     * An int rather than a boolean, so an unset instance reads 0.
     */
    public int hasPosition; //是否有空格口

    public CabinetSendBean() {
    }


    protected CabinetSendBean(Parcel in) {
        this.cabName = in.readString();
        this.code = in.readString();
        this.id = in.readInt();
        this.status = in.readInt();
        this.cabCode = in.readString();
        this.hasPosition = in.readInt();
    }

    public static final Creator<CabinetSendBean> CREATOR = new Creator<CabinetSendBean>() {
        @Override
        public CabinetSendBean createFromParcel(Parcel source) {
            return new CabinetSendBean(source);
        }

        @Override
        public CabinetSendBean[] newArray(int size) {
            return new CabinetSendBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cabName);
        dest.writeString(code);
        dest.writeInt(id);
        dest.writeInt(status);
        dest.writeString(cabCode);
        dest.writeInt(hasPosition);
    }
}
