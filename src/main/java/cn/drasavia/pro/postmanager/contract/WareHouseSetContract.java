package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.StationConfig;
import cn.drasavia.pro.postmanager.entity.WareHouseNoticeBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

/**
 * Contract for the warehouse notice settings and the user match switch.
 */
public interface WareHouseSetContract {
    interface Model {
        void getNoticeConf(MyObserver<WareHouseNoticeBean> observer);

        void getUserMatchConfig(MyObserver<StationConfig> observer);

        void setNoticeConf(int timeLimit, int type, int remindDay, int nightRemind, String remindStr, String soundStr, int soundType, MyObserver<Object> observer);

        void updateUserMatch(int status, MyObserver<Object> observer);
    }

    interface View extends BaseView {

    }

    interface Presenter {
        void getNoticeConf();

        void getUserMatchConfig();

        /**
         * Takes screen state (button indexes, edit texts, radio id), while Model.setNoticeConf
         * takes the request fields. The presenter converts one into the other.
         */
        void setNoticeConf(int timeLimitStatus, int waitDay, int headBtnIndex, int roadBtnIndex, String expandEdit, String editText, int rbId);

        void updateUserMatch(int status);
    }
}
