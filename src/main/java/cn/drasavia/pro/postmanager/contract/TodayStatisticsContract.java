/*
 * Declares the View, Presenter and Model roles for a statistics screen. The Presenter's two
 * fetches hand their int to the Model along with a MyObserver that receives the result.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.DataStatisticsBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

/**
 * Both calls take one int and answer with the same DataStatisticsBean type.
 */
public interface TodayStatisticsContract {

    interface View extends BaseView {
    }

    interface Presenter {
        void getStatistics(int type);
        void getTodayInventory(int selectDay);
    }

    interface Model {
        void getStatistics(int type, MyObserver<DataStatisticsBean> myObserver);
        void getTodayInventory(int selectDay, MyObserver<DataStatisticsBean> myObserver);
    }

}
