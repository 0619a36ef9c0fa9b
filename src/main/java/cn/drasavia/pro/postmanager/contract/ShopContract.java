/*
 * Declares the View, Presenter and Model roles for a shop screen: shop info and details, a code
 * check, submit and update, image upload, paged pickup-station and fee-template lists, a status
 * switch and the station's shop config. Presenter calls are void, and each Model counterpart adds
 * a MyObserver carrying the reply bean.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.ExpressFeeTemplateBean;
import cn.drasavia.pro.postmanager.entity.SelfPickupStationBean;
import cn.drasavia.pro.postmanager.entity.ShopCheckBean;
import cn.drasavia.pro.postmanager.entity.ShopConfigBean;
import cn.drasavia.pro.postmanager.entity.ShopDeatilBean;
import cn.drasavia.pro.postmanager.entity.ShopInfoBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface ShopContract {

    interface View extends BaseView {

    }

    interface Presenter {
        void getShopInfo();
        /**
         * The Model answers with a ShopDeatilBean, a different type from the ShopInfoBean returned
         * by getShopInfo.
         */
        void getShopDetail(int shopId);
        void shopCheck(String code);
        /**
         * Receives an already built map, matching the Model's shopSubmit, so the caller owns the
         * field keys.
         */
        void shopSubmit(Map<String, Object> params);
        /**
         * selfPickupName is a String. It goes into one map with page for the Model.
         */
        void getSelfPickupStationList(String selfPickupName,int page);
        /**
         * Takes several multipart parts in one call, and the Model accepts the same list.
         */
        void shopUpImg(List<MultipartBody.Part> parts);
        /**
         * Paged like the station list, with templateName as a String, and both values reach the
         * Model in a map.
         */
        void getExpressFeeTemplateList(String templateName,int page);
        /**
         * Takes a ready map like shopSubmit, and the Model accepts it unchanged.
         */
        void shopUpdate(Map<String, Object> params);
        /**
         * Both ints pass flat to the Model's shopStatusUpdate in the same order.
         */
        void shopStatusUpdate(int id,int shopStatus);
        void getStationShopConfig();
    }

    interface Model {

        void getShopInfo(MyObserver<ShopInfoBean> myObserver);
        void getShopDetail(int shopId, MyObserver<ShopDeatilBean> myObserver);
        void shopCheck(String code, MyObserver<ShopCheckBean> myObserver);
        void shopSubmit(Map<String, Object> params, MyObserver<Object> myObserver);
        void getSelfPickupStationList(Map<String, Object> params, MyObserver<SelfPickupStationBean> myObserver);
        void shopUpImg(List<MultipartBody.Part> parts, MyObserver<Object> myObserver);
        void getExpressFeeTemplateList(Map<String, Object> params, MyObserver<ExpressFeeTemplateBean> myObserver);
        void shopUpdate(Map<String, Object> params, MyObserver<Object> myObserver);
        void shopStatusUpdate(int id,int shopStatus, MyObserver<Object> myObserver);
        void getStationShopConfig(MyObserver<ShopConfigBean> myObserver);
    }

}
