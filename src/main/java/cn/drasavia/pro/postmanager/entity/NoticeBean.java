/*
 * Parcelable notice record mixing text fields such as content, title, image, link and timestamps
 * with integer ids, type and state fields. The Parcel constructor reads all fourteen fields in
 * exactly writeToParcel's order, switching between readString and readInt to match each
 * writeString and writeInt. A type or order mismatch at any position shifts every value after it.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeBean implements Parcelable {

    public String content;
    public String createTime;
    /**
     * createUser is an int while updateUser is a String; each must keep its own read and write
     * type.
     */
    public int createUser;
    public int id;
    public String image;
    public String link;
    public int msgType;
    public int platform;
    public int senderId;
    public int state;
    public String title;
    public String updateTime;
    public String updateUser;
    public int isSmsAfterSent;

    /**
     * Lets callers build a notice and set the public fields without a Parcel.
     */
    public NoticeBean() {
    }

    protected NoticeBean(Parcel in) {
        content = in.readString();
        createTime = in.readString();
        createUser = in.readInt();
        id = in.readInt();
        image = in.readString();
        link = in.readString();
        msgType = in.readInt();
        platform = in.readInt();
        senderId = in.readInt();
        state = in.readInt();
        title = in.readString();
        updateTime = in.readString();
        updateUser = in.readString();
        isSmsAfterSent = in.readInt();
    }

    public static final Creator<NoticeBean> CREATOR = new Creator<NoticeBean>() {
        @Override
        public NoticeBean createFromParcel(Parcel in) {
            return new NoticeBean(in);
        }

        @Override
        public NoticeBean[] newArray(int size) {
            return new NoticeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(createTime);
        dest.writeInt(createUser);
        dest.writeInt(id);
        dest.writeString(image);
        dest.writeString(link);
        dest.writeInt(msgType);
        dest.writeInt(platform);
        dest.writeInt(senderId);
        dest.writeInt(state);
        dest.writeString(title);
        dest.writeString(updateTime);
        dest.writeString(updateUser);
        // isSmsAfterSent is written last, matching the final readInt in the Parcel constructor.
        dest.writeInt(isSmsAfterSent);
    }
}
