/*
 * Declares the presenter, view and model contract for a cabinet sales flow: listing slave units,
 * returning a parcel to a cell, opening boxes in batch and submitting delivery details.
 * getSlaveList, returnParcel and submitDeliveryInfo keep their arguments unchanged in the Model
 * form, with a MyObserver added.
 */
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
        /**
         * The Model form answers with CabinetInfoBean.
         */
        void getSlaveList(String cabinetCode, String checkCellConfirm);
        void returnParcel(String parcelCode, String cellCode, String cabinetCode);
        /**
         * slaveCodes is one string. The Model receives it with cabinetCode in a parameter map and
         * answers with CabOpenCellResult.
         */
        void batchOpenBoxBySlave(String cabinetCode, String slaveCodes);
        /**
         * parts are already multipart pieces, so the caller builds them before this call. The
         * reply is an untyped Object.
         */
        void submitDeliveryInfo(List<MultipartBody.Part> parts);
    }

    interface View extends BaseView {

    }

    interface Model {
        void getSlaveList(String cabinetCode,String checkCellConfirm,MyObserver<CabinetInfoBean> myObserver);
        void returnParcel(String parcelCode,String cellCode,String cabinetCode,MyObserver<Object> myObserver);
        void batchOpenBoxBySlave(Map<String, Object> params,MyObserver<CabOpenCellResult> myObserver);
        void submitDeliveryInfo(List<MultipartBody.Part> parts,MyObserver<Object> myObserver);
    }
}
