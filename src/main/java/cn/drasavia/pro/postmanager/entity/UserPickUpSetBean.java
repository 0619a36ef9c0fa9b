/*
 * Wraps a single int status so it can be passed as a Parcelable.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPickUpSetBean implements Parcelable{
    public int status;

    protected UserPickUpSetBean(Parcel in) {
        status = in.readInt();
    }

    /**
     * The public empty constructor leaves status at 0 until a caller sets it.
     */
    public UserPickUpSetBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild the object; newArray returns an array of null slots.
     */
    public static final Creator<UserPickUpSetBean> CREATOR = new Creator<UserPickUpSetBean>() {
        @Override
        public UserPickUpSetBean createFromParcel(Parcel in) {
            return new UserPickUpSetBean(in);
        }

        @Override
        public UserPickUpSetBean[] newArray(int size) {
            return new UserPickUpSetBean[size];
        }
    };
}
