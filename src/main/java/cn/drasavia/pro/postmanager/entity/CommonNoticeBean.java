/*
 * Wraps one content string and parcels it with a single writeString, read back by the protected
 * Parcel constructor, which is the only constructor. A null content comes back as null.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonNoticeBean implements Parcelable{
    public String content;  //公告内容html

    protected CommonNoticeBean(Parcel in) {
        content = in.readString();
    }

    public static final Creator<CommonNoticeBean> CREATOR = new Creator<CommonNoticeBean>() {
        @Override
        public CommonNoticeBean createFromParcel(Parcel in) {
            return new CommonNoticeBean(in);
        }

        @Override
        public CommonNoticeBean[] newArray(int size) {
            return new CommonNoticeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }
}
