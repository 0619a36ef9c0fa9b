/*
 * Declares the contract for station delivery settings: reading and writing the notice
 * configuration, and reading and updating the user-match setting. Model calls answer through a
 * MyObserver, and the Presenter methods take the same arguments minus the observer.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.StationConfig;
import cn.drasavia.pro.postmanager.entity.WareHouseNoticeBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

public interface WareHouseSetContract {
    interface Model {
        void getNoticeConf(MyObserver<WareHouseNoticeBean> observer);

        void getUserMatchConfig(MyObserver<StationConfig> observer);

        /**
         * today and morrow are Strings while the other settings are ints. The seven values are
         * positional, so callers must keep this exact order.
         */
        void setNoticeConf(int id, int noticeMethod, int noticeType, int delayTime, String today, String morrow, int delayLogisticSwitch, MyObserver<Object> observer);

        void updateUserMatch(int userMatch, MyObserver<Object> observer);
    }

    interface View extends BaseView {

    }

    interface Presenter {
        void getNoticeConf();

        void getUserMatchConfig();

        /**
         * Takes the request fields and passes them on to Model.setNoticeConf in the same order.
         */
        void setNoticeConf(int id, int noticeMethod, int noticeType, int delayTime, String today, String morrow, int delayLogisticSwitch);

        void updateUserMatch(int userMatch);
    }
}
