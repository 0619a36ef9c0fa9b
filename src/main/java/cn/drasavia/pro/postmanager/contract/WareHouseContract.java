/*
 * Declares the MVP contract for entering a delivery. It covers phone lookups, user labels, courier
 * company info, pick-up codes, photo and OCR uploads, and submitting by form or by scan. Model
 * calls report through a MyObserver, while Presenter methods take no observer. Some Presenter
 * methods add an AccessType or split a map into separate fields that the presenter must turn back
 * into the Model's arguments. The View adds four callbacks beyond BaseView.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.ExpressPhoneInfoBean;
import cn.drasavia.pro.postmanager.entity.PickUpCodeInfoBean;
import cn.drasavia.pro.postmanager.entity.UploadResult;
import cn.drasavia.pro.postmanager.entity.UserLabelBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface WareHouseContract {
    interface Model {
        void getUserPhone(String cabinetCode, String expCode, int expressId, MyObserver<ExpressPhoneInfoBean> observer);

        /**
         * Takes expressId before expCode, the reverse of getUserPhone, and yields a list of phone
         * entries rather than one.
         */
        void getAgentPhone(String cabinetCode, int expressId, String expCode, MyObserver<List<ExpressPhoneInfoBean>> observer);

        void getUserConfig(Map<String, Object> userConfigMap, MyObserver<List<UserLabelBean>> observer);

        void deliveryCheck(Map<String, String> checkMap, MyObserver<Object> observer);

        void getCompanyInfo(String expCode, MyObserver<CourierCompanyBean> observer);

        void setPickUpCode(int codeType, String pickupCode, String codeInit, MyObserver<PickUpCodeInfoBean> observer);

        void deliveryLoadImg(List<MultipartBody.Part> parts, MyObserver<Object> observer);

        void submitDeliveryInfo(Map<String, String> submitMap, MyObserver<PickUpCodeInfoBean> observer);

        void submitDeliveryInfoByScan(Map<String, String> scanSubmitMap, MyObserver<PickUpCodeInfoBean> observer);

        void ocrSubmit(List<MultipartBody.Part> partList, MyObserver<UploadResult> observer);
    }

    interface View extends BaseView {
        void continueDelivery(int type);

        void reGetPickUpCode(String phoneNum);

        void reSetPickUpCode(String phoneNum);

        void cleanData();
    }

    interface Presenter {
        /**
         * 别名 or 手机号
         */
        void getUserPhone(String cabinetCode, String expCode, int expressId);

        /**
         * 渠道
         */
        void getAgentPhone(String cabinetCode, int expressId, String expCode);

        /**
         * Model.getUserConfig takes a map, so phone, prefix and suffix must be packed into it.
         */
        void getUserConfig(String phone, String prefix, String suffix);

        /**
         * isAbnormal and type are not part of Model.deliveryCheck, which receives only checkMap,
         * so any effect they have lives in the presenter.
         */
        void deliveryCheck(boolean isAbnormal, AccessType type, Map<String, String> checkMap);

        void getCompanyInfo(String expCode);

        void setPickUpCode(int codeType, String pickupCode, String codeInit);

        void deliveryLoadImg(List<MultipartBody.Part> parts);

        /**
         * The AccessType is extra to Model.submitDeliveryInfo, which takes only the map.
         */
        void submitDeliveryInfo(AccessType type, Map<String, String> submitMap);

        void submitDeliveryInfoByScan(AccessType type, Map<String, String> scanSubmitMap);

        void ocrSubmit(List<MultipartBody.Part> partList);
    }
}
