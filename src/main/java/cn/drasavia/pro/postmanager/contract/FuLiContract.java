/*
 * Declares one call, getActivityList: the presenter form takes no arguments, and the model form
 * takes a MyObserver for List<FuliBean>.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.FuliBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;

public interface FuLiContract {
    interface View extends BaseView {
    }

    interface Model {
        //获取福利列表
        void getActivityList(MyObserver<List<FuliBean>> observer);
    }

    interface Presenter {
        //获取福利列表
        void getActivityList();
    }
}
