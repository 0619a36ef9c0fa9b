package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.DepositOrderBean;
import cn.drasavia.pro.postmanager.entity.DispatchOutListBean;
import cn.drasavia.pro.postmanager.entity.ExWarehouseBean;
import cn.drasavia.pro.postmanager.entity.ParcelManageBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * description: 包裹管理契约类
 *
 */
public interface ParcelManageContract {
    interface Presenter {
        /**
         * All of these filters reach the Model as one parameter map. status is a String, while
         * type, mod and companyId are ints.
         */
        void requestParcelList(int type, String depart, int companyId, int mod, String start, String end, String key, String orderNo, String status, int page);

        void requestBuffetOrderSearchList(String depart, int companyId, String start, String end, String key, String orderNo, String productTypeId, String pickupCode, int page);

        void requestPackageSearchList(String depart, String start, String end, String key, int page);

        /**
         * Order actions take orderNo here. The Model forms call the same string id.
         */
        void pushToCabByDeposit(String orderNo);

        void confirmDeposit(String orderNo);

        void cancleDeposit(String orderNo);

        void cancleDelivery(String orderNo);

        void confirmDelivery(String orderNo);

        void pushToCab(String orderNo);

        void openPickupMeal(String orderNo);

        void repeatSms(String orderNo, int type);

        void requestDepositList(String depart, String start, String end, String key, int page);

        void openPickupDeposit(String orderNo);

        void retryNoticeDeposit(String orderNo);

        /**
         * cabId and channelId reach the Model inside a map, and the reply is ExWarehouseBean.
         */
        void requestDispatchOut(String orderNo, int cabId, int channelId);

        /**
         * The Model forms of requestCheckPhoneOrder and requestFreeList take only the phone, so
         * companyId is not one of their parameters.
         */
        void requestCheckPhoneOrder(String phone, int companyId);

        void requestFreeList(String phone, int companyId);

        /**
         * One multipart file goes up, and its other fields travel to the Model as a String map
         * beside the part.
         */
        void requestUploadImage(MultipartBody.Part file, int companyId, String deliveryId);
    }

    interface View extends BaseView {

    }

    interface Model {
        void requestParcelList(Map<String, Object> parameter, MyObserver<ParcelManageBean> myObserver);

        void requestBuffetOrderSearchList(Map<String, Object> parameter, MyObserver<ParcelManageBean> myObserver);

        void requestPackageSearchList(Map<String, Object> parameter, MyObserver<ParcelManageBean> myObserver);

        void pushToCabByDeposit(String id, MyObserver<Object> myObserver);

        void confirmDeposit(String id, MyObserver<Object> myObserver);

        void cancleDeposit(String id, MyObserver<Object> myObserver);

        void cancleDelivery(String id, MyObserver<Object> myObserver);

        void confirmDelivery(String id, MyObserver<Object> myObserver);

        void pushToCab(String id, MyObserver<Object> myObserver);

        void openPickupMeal(String id, MyObserver<Object> myObserver);

        void repeatSms(String id, int type, MyObserver<Object> myObserver);

        void requestDepositList(Map<String, Object> map, MyObserver<List<DepositOrderBean>> myObserver);

        void openPickupDeposit(String id, MyObserver<Object> myObserver);

        void retryNoticeDeposit(String id, MyObserver<Object> myObserver);

        void requestDispatchOut(Map<String, Object> map, MyObserver<ExWarehouseBean> myObserver);

        void requestCheckPhoneOrder(String phone, MyObserver<DispatchOutListBean> myObserver);

        void requestFreeList(String phone, MyObserver<DispatchOutListBean> myObserver);

        void requestUploadImage(Map<String, String> map, MultipartBody.Part part, MyObserver<Object> myObserver);
    }
}
