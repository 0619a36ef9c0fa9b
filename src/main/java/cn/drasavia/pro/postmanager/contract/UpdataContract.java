package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.CheckUpgradeBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

public interface UpdataContract {

    interface View extends BaseView {

    }

    interface Presenter {
        /**
         * The Model needs versionCode and appType, where this method takes only the versionCode.
         */
        void checkVersion(int versionCode);
    }

    interface Model {
        void checkVersion(int versionCode, int appType, MyObserver<CheckUpgradeBean> myObserver);
    }

}
