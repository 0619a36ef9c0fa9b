/*
 * Declares the station profile contract: fetch and edit profile info, account and deposit info, ID
 * card fetch and upload, and extra info. Presenter calls take separate fields or file paths, while
 * the model takes a params map for the edit and multipart parts for the ID card upload, so the
 * implementation builds those before each model call.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.AccountInfoBean;
import cn.drasavia.pro.postmanager.entity.IDCardBean;
import cn.drasavia.pro.postmanager.entity.InformationBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface InformationContract {
    interface View extends BaseView {
    }

    /**
     * requestInformation's id is the station's id. requestMorePostInfo returns the
     * same InformationBean.
     */
    interface Model {
        //个人/企业信息
        void requestInformation(int id, MyObserver<InformationBean> observer);

        //企业信息修改
        void requestUpdateInformationInfo(Map<String, Object> params, MyObserver<Object> observer);

        //获取账号/押金信息
        void requestAccountInfo(MyObserver<AccountInfoBean> observer);

        //获取实名认证信息
        void requestIdCard(MyObserver<IDCardBean> observer);

        //实名认证上传
        void requestUploadIdCard(List<MultipartBody.Part> parts, MyObserver<Object> observer);

        //更多信息
        void requestMorePostInfo(MyObserver<InformationBean> observer);
    }

    /**
     * uploadIdCard takes the front and back images as path Strings; updateInformationInfo takes
     * the same seven profile fields that LoginContract's register without OCR takes after phone,
     * verifyCode and password.
     */
    interface Presenter {
        //个人/企业信息
        void getInformationInfo(int id);

        //企业信息修改
        void updateInformationInfo(String name, String contactName, String contactPhone, String openTime, int type, String regionCode, String address);

        //获取账号/押金信息
        void getAccountInfo();

        //获取实名认证信息
        void getIdCard();

        //实名认证上传
        void uploadIdCard(String name, String idCard, String frontImagePath, String backImagePath);

        //更多信息
        void requestMorePostInfo();

    }
}
