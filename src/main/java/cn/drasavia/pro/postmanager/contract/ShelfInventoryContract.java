/*
 * Declares the View, Presenter and Model roles for scanning parcels onto shelves, checking shelf
 * stock, dispatching out and changing recipient phones. Presenter calls take flat values and
 * return nothing. Model calls take either those values or a Map, and reply through a typed
 * MyObserver. Some Presenter int code parameters have no Model slot, so they stay on the Presenter
 * side.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.CustomerBean;
import cn.drasavia.pro.postmanager.entity.DispatchOutListBean;
import cn.drasavia.pro.postmanager.entity.ExWarehouseBean;
import cn.drasavia.pro.postmanager.entity.LookShelfInventoryBean;
import cn.drasavia.pro.postmanager.entity.ScanOrderResultBean;
import cn.drasavia.pro.postmanager.entity.ShelfInventoryBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.Map;

import okhttp3.MultipartBody;

public interface ShelfInventoryContract {

    interface View extends BaseView {

    }

    interface Presenter {
        /**
         * Three values reduce to the Model's single params map.
         */
        void requestOrderReturn(String orderId, int userType, int code);
        /**
         * Unlike requestOrderReturn, all four values pass flat to the Model in the same order.
         */
        void updatePhone(String orderId,String phone,int userType,int reSetOpenCode);
        //扫描上架
        void requestScanOrder(String expCode, String shellNo, String storageType, int zoneId);
        /**
         * The Model answers with a CustomerBean for the given order and phone.
         */
        void requestCheckUserBlack(String orderId,String phone);
        /**
         * code has no slot in the Model's requestCheckPhoneOrder.
         */
        void requestCheckPhoneOrder(String phone,int code);
        /**
         * The Model wants a Map<String, String> next to the part, so isPickupFree, an int here,
         * has to be turned into a String.
         */
        void requestUploadImage(MultipartBody.Part part,int isPickupFree);
        /**
         * isOne is a boolean here. The Model gets it inside a map and answers with an
         * ExWarehouseBean.
         */
        void requestSubmitDispatchOut(String orderId,boolean isOne);

        //上架库存
        void requestShelf(String shellNo,String selectDay,int zoneId,int code);
        /**
         * Eight positional values, including several Strings, go to a single Model map. The reply
         * is a LookShelfInventoryBean.
         */
        void requestShelfStay(String shellNo,int selectDay,String status,int storageType,String shelvesLayer,int zoneId,int code,int pageIndex);
        void requestShelfConfirm(String orderId,int code);
        /**
         * Takes only the orderId, and the Model replies untyped.
         */
        void requestCheckOrderCollection(String orderId);
    }

    /**
     * code from requestShelf and code from requestShelfConfirm have no parameter on this side.
     */
    interface Model {
        void requestOrderReturn(Map<String,Object> params, MyObserver<Object> myObserver);
        void updatePhone(String orderId,String phone,int userType,int reSetOpenCode, MyObserver<Object> myObserver);

        //扫描上架
        void requestScanOrder(Map<String,Object> params, MyObserver<ScanOrderResultBean> myObserver);
        void requestCheckUserBlack(String orderId,String phone, MyObserver<CustomerBean> myObserver);
        void requestCheckPhoneOrder(String phone, MyObserver<DispatchOutListBean> myObserver);
        /**
         * This is the one map here typed Map<String, String> rather than Map<String, Object>.
         */
        void requestUploadImage(Map<String,String> params, MultipartBody.Part part, MyObserver<Object> myObserver);
        void requestSubmitDispatchOut(Map<String,Object> params,MyObserver<ExWarehouseBean> myObserver);

        //上架库存
        void requestShelf(String shellNo, String selectDay, int zoneId, MyObserver<ShelfInventoryBean> myObserver);
        /**
         * Receives everything requestShelfStay takes except its code.
         */
        void requestShelfStay(Map<String,Object> params, MyObserver<LookShelfInventoryBean> myObserver);
        void requestShelfConfirm(String orderId, MyObserver<Object> myObserver);
        void requestCheckOrderCollection(String orderId, MyObserver<Object> myObserver);
    }

}
