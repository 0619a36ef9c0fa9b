/*
 * Declares the presenter, view and model contract for moving parcels between storage locations and
 * for checking or setting pickup codes. Each Model method mirrors a Presenter method and appends a
 * MyObserver for the reply.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.CheckPickUpCodeBean;
import cn.drasavia.pro.postmanager.entity.OrderMoveQureyBean;
import cn.drasavia.pro.postmanager.entity.PickUpCodeInfoBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.Map;

/**
 * description: 移库契约类
 *
 */
public interface MoveWareHouseContract {
    interface Presenter {
        void checkPickUpCode(int codeType, String pickupCode);

        /**
         * params passes unchanged to the Model form. Its reply is a PickUpCodeInfoBean, the same
         * type setPickUpCode returns.
         */
        void orderMove(Map<String, Object> params);

        void orderMoveQuery(String expCode);
        void setPickUpCode(int codeType, String pickupCode, String codeInit);

    }

    interface View extends BaseView {

    }

    interface Model {
        void checkPickUpCode(int codeType, String pickupCode, MyObserver<CheckPickUpCodeBean> myObserver);

        void orderMove(Map<String, Object> params, MyObserver<PickUpCodeInfoBean> myObserver);

        void orderMoveQuery(String expCode, MyObserver<OrderMoveQureyBean> myObserver);
        void setPickUpCode(int codeType, String pickupCode, String codeInit, MyObserver<PickUpCodeInfoBean> myObserver);
    }
}
