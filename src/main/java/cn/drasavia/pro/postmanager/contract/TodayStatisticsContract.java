package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.DataStatisticsBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

/**
 * Both calls take one int id and answer with the same DataStatisticsBean type.
 */
public interface TodayStatisticsContract {

    interface View extends BaseView {
    }

    interface Presenter {
        void getStatistics(int id);
        void getTodayInventory(int id);
    }

    interface Model {
        void getStatistics(int id, MyObserver<DataStatisticsBean> myObserver);
        void getTodayInventory(int id, MyObserver<DataStatisticsBean> myObserver);
    }

}
