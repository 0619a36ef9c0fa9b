package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * description: 商品售卖契约类
 *
 */
public interface ProductSaleContract {
    interface Presenter {
        void getSlaveList(String master, String id);
        void returnParcel(String master, String id, String reason);
        /**
         * slaves is one string. The Model receives it with id in a parameter map and answers with
         * CabOpenCellResult.
         */
        void batchOpenBoxBySlave(String id, String slaves);
        /**
         * Parts are passed as a ready multipart list, in the same form the Model takes.
         */
        void submitDeliveryInfo(List<MultipartBody.Part> parts);
    }

    interface View extends BaseView {

    }

    interface Model {
        void getSlaveList(String master,String id,MyObserver<CabinetInfoBean> myObserver);
        void returnParcel(String master,String id,String reason,MyObserver<Object> myObserver);
        void batchOpenBoxBySlave(Map<String, Object> parameter,MyObserver<CabOpenCellResult> myObserver);
        void submitDeliveryInfo(List<MultipartBody.Part> parts,MyObserver<Object> myObserver);
    }
}
