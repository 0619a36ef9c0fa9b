/*
 * A Parcelable holding an int dropSendTime and an int id, written and read in that order.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PickUpByDoorTimeBean  implements Parcelable {

    public int dropSendTime;
    public int id;

    /**
     * This is the only declared constructor, so instances come through CREATOR. Swapping the two
     * reads would silently exchange dropSendTime and id, because both are ints.
     */
    protected PickUpByDoorTimeBean(Parcel in) {
        dropSendTime = in.readInt();
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dropSendTime);
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PickUpByDoorTimeBean> CREATOR = new Creator<PickUpByDoorTimeBean>() {
        @Override
        public PickUpByDoorTimeBean createFromParcel(Parcel in) {
            return new PickUpByDoorTimeBean(in);
        }

        @Override
        public PickUpByDoorTimeBean[] newArray(int size) {
            return new PickUpByDoorTimeBean[size];
        }
    };
}
