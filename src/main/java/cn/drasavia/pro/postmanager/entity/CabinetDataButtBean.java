/*
 * Carries one express company entry (two ids, a name, an image reference text and a status) and
 * lets it travel between Android components as a Parcelable. The Parcel constructor reads fields
 * in the same order writeToParcel writes them: id, expressId, expressName, expressLog, status. A
 * change to one side must be mirrored in the other, or values shift into the wrong fields.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CabinetDataButtBean implements Parcelable {

    /**
     * id : 122
     * expressId : 5
     * expressName : 邮政
     * expressLog : 图片地址
     * status : 1
     */
    public int id;
    public int expressId;
    public String expressName;
    public String expressLog;
    public int status;

    public static final Creator<CabinetDataButtBean> CREATOR = new Creator<CabinetDataButtBean>() {
        @Override
        public CabinetDataButtBean createFromParcel(Parcel source) {
            return new CabinetDataButtBean(source);
        }

        @Override
        public CabinetDataButtBean[] newArray(int size) {
            return new CabinetDataButtBean[size];
        }
    };

    public CabinetDataButtBean() {
    }

    /**
     * A parcel written in a different layout is read without any error, but yields wrong values.
     */
    protected CabinetDataButtBean(Parcel in) {
        this.id = in.readInt();
        this.expressId = in.readInt();
        this.expressName = in.readString();
        this.expressLog = in.readString();
        this.status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.expressId);
        dest.writeString(this.expressName);
        dest.writeString(this.expressLog);
        dest.writeInt(this.status);
    }
}
