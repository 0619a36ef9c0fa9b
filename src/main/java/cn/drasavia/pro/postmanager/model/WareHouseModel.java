/*
 * Drives parcel intake: checking a delivery, looking up the courier company and recipient phones
 * by code, fetching user labels, setting pick-up codes, submitting delivery info by form or by
 * scan, and uploading OCR images or delivery photos as multipart parts. Every method builds one
 * API call, composes it with CommonSchedulers.io2Main using the stored Context and subscribes the
 * caller's observer. The constructor reads the logged-in station role from SPUtil, and the scan
 * submit and both uploads pass its sessionId, so that record must be stored before this model is
 * built. The two uploads go through the client chosen by NetType.OCR_SUBMIT, the rest through the
 * default one.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.WareHouseContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.ExpressPhoneInfoBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.entity.PickUpCodeInfoBean;
import cn.drasavia.pro.postmanager.entity.UploadResult;
import cn.drasavia.pro.postmanager.entity.UserLabelBean;
import cn.drasavia.pro.postmanager.enums.NetType;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class WareHouseModel implements WareHouseContract.Model {
    private Context mContext = null;
    /**
     * This class assigns it only in the constructor, so a session that changes afterwards is not
     * seen unless a new model is created.
     */
    LoginUserBean.StationRoleBean loginUserBean = null;

    public WareHouseModel(Context context) {
        mContext = context;
        // The stored bean is cast to StationRoleBean; a bean of another type under the same key
        // would throw ClassCastException here.
        loginUserBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
    }

    @Override
    public void deliveryCheck(Map<String, String> map, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl().deliveryCheck(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * codeType, pickupCode and codeInit are passed as given, and the reply is the resulting
     * PickUpCodeInfoBean.
     */
    @Override
    public void setPickUpCode(int codeType, String pickupCode, String codeInit, MyObserver<PickUpCodeInfoBean> myObserver) {
        RetrofitUtils.getApiUrl()
                .setPickUpCode(codeType, pickupCode, codeInit)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void getCompanyInfo(String expCode, MyObserver<CourierCompanyBean> myObserver) {
        RetrofitUtils.getApiUrl()
                .getCompanyByCode(expCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void getUserPhone(String cabinetCode, String expCode, int expressId, MyObserver<ExpressPhoneInfoBean> myObserver) {
        RetrofitUtils.getApiUrl()
                .getPhoneByExpCode(cabinetCode, expCode, expressId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void getUserConfig(Map<String, Object> map, MyObserver<List<UserLabelBean>> myObserver) {
        RetrofitUtils.getApiUrl()
                .getUserLabel(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void submitDeliveryInfoByScan(Map<String, String> map, MyObserver<PickUpCodeInfoBean> myObserver) {
        // sessionId + "" turns the id into a String for the first argument, whatever its declared
        // type.
        RetrofitUtils.getApiUrl()
                .submitDeliveryInfoByScan(loginUserBean.sessionId + "", map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void submitDeliveryInfo(Map<String, String> map, MyObserver<PickUpCodeInfoBean> myObserver) {
        RetrofitUtils.getApiUrl()
                .submitDeliveryInfo(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void ocrSubmit(List<MultipartBody.Part> parts, MyObserver<UploadResult> myObserver) {
        // Like deliveryLoadImg, this upload uses the OCR_SUBMIT client rather than the default one
        // and sends the session id as a string next to the parts.
        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT)
                .ocrSubmit(loginUserBean.sessionId + "", parts)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void getAgentPhone(String cabinetCode, int expressId, String expCode, MyObserver<List<ExpressPhoneInfoBean>> myObserver) {
        RetrofitUtils.getApiUrl()
                .getAgentPhone(cabinetCode, expressId, expCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void deliveryLoadImg(List<MultipartBody.Part> parts, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT)
                .deliveryLoadImg(loginUserBean.sessionId + "", parts)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }
}
