/*
 * Parcelable record of one push log entry with a description, send type, status, time, title,
 * channel name and report description, passed between Android components.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PushLogBean implements Parcelable {

    public String desc;
    public int sendType;
    public int status;
    public String time;
    public String title;


    public String channelName;
    public String reportDesc;

    /**
     * Reads desc, sendType, status, time, title, channelName and reportDesc in the order
     * writeToParcel writes them, so a new field must go in the same position in both methods. This
     * is the only constructor, so instances in this file come from CREATOR.
     */
    protected PushLogBean(Parcel in) {
        desc = in.readString();
        sendType = in.readInt();
        status = in.readInt();
        time = in.readString();
        title = in.readString();
        channelName = in.readString();
        reportDesc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
        dest.writeInt(sendType);
        dest.writeInt(status);
        dest.writeString(time);
        dest.writeString(title);
        dest.writeString(channelName);
        dest.writeString(reportDesc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushLogBean> CREATOR = new Creator<PushLogBean>() {
        @Override
        public PushLogBean createFromParcel(Parcel in) {
            return new PushLogBean(in);
        }

        @Override
        public PushLogBean[] newArray(int size) {
            return new PushLogBean[size];
        }
    };
}
