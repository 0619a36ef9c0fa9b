/*
 * Declares the presenter, view and model contract for checking picked parcels against a recipient
 * phone. It covers blacklist lookup, the courier list, confirming or temporarily confirming a
 * phone, listing unchecked orders, marking inventory and reading privacy settings. Every Model
 * method takes the same arguments as its Presenter counterpart plus a MyObserver, so nothing is
 * repacked into maps here.
 */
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
        void checkUserBlack(String orderId, String phone);

        /**
         * Answers with a List of CourierCompanyBean for the given selectDay.
         */
        void checkPhoneExpressList(int selectDay);

        /**
         * The two confirm calls send the same orderId and phone pair.
         */
        void phoneCheckConfirm(String orderId, String phone);

        void temporarilyPhoneConfirm(String orderId, String phone);

        /**
         * getUncheckOrder and getOtherCheckOrder share the UnCheckOrderBean reply, and the second
         * only adds an orderId.
         */
        void getUncheckOrder(int selectDay, int expressId);

        /**
         * The Model form takes the same selectDay, expressId and orderId.
         */
        void getOtherCheckOrder(int selectDay, int expressId, String orderId);

        void phoneCheckSetInventory(String orderId);

        /**
         * Takes no argument in the presenter, and the Model form answers with PrivacyConfigBean.
         */
        void getPrivacyConf();
    }

    interface View extends BaseView {

    }

    interface Model {
        /**
         * Answers with a CustomerBean for the orderId and phone pair.
         */
        void checkUserBlack(String orderId, String phone, MyObserver<CustomerBean> myObserver);

        void checkPhoneExpressList(int selectDay, MyObserver<List<CourierCompanyBean>> myObserver);

        void phoneCheckConfirm(String orderId, String phone, MyObserver<Object> myObserver);

        void temporarilyPhoneConfirm(String orderId, String phone, MyObserver<Object> myObserver);

        void getUncheckOrder(int selectDay, int expressId, MyObserver<UnCheckOrderBean> myObserver);

        void getOtherCheckOrder(int selectDay, int expressId, String orderId, MyObserver<UnCheckOrderBean> myObserver);

        void phoneCheckSetInventory(String orderId, MyObserver<Object> myObserver);

        void getPrivacyConf(MyObserver<PrivacyConfigBean> myObserver);
    }
}
