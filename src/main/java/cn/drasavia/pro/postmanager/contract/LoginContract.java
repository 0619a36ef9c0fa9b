package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.IDCardBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Contract for login, registration, verify codes, password change and the auth list.
 */
public interface LoginContract {
    interface View extends BaseView {
    }

    /**
     * The two requestRegister overloads differ only in payload: a params map or multipart parts.
     * requestAuthList returns a LoginUserBean.
     */
    interface Model {
        //登录
        void requestLogin(String phone, String password, MyObserver<LoginUserBean> observer);

        //注册
        void requestRegister(Map<String, Object> params, MyObserver<LoginUserBean> observer);

        //注册
        void requestRegister(List<MultipartBody.Part> parts, MyObserver<LoginUserBean> observer);

        //获取验证码
        void requestVerifyCode(String phone, int type, MyObserver<Object> observer);

        //校验验证码
        void requestCheckVerifyCode(Map<String, Object> params, MyObserver<Object> observer);

        //修改密码
        void requestUpdatePassWord(Map<String, Object> params, MyObserver<Object> observer);

        //权限列表获取
        void requestAuthList(MyObserver<LoginUserBean> observer);

        //通过手机获取图片
        void requestAuthByPhone(String phone, MyObserver<IDCardBean> observer);
    }

    /**
     * The OCR register overload takes the same first ten parameters, then the ID card, image and
     * note fields. Swapping arguments still compiles, so check positions carefully. The verify code check and the password change
     * are sent to the model as maps.
     */
    interface Presenter {
        //登录
        void requestLogin(String phone, String password);

        //注册（无OCR）
        void requestRegister(String phone, String verifyCode, String password, String name, String contactName, String contactPhone, String openTime, int type, String regionCode, String address);

        //注册（OCR）
        void requestRegister(String phone, String verifyCode, String password, String name, String contactName, String contactPhone, String openTime, int type, String regionCode, String address, String idCardName, String idCard, String frontImg, String backImg, String note);

        //获取验证码
        void requestVerifyCode(String phone, int type);

        //校验验证码
        void requestCheckVerifyCode(String phone, int type, String verifyCode);

        //修改密码
        void requestUpdatePassWord(String phone, String pwd, String surePwd, String verifyCode);

        //（判断权限列表）
        void requestAuthList();

        //通过手机获取图片
        void requestAuthByPhone(String phone);
    }
}
