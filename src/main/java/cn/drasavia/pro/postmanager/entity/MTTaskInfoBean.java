/*
 * Parcelable record of one activity: an id, a name and an integer filter setting, written and read
 * in the order int, string, int. Instances come from a Parcel through CREATOR, since no other
 * constructor exists.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MTTaskInfoBean implements Parcelable {

    public int activityId;
    public String activityName;
    public int filterConf;

    protected MTTaskInfoBean(Parcel in) {
        activityId = in.readInt();
        // activityName may be null, because readString returns null for a null written string.
        activityName = in.readString();
        filterConf = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(activityId);
        dest.writeString(activityName);
        dest.writeInt(filterConf);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MTTaskInfoBean> CREATOR = new Creator<MTTaskInfoBean>() {
        @Override
        public MTTaskInfoBean createFromParcel(Parcel in) {
            return new MTTaskInfoBean(in);
        }

        @Override
        public MTTaskInfoBean[] newArray(int size) {
            return new MTTaskInfoBean[size];
        }
    };
}
