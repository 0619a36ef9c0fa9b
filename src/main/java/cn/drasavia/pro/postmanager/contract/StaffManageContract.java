/*
 * Declares the View, Presenter and Model roles for staff management: listing and searching by
 * role, deleting by uid, adding or editing a staff member, and checking a phone. Presenter calls
 * take flat values. The Model takes add and edit data as a Map, and every reply arrives through a
 * MyObserver.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.StaffManageBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.Map;

public interface StaffManageContract {

    interface View extends BaseView {

    }

    interface Presenter {
        //员工管理
        void requestStaffList(int role);
        /**
         * Adds a query String to the role filter used by requestStaffList, and both calls answer
         * with StaffManageBean.
         */
        void requestStaffSearchList(String query,int role);
        void requestStaffDelete(int uid);
        /**
         * Seven values: four Strings followed by three ints, so the compiler cannot catch a
         * misordered call.
         */
        void requestStaffAdd(String realName,String phone,String password,String idCardNum,int role,int isAllowSend,int isShowManage);
        /**
         * Same fields as requestStaffAdd plus uid, and they also reach the Model in a map.
         */
        void requestStaffCompile(int uid,String realName,String phone,String password,String idCardNum,int role,int isAllowSend,int isShowManage);
        void requestStaffCheckPhone(String phone);
    }

    interface Model {
        //员工管理
        void requestStaffList(int role, MyObserver<StaffManageBean> myObserver);
        void requestStaffSearchList(String query,int role, MyObserver<StaffManageBean> myObserver);
        void requestStaffDelete(int uid, MyObserver<Object> myObserver);
        /**
         * The map parameter is named parms and is shared in shape with requestStaffCompile.
         */
        void requestStaffAdd(Map<String,Object> parms, MyObserver<Object> myObserver);
        void requestStaffCompile(Map<String,Object> parms, MyObserver<Object> myObserver);
        void requestStaffCheckPhone(String phone, MyObserver<Object> myObserver);
    }

}
