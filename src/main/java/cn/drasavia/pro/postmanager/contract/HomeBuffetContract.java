/*
 * Declares one daily statistics fetch: the presenter takes no arguments and the model yields a
 * HomeBuffetOverview through its MyObserver.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.HomeBuffetOverview;
import cn.drasavia.pro.postmanager.net.MyObserver;

public interface HomeBuffetContract {
    interface View extends BaseView {
    }

    interface Model {
        //自助饭柜 首页统计
        void getBuffetDailyData(MyObserver<HomeBuffetOverview> observer);


    }

    interface Presenter {
        //自助饭柜 首页统计
        void getBuffetDailyData();

    }
}
