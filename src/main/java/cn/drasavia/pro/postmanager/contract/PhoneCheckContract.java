package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.CustomerBean;
import cn.drasavia.pro.postmanager.entity.PrivacyConfigBean;
import cn.drasavia.pro.postmanager.entity.UnCheckOrderBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;

/**
 * description: 拣货校验契约类
 *
 */
public interface PhoneCheckContract {
    interface Presenter {
        void checkUserBlack(String phone, String code);

        void checkPhoneExpressList(int status);

        /**
         * The two confirm calls differ in their second key: an inventoryCode here, a
         * deliveryNumber for the temporary form.
         */
        void phoneCheckConfirm(String deliveryId, String inventoryCode);

        void temporarilyPhoneConfirm(String deliveryId, String deliveryNumber);

        void getUncheckOrder(int page, int pageSize);

        /**
         * The Model form takes type, page and searchText but no pageSize, and type does not come
         * from these arguments.
         */
        void getOtherCheckOrder(int page, int pageSize, String searchText);

        void phoneCheckSetInventory(String deliveryId);

        void getPrivacyConf();
    }

    interface View extends BaseView {

    }

    interface Model {
        /**
         * Answers with a CustomerBean for the phone and code pair.
         */
        void checkUserBlack(String phone, String code, MyObserver<CustomerBean> myObserver);

        void checkPhoneExpressList(int status, MyObserver<List<CourierCompanyBean>> myObserver);

        void phoneCheckConfirm(String deliveryId, String inventoryCode, MyObserver<Object> myObserver);

        void temporarilyPhoneConfirm(String deliveryId, String deliveryNumber, MyObserver<Object> myObserver);

        void getUncheckOrder(int page, int pageSize, MyObserver<UnCheckOrderBean> myObserver);

        void getOtherCheckOrder(int type, int page, String searchText, MyObserver<UnCheckOrderBean> myObserver);

        void phoneCheckSetInventory(String deliveryId, MyObserver<Object> myObserver);

        void getPrivacyConf(MyObserver<PrivacyConfigBean> myObserver);
    }
}
