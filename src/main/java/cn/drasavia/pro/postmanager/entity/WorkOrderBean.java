/*
 * A flat record of twelve int and twelve String fields that is copied across Android components as
 * a Parcel. writeToParcel and the Parcel constructor walk the fields in the same fixed sequence.
 * CREATOR calls that constructor, which is the only way the shown code builds an instance. Most
 * time values are Strings, but followTime is an int, so it goes through the int read and write
 * calls.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkOrderBean implements Parcelable {

    public int addPenaltyAmount;
    public int channelId;
    public String code;
    public String createTime;
    public int createUser;
    public String describe;
    public String feedbackName;
    public String feedbackPhone;
    public String files;
    public String images;
    public int followTime;
    public int id;
    public int payAmount;
    public int payStatus;
    public String payTime;
    public int penaltyAmount;
    public String recordDescribe;
    public String recordFiles;
    public int stationId;
    public int status;
    public String updateTime;
    public int updateUser;
    public int workTypeId;
    public String workTypeName;

    /**
     * A Parcel carries no field names, only positions, so each read here pairs with the write at
     * the same step in writeToParcel. Ints and strings alternate, so a dropped or reordered line
     * makes every later field read the wrong bytes, for example reading code with readInt.
     */
    protected WorkOrderBean(Parcel in) {
        addPenaltyAmount = in.readInt();
        channelId = in.readInt();
        code = in.readString();
        createTime = in.readString();
        createUser = in.readInt();
        describe = in.readString();
        feedbackName = in.readString();
        feedbackPhone = in.readString();
        files = in.readString();
        images = in.readString();
        followTime = in.readInt();
        id = in.readInt();
        payAmount = in.readInt();
        payStatus = in.readInt();
        payTime = in.readString();
        penaltyAmount = in.readInt();
        recordDescribe = in.readString();
        recordFiles = in.readString();
        stationId = in.readInt();
        status = in.readInt();
        updateTime = in.readString();
        updateUser = in.readInt();
        workTypeId = in.readInt();
        workTypeName = in.readString();
    }

    public static final Creator<WorkOrderBean> CREATOR = new Creator<WorkOrderBean>() {
        @Override
        public WorkOrderBean createFromParcel(Parcel in) {
            return new WorkOrderBean(in);
        }

        @Override
        public WorkOrderBean[] newArray(int size) {
            return new WorkOrderBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * To add a field, insert its write here and its read in the constructor at the same position,
     * using the call that matches its type. Otherwise every following field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(addPenaltyAmount);
        dest.writeInt(channelId);
        dest.writeString(code);
        dest.writeString(createTime);
        dest.writeInt(createUser);
        dest.writeString(describe);
        dest.writeString(feedbackName);
        dest.writeString(feedbackPhone);
        dest.writeString(files);
        dest.writeString(images);
        dest.writeInt(followTime);
        dest.writeInt(id);
        dest.writeInt(payAmount);
        dest.writeInt(payStatus);
        dest.writeString(payTime);
        dest.writeInt(penaltyAmount);
        dest.writeString(recordDescribe);
        dest.writeString(recordFiles);
        dest.writeInt(stationId);
        dest.writeInt(status);
        dest.writeString(updateTime);
        dest.writeInt(updateUser);
        dest.writeInt(workTypeId);
        dest.writeString(workTypeName);
    }
}
