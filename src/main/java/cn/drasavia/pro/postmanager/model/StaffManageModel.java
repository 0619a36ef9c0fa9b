/*
 * Wraps the staff-management requests: each method takes its arguments, builds the matching call
 * on the API from RetrofitUtils.getApiUrl(), composes it with CommonSchedulers.io2Main using the
 * stored Context and subscribes the caller's MyObserver. Nothing is returned, so a result or an
 * error reaches the caller only through that observer. No method calls another and the only shared
 * state is mContext, so any order between checking a phone and adding a staff member is up to the
 * caller.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.StaffManageContract;
import cn.drasavia.pro.postmanager.entity.StaffManageBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.Map;

public class StaffManageModel implements StaffManageContract.Model {
    /**
     * Set once by the constructor and handed to io2Main on every request; a null context is passed
     * along unchecked.
     */
    private Context mContext = null;

    public StaffManageModel(Context context) {
        mContext = context;
    }

    /**
     * role is sent as given, and the answer comes back as one StaffManageBean, the same type the
     * search call yields.
     */
    @Override
    public void requestStaffList(int role, MyObserver<StaffManageBean> myObserver) {
        RetrofitUtils.getApiUrl()
                .getStaffList(role)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }


    @Override
    public void requestStaffCheckPhone(String phone, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl()
                .checkStaffPhone(phone)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void requestStaffAdd(Map<String, Object> map, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl()
                .addStaff(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void requestStaffDelete(int uid, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl()
                .deleteStaff(uid)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void requestStaffCompile(Map<String, Object> map, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl()
                .compileStaff(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * Query and role are forwarded unchanged. An empty query is not checked here.
     */
    @Override
    public void requestStaffSearchList(String query, int role, MyObserver<StaffManageBean> myObserver) {
        RetrofitUtils.getApiUrl()
                .getStaffSearchList(query, role)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }
}
