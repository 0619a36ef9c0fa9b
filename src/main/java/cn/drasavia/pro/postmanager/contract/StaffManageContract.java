package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.StaffManageBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.Map;

/**
 * MVP contract for listing, searching, adding, editing and deleting staff.
 */
public interface StaffManageContract {

    interface View extends BaseView {

    }

    interface Presenter {
        //员工管理
        void requestStaffList(int page);
        /**
         * Search is paged like the full list and answers with the same StaffManageBean.
         */
        void requestStaffSearchList(String phone,int page);
        void requestStaffDelete(int id);
        /**
         * The seven fields reach the Model packed into one map.
         */
        void requestStaffAdd(String headImage,String realName,String phone,String pwd,int status,int isAdmin,int jobId);
        /**
         * Same fields as requestStaffAdd plus id, and they also reach the Model in a map.
         */
        void requestStaffCompile(int id,String headImage,String realName,String phone,String pwd,int status,int isAdmin,int jobId);
        void requestStaffCheckPhone(String phone);
    }

    interface Model {
        //员工管理
        void requestStaffList(int page, MyObserver<StaffManageBean> myObserver);
        void requestStaffSearchList(String phone,int page, MyObserver<StaffManageBean> myObserver);
        void requestStaffDelete(int id, MyObserver<Object> myObserver);
        void requestStaffAdd(Map<String,Object> parms, MyObserver<Object> myObserver);
        void requestStaffCompile(Map<String,Object> parms, MyObserver<Object> myObserver);
        void requestStaffCheckPhone(String phone, MyObserver<Object> myObserver);
    }

}
