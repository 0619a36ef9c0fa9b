/*
 * Holds staff totals and a list of users and moves them through Android Parcels. Each user has a
 * uid, phone, name, role, two int flags, creation time and id card number. The outer bean parcels
 * three counts and then the user list via writeTypedList, and each UserListBean writes its own
 * eight fields. isEyesCheck is the one field left out of the parcel.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StaffManageBean implements Parcelable {

    public int totalCount;
    public int managerCount;
    public int staffCount;
    public List<UserListBean> userList;

    /**
     * totalCount, managerCount and staffCount are stored as received and are not computed from
     * userList here. A null userList reads back as null.
     */
    protected StaffManageBean(Parcel in) {
        totalCount = in.readInt();
        managerCount = in.readInt();
        staffCount = in.readInt();
        userList = in.createTypedArrayList(UserListBean.CREATOR);
    }

    public static final Creator<StaffManageBean> CREATOR = new Creator<StaffManageBean>() {
        @Override
        public StaffManageBean createFromParcel(Parcel in) {
            return new StaffManageBean(in);
        }

        @Override
        public StaffManageBean[] newArray(int size) {
            return new StaffManageBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(totalCount);
        parcel.writeInt(managerCount);
        parcel.writeInt(staffCount);
        parcel.writeTypedList(userList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class UserListBean implements Parcelable {

        public int uid;
        public String phone;
        public String name;
        public int role;
        public int isAllowSend;
        public String createTime;
        public String idCardNum;
        public int isShowManage;
        /**
         * Not read or written by the Parcel methods, so it is false on any UserListBean rebuilt
         * through CREATOR.
         */
        public boolean isEyesCheck;

        /**
         * Reads the eight parceled fields in writeToParcel's order: uid, phone, name, role,
         * isAllowSend, createTime, idCardNum, isShowManage.
         */
        protected UserListBean(Parcel in) {
            uid = in.readInt();
            phone = in.readString();
            name = in.readString();
            role = in.readInt();
            isAllowSend = in.readInt();
            createTime = in.readString();
            idCardNum = in.readString();
            isShowManage = in.readInt();
        }

        public UserListBean() {

        }

        public static final Creator<UserListBean> CREATOR = new Creator<UserListBean>() {
            @Override
            public UserListBean createFromParcel(Parcel in) {
                return new UserListBean(in);
            }

            @Override
            public UserListBean[] newArray(int size) {
                return new UserListBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(uid);
            parcel.writeString(phone);
            parcel.writeString(name);
            parcel.writeInt(role);
            parcel.writeInt(isAllowSend);
            parcel.writeString(createTime);
            parcel.writeString(idCardNum);
            parcel.writeInt(isShowManage);
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }
}
