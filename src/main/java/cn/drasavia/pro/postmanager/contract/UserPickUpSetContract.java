/*
 * Declares a read-and-write pair for the user pickup setting: get returns a UserPickUpSetBean
 * through the observer, and set sends one int status with an untyped reply.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.UserPickUpSetBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

public interface UserPickUpSetContract {

    interface View extends BaseView {
    }

    interface Presenter {
        void getUserPickUpSetStatus();
        void setUserPickUpSetStatus(int status);
    }

    interface Model {
        void getUserPickUpSetStatus(MyObserver<UserPickUpSetBean> myObserver);
        void setUserPickUpSetStatus(int status,MyObserver<Object> myObserver);
    }

}
