/*
 * Parcelable holder for a qrcodeImg string, a totalFee, a status, an orderCount and an image
 * string, passed between Android components.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QRCodePayBean implements Parcelable {

    public String qrcodeImg;
    public int totalFee;
    public int status;
    public int orderCount;
    public String image;

    /**
     * Reads one string, three ints and one string, the same order writeToParcel uses. The only
     * constructor takes a Parcel, so instances in this file come from CREATOR.
     */
    protected QRCodePayBean(Parcel in) {
        qrcodeImg = in.readString();
        totalFee = in.readInt();
        status = in.readInt();
        orderCount = in.readInt();
        image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qrcodeImg);
        dest.writeInt(totalFee);
        dest.writeInt(status);
        dest.writeInt(orderCount);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QRCodePayBean> CREATOR = new Creator<QRCodePayBean>() {
        @Override
        public QRCodePayBean createFromParcel(Parcel in) {
            return new QRCodePayBean(in);
        }

        @Override
        public QRCodePayBean[] newArray(int size) {
            return new QRCodePayBean[size];
        }
    };
}
