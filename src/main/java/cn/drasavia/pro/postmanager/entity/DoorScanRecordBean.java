/*
 * Holds one page of scan records: the count, page and psize integers plus a list of records, each
 * with an id, status, creator name and phone, name, creation time and remark. The outer
 * writeToParcel writes the three ints and then the list via writeTypedList, which delegates to
 * each ListBean.writeToParcel. The protected constructors read the same sequence back, so writer
 * and reader order must stay aligned at both levels.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DoorScanRecordBean implements Parcelable {
/**
 * createFromParcel hands off to the protected constructor; newArray only allocates an empty array.
 */
public static final Creator<DoorScanRecordBean> CREATOR = new Creator<DoorScanRecordBean>() {
    @Override
    public DoorScanRecordBean createFromParcel(Parcel in) {
        return new DoorScanRecordBean(in);
    }
    
    @Override
    public DoorScanRecordBean[] newArray(int size) {
        return new DoorScanRecordBean[size];
    }
};

/**
 * count : 1
 * page : 1
 * psize : 10
 */

public int count;
public int page;
public int psize;
public List<ListBean> list;

/**
 * Reads count, page and psize, then rebuilds the list with ListBean.CREATOR; a list written as
 * null comes back null.
 */
protected DoorScanRecordBean(Parcel in) {
    count = in.readInt();
    page = in.readInt();
    psize = in.readInt();
    list = in.createTypedArrayList(ListBean.CREATOR);
}

@Override
public int describeContents() {
    return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(count);
    dest.writeInt(page);
    dest.writeInt(psize);
    dest.writeTypedList(list);
}


/**
 * One scan record, parcelled as two ints followed by five strings.
 */
public static class ListBean implements Parcelable {
    public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
        @Override
        public ListBean createFromParcel(Parcel in) {
            return new ListBean(in);
        }
        
        @Override
        public ListBean[] newArray(int size) {
            return new ListBean[size];
        }
    };
    
    /**
     * id : 201647
     * status : 6
     * name : bbbb
     * createTime : 2020-04-02 16:49:47
     * remark : 316ba7cd-4284-80b7-f81b
     */
    
    public int id;
    public int status;
    public String createUser;
    public String createUserPhone;
    public String name;
    public String createTime;
    public String remark;
    
    /**
     * The order is id, status, createUser, createUserPhone, name, createTime, remark, the same as
     * writeToParcel below.
     */
    protected ListBean(Parcel in) {
        id = in.readInt();
        status = in.readInt();
        createUser = in.readString();
        createUserPhone = in.readString();
        name = in.readString();
        createTime = in.readString();
        remark = in.readString();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(status);
        dest.writeString(createUser);
        dest.writeString(createUserPhone);
        dest.writeString(name);
        dest.writeString(createTime);
        dest.writeString(remark);
    }
}
}
