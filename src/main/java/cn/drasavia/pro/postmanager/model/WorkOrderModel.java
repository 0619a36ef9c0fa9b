/*
 * Lists work orders, loads one by id, adds one with multipart attachments and pays for one by id.
 * Each method builds one API call, composes it with CommonSchedulers.io2Main using the stored
 * Context and subscribes the caller's observer. The constructor reads the logged-in station role
 * from SPUtil once into a final field, and only the add request uses its sessionId, so that record
 * must be stored before this model is built.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.WorkOrderContract;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.entity.WorkOrderBean;
import cn.drasavia.pro.postmanager.entity.WorkOrderDetailsBean;
import cn.drasavia.pro.postmanager.enums.NetType;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class WorkOrderModel implements WorkOrderContract.Model {
    private Context mContext = null;
    /**
     * Final and set only in the constructor, so this instance keeps the session it saw at
     * creation.
     */
    private final LoginUserBean.StationRoleBean stationRoleBean;



    public WorkOrderModel(Context context) {
        mContext = context;
        stationRoleBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
    }


    @Override
    public void requestWorkOrderList(Map<String, Object> map, MyObserver<List<WorkOrderBean>> myObserver) {
        RetrofitUtils.getApiUrl().getWorkOrderList(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void requestWorkOrderDetails(int id, MyObserver<WorkOrderDetailsBean> myObserver) {
        RetrofitUtils.getApiUrl().getWorkOrderDetails(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void requestWorkOrderAdd(List<MultipartBody.Part> parts, MyObserver<Object> myObserver) {
        // Unlike the warehouse uploads, sessionId is passed without string conversion, and the
        // request goes through the OCR_SUBMIT client.
        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT).addWorkOrder(stationRoleBean.sessionId, parts)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void requestWorkOrderPay(int id, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl().payWorkOrder(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }
}
