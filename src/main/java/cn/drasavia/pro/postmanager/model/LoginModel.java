/*
 * Sends the login flow's account requests to the server through Retrofit: login, verification
 * codes, registration, password reset, identity check by phone and the auth list. Each method
 * builds one call on the API from RetrofitUtils.getApiUrl, composes it with the transformer from
 * CommonSchedulers.io2Main built on the stored context, and subscribes the caller's MyObserver.
 * Results and errors reach the caller only through that observer, since every method returns void.
 * Only the context is kept, so the calls need no order among themselves.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.LoginContract;
import cn.drasavia.pro.postmanager.entity.IDCardBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.enums.NetType;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class LoginModel implements LoginContract.Model {

    /**
     * Set once by the constructor and used in two places: io2Main on every call, and the IMEI
     * lookup in requestLogin.
     */
    private Context mContext = null;

    public LoginModel(Context context) {
        mContext = context;
    }

    /**
     * The third login argument is chosen again on each call by isIwristPhone, so changing that
     * check changes what the server receives.
     */
    @Override
    public void requestLogin(String phone, String password, MyObserver<LoginUserBean> observer) {
        // The IMEI is only sent from iwrist devices
        RetrofitUtils.getApiUrl()
                .login(phone, password, SystemUtils.getInstance().isIwristPhone() ? DeviceInfoUtil.getInstance().getIMEI(mContext) : "")
                .compose(CommonSchedulers.<LoginUserBean>io2Main(mContext)).subscribe(observer);
    }

    @Override
    public void requestVerifyCode(String phone, int type, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .sendVerifyCode(phone, type)
                .compose(CommonSchedulers.<Object>io2Main(mContext)).subscribe(observer);
    }

    /**
     * This overload takes form fields as a map and uses the default API base.
     */
    @Override
    public void requestRegister(Map<String, Object> data, MyObserver<LoginUserBean> observer) {
        RetrofitUtils.getApiUrl()
                .register(data)
                .compose(CommonSchedulers.<LoginUserBean>io2Main(mContext)).subscribe(observer);

    }

    @Override
    public void requestUpdatePassWord(Map<String, Object> paramData, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .resetPassword(paramData)
                .compose(CommonSchedulers.<Object>io2Main(mContext)).subscribe(observer);
    }

    @Override
    public void requestCheckVerifyCode(Map<String, Object> paramData, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .checkVerifyCode(paramData)
                .compose(CommonSchedulers.<Object>io2Main(mContext)).subscribe(observer);
    }

    @Override
    public void requestAuthByPhone(String phone, MyObserver<IDCardBean> observer) {
        RetrofitUtils.getApiUrl()
                .checkAuthByPhone(phone)
                .compose(CommonSchedulers.<IDCardBean>io2Main(mContext)).subscribe(observer);
    }

    @Override
    public void requestRegister(List<MultipartBody.Part> data, MyObserver<LoginUserBean> observer) {
        // Multipart registration asks getApiUrl for the OCR_SUBMIT base, while every other call in
        // this class uses the no-argument getApiUrl.
        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT)
                .register(data)
                .compose(CommonSchedulers.<LoginUserBean>io2Main(mContext)).subscribe(observer);

    }

    /**
     * Takes no arguments and delivers LoginUserBean, the same type that login and registration
     * deliver.
     */
    @Override
    public void requestAuthList(MyObserver<LoginUserBean> observer) {
        RetrofitUtils.getApiUrl()
                .getAuthList()
                .compose(CommonSchedulers.<LoginUserBean>io2Main(mContext)).subscribe(observer);
    }


}
