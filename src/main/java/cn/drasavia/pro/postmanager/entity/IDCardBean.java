/*
 * Holds an identity card record and copies it through an Android Parcel. The record has front and
 * back image links, card number, name, an error code, a review status and the owning uid.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class IDCardBean implements Parcelable {
    /**
     * backUrl :
     * error : 0
     * frontUrl :
     * id : 1202
     * idCard :
     * name :
     * status : 1
     * uid : 3913
     */

    public String backUrl;
    /**
     * 0: 正常; 1: 姓名错误; 2: 身份证错误
     */
    public int error;
    public String frontUrl;
    public int id;
    public String idCard;
    public String name;
    /**
     * 0：初始没有通过；1：通过（这是会增加充值补贴）
     */
    public int status;
    public int uid;

    /**
     * Reads eight values in write order; error and status are plain ints, so values outside the
     * documented codes pass through unchanged.
     */
    protected IDCardBean(Parcel in) {
        backUrl = in.readString();
        error = in.readInt();
        frontUrl = in.readString();
        id = in.readInt();
        idCard = in.readString();
        name = in.readString();
        status = in.readInt();
        uid = in.readInt();
    }

    public static final Creator<IDCardBean> CREATOR = new Creator<IDCardBean>() {
        @Override
        public IDCardBean createFromParcel(Parcel in) {
            return new IDCardBean(in);
        }

        @Override
        public IDCardBean[] newArray(int size) {
            return new IDCardBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the constructor reads: backUrl, error, frontUrl, id, idCard, name,
     * status, uid.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(backUrl);
        dest.writeInt(error);
        dest.writeString(frontUrl);
        dest.writeInt(id);
        dest.writeString(idCard);
        dest.writeString(name);
        dest.writeInt(status);
        dest.writeInt(uid);
    }
}
