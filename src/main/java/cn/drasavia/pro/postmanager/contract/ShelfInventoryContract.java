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

/**
 * MVP contract for scan shelving, dispatch out and shelf stock.
 */
public interface ShelfInventoryContract {

    interface View extends BaseView {

    }

    interface Presenter {
        /**
         * The three values reach the Model packed into one map.
         */
        void requestOrderReturn(String barCode, int selectOrder, int storageId);
        void updatePhone(String orderNo,String phone,int type,int id);
        //扫描上架
        void requestScanOrder(String orderNo, String cabinetCode, String phone, int platformId);
        void requestCheckUserBlack(String phone,String remark);
        /**
         * cabinetId has no slot in the Model's requestCheckPhoneOrder.
         */
        void requestCheckPhoneOrder(String phone,int cabinetId);
        /**
         * The Model pairs the file part with a Map<String,String> of form fields, not an int.
         */
        void requestUploadImage(MultipartBody.Part file,int uploadFileCompanyCuNo);
        /**
         * finishedPickup is a boolean here. The Model gets it inside a map and answers with an
         * ExWarehouseBean.
         */
        void requestSubmitDispatchOut(String orderNo,boolean finishedPickup);

        //上架库存
        void requestShelf(String barcode,String type,int size,int cuNo);
        /**
         * All eight values go into one map, and the Model answers with a LookShelfInventoryBean.
         */
        void requestShelfStay(String storeId,int detainedReason,String remark,int payStatus,String reason,int companyId,int keeperId,int owClear);
        void requestShelfConfirm(String storeId,int finishedPickup);
        void requestCheckOrderCollection(String orderNo);
    }

    /**
     * cuNo from requestShelf and finishedPickup from requestShelfConfirm have no parameter on this
     * side.
     */
    interface Model {
        void requestOrderReturn(Map<String,Object> parms, MyObserver<Object> myObserver);
        void updatePhone(String orderNo,String phone,int type,int id, MyObserver<Object> myObserver);

        //扫描上架
        void requestScanOrder(Map<String,Object> parms, MyObserver<ScanOrderResultBean> myObserver);
        void requestCheckUserBlack(String phone,String remark, MyObserver<CustomerBean> myObserver);
        void requestCheckPhoneOrder(String phone, MyObserver<DispatchOutListBean> myObserver);
        void requestUploadImage(Map<String,String> parms, MultipartBody.Part file, MyObserver<Object> myObserver);
        void requestSubmitDispatchOut(Map<String,Object> parms,MyObserver<ExWarehouseBean> myObserver);

        //上架库存
        void requestShelf(String barcode, String type, int size, MyObserver<ShelfInventoryBean> myObserver);
        void requestShelfStay(Map<String,Object> parms, MyObserver<LookShelfInventoryBean> myObserver);
        void requestShelfConfirm(String storeId, MyObserver<Object> myObserver);
        void requestCheckOrderCollection(String orderNo, MyObserver<Object> myObserver);
    }

}
