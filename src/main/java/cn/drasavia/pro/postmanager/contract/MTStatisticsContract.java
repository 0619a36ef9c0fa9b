/*
 * Declares four list and statistics fetches; presenter and model take the same params map, and the
 * presenter side just omits the observer.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.MTOrderBean;
import cn.drasavia.pro.postmanager.entity.PYStatisticsBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.Map;

public interface MTStatisticsContract {
    interface View extends BaseView {
    }

    /**
     * getStatisticsList and getOrderStatList yield PYStatisticsBean, while getGoodsOrderList and
     * getPaiYangList yield MTOrderBean; the map keys each call expects are not fixed by these
     * types.
     */
    interface Model {
        // 领物统计
        void getStatisticsList(Map<String, Object> params, MyObserver<PYStatisticsBean> observer);

        //领物列表
        void getGoodsOrderList(Map<String, Object> params, MyObserver<MTOrderBean> observer);

        //排样列表
        void getPaiYangList(Map<String, Object> params, MyObserver<MTOrderBean> observer);

        //排样统计
        void getOrderStatList(Map<String, Object> params, MyObserver<PYStatisticsBean> observer);
    }

    interface Presenter {
        // 领物统计
        void getStatisticsList(Map<String, Object> params);

        //领物列表
        void getGoodsOrderList(Map<String, Object> params);

        //排样列表
        void getPaiYangList(Map<String, Object> params);

        //排样统计
        void getOrderStatList(Map<String, Object> params);
    }
}
