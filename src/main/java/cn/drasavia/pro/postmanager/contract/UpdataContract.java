package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.CheckUpgradeBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

public interface UpdataContract {

    interface View extends BaseView {

    }

    interface Presenter {
        /**
         * The Model needs two ids, id0 and id1, where this method takes one.
         */
        void checkVersion(int id);
    }

    interface Model {
        void checkVersion(int id0, int id1, MyObserver<CheckUpgradeBean> myObserver);
    }

}
