/*
 * Declares the contract for two delivery record listings, fee records and plain records. Each is
 * filtered by a caller-built map and answered with a WareHouseRecordBean through the observer, and
 * the Presenter takes the same maps without an observer.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.WareHouseRecordBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.Map;

public interface WareHouseRecordContract {
    interface Model {
        void getDeliveryFeeRecord(Map<String, Object> feeRecordMap, MyObserver<WareHouseRecordBean> observer);

        void getDeliveryRecord(Map<String, Object> recordMap, MyObserver<WareHouseRecordBean> observer);
    }

    interface View extends BaseView {
    }

    interface Presenter {
        void getDeliveryFeeRecord(Map<String, Object> feeRecordMap);

        void getDeliveryRecord(Map<String, Object> recordMap);
    }
}
