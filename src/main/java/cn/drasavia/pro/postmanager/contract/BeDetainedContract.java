/*
 * Declares the view, presenter and model roles for the detained-order screen. The presenter takes
 * plain arguments from the screen, and the model reports each request's result through a
 * MyObserver. Results reach the view through BaseView's onSuccess and onFailure.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.BeDetainedBean;
import cn.drasavia.pro.postmanager.entity.ExWarehouseBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.Map;

/**
 * 待扣留契约
 */
public interface BeDetainedContract {

    public interface View extends BaseView {
    }

    public interface Presenter {
        /**
         * The matching model call takes a params map, so the presenter must pack these seven
         * values into it.
         */
        void requestOrderDelay(String code, int expressId, int status, int delayDay, int selectDay , int storageType , int page);

        void requestSignIn(String orderIdList);

        void requestRetryNotification(String orderIds);

        /**
         * The model takes a params map instead, so orderIdList and isOut must both be packed into
         * it; the result is an ExWarehouseBean.
         */
        void requestSubmitDispatchOut(String orderIdList , boolean isOut);
    }

    public interface Model {
        void requestOrderDelay(Map<String, Object> params, MyObserver<BeDetainedBean> observer);

        void requestSignIn(String orderIdList,  MyObserver<Object> observer);

        void requestRetryNotification(String orderIds,  MyObserver<Object> observer);

        void requestSubmitDispatchOut(Map<String, Object> params, MyObserver< ExWarehouseBean > observer);
    }
}
