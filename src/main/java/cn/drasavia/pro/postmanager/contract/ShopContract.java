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

/**
 * MVP contract for the shop and self pickup station screens.
 */
public interface ShopContract {

    interface View extends BaseView {

    }

    interface Presenter {
        void getShopInfo();
        void getShopDetail(int id);
        void shopCheck(String userPhone);
        /**
         * Takes a ready-made field map of the same type the Model accepts. shopUpdate works the
         * same way.
         */
        void shopSubmit(Map<String, Object> param);
        /**
         * page is a String. It goes into one map with accountUseStatus for the Model.
         */
        void getSelfPickupStationList(String page,int accountUseStatus);
        /**
         * All images go up as multipart parts in a single call.
         */
        void shopUpImg(List<MultipartBody.Part> file);
        /**
         * Paged like the station list, with page as a String, and both values reach the Model in a
         * map.
         */
        void getExpressFeeTemplateList(String page,int subTmplType);
        void shopUpdate(Map<String, Object> param);
        void shopStatusUpdate(int status,int id);
        void getStationShopConfig();
    }

    interface Model {

        void getShopInfo(MyObserver<ShopInfoBean> myObserver);
        void getShopDetail(int id, MyObserver<ShopDeatilBean> myObserver);
        void shopCheck(String userPhone, MyObserver<ShopCheckBean> myObserver);
        void shopSubmit(Map<String, Object> param, MyObserver<Object> myObserver);
        void getSelfPickupStationList(Map<String, Object> param, MyObserver<SelfPickupStationBean> myObserver);
        void shopUpImg(List<MultipartBody.Part> file, MyObserver<Object> myObserver);
        void getExpressFeeTemplateList(Map<String, Object> param, MyObserver<ExpressFeeTemplateBean> myObserver);
        void shopUpdate(Map<String, Object> param, MyObserver<Object> myObserver);
        void shopStatusUpdate(int status,int id, MyObserver<Object> myObserver);
        void getStationShopConfig(MyObserver<ShopConfigBean> myObserver);
    }

}
