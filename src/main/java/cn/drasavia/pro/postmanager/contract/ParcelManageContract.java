/*
 * Declares the presenter, view and model contract for parcel management: searching parcels, buffet
 * orders, packages and deposits, acting on single orders, dispatching out, and uploading images.
 * The three parcel searches all answer with ParcelManageBean. Deposit listing answers with a List
 * of DepositOrderBean, and the two dispatch lookups with DispatchOutListBean. Single-order actions
 * pass orderId through unchanged and receive an untyped Object reply. View adds nothing beyond
 * BaseView.
 */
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
         * All of these filters reach the Model as one parameter map. cabinetCode is a String, while
         * statusType, delayTime and reportStatus are ints.
         */
        void requestParcelList(int statusType, String statusList, int reportStatus, int delayTime, String expressId, String startTime, String endTime, String storageType, String cabinetCode, int page);

        /**
         * isDelay, expCode, openCode, the courier phone fields, the dates and page go to the Model
         * as one map. It shares the ParcelManageBean reply with requestParcelList.
         */
        void requestBuffetOrderSearchList(String statusList, int isDelay, String expCode, String openCode, String courierPhoneSuffix, String courierPhone, String startTime, String endTime, int page);

        /**
         * month is a String here. With expCode, phone, openCode and page, it becomes the map for
         * the Model search.
         */
        void requestPackageSearchList(String expCode, String phone, String openCode, String month, int page);

        /**
         * Order actions take orderId here, as do the Model forms.
         */
        void pushToCabByDeposit(String orderId);

        void confirmDeposit(String orderId);

        void cancleDeposit(String orderId);

        void cancleDelivery(String orderId);

        void confirmDelivery(String orderId);

        void pushToCab(String orderId);

        void openPickupMeal(String orderId);

        /**
         * userType is the only extra argument among the single-order actions, and it reaches the
         * Model as a separate int, not inside a map.
         */
        void repeatSms(String orderId, int userType);

        /**
         * The filters become a map for the Model, whose reply is a List of DepositOrderBean rather
         * than ParcelManageBean.
         */
        void requestDepositList(String statusList, String searchNumber, String startTime, String endTime, int page);

        void openPickupDeposit(String orderId);

        void retryNoticeDeposit(String orderId);

        /**
         * open reaches the Model inside a map, and the reply is ExWarehouseBean.
         */
        void requestDispatchOut(String orderIds, int open, int what);

        /**
         * The Model forms of requestCheckPhoneOrder and requestFreeList take only the first
         * argument, so what is not one of their parameters.
         */
        void requestCheckPhoneOrder(String phone, int what);

        void requestFreeList(String expCode, int what);

        /**
         * what and message are not separate Model parameters. The Model takes a String-to-String
         * map beside the part, so any text to send must go in that map.
         */
        void requestUploadImage(MultipartBody.Part part, int what, String message);
    }

    interface View extends BaseView {

    }

    interface Model {
        void requestParcelList(Map<String, Object> params, MyObserver<ParcelManageBean> myObserver);

        void requestBuffetOrderSearchList(Map<String, Object> params, MyObserver<ParcelManageBean> myObserver);

        void requestPackageSearchList(Map<String, Object> params, MyObserver<ParcelManageBean> myObserver);

        void pushToCabByDeposit(String orderId, MyObserver<Object> myObserver);

        void confirmDeposit(String orderId, MyObserver<Object> myObserver);

        void cancleDeposit(String orderId, MyObserver<Object> myObserver);

        void cancleDelivery(String orderId, MyObserver<Object> myObserver);

        void confirmDelivery(String orderId, MyObserver<Object> myObserver);

        void pushToCab(String orderId, MyObserver<Object> myObserver);

        void openPickupMeal(String orderId, MyObserver<Object> myObserver);

        void repeatSms(String orderId, int userType, MyObserver<Object> myObserver);

        void requestDepositList(Map<String, Object> params, MyObserver<List<DepositOrderBean>> myObserver);

        void openPickupDeposit(String orderId, MyObserver<Object> myObserver);

        void retryNoticeDeposit(String orderId, MyObserver<Object> myObserver);

        void requestDispatchOut(Map<String, Object> params, MyObserver<ExWarehouseBean> myObserver);

        void requestCheckPhoneOrder(String phone, MyObserver<DispatchOutListBean> myObserver);

        void requestFreeList(String expCode, MyObserver<DispatchOutListBean> myObserver);

        /**
         * This is the only Model method that takes both a map and a multipart part.
         */
        void requestUploadImage(Map<String, String> params, MultipartBody.Part part, MyObserver<Object> myObserver);
    }
}
