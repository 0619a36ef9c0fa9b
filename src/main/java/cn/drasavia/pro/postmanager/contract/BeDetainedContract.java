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

    /**
     * This is a raw BaseView, so onSuccess receives an untyped Object.
     */
    public interface View extends BaseView {
    }

    public interface Presenter {
        void requestOrderDelay(String orderNo, int day, int hour, int minute, int isWarehourseDelayFee , int type , int delayWhere);

        void requestSignIn(String orderNo);

        void requestRetryNotification(String orderNo);

        void requestSubmitDispatchOut(String orderNo , boolean isLost);
    }

    /**
     * Presenter methods take plain values and the model takes a parameter map, so the presenter
     * builds the map for requestOrderDelay and requestSubmitDispatchOut.
     */
    public interface Model {
        void requestOrderDelay(Map<String, Object> hashMap, MyObserver<BeDetainedBean> observer);

        void requestSignIn(String orderNo,  MyObserver<Object> observer);

        void requestRetryNotification(String orderNo,  MyObserver<Object> observer);

        void requestSubmitDispatchOut(Map<String, Object> hashMap, MyObserver< ExWarehouseBean > observer);
    }
}
