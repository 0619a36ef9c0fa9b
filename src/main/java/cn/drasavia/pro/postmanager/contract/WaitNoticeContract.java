package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.ParcelManageBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

public interface WaitNoticeContract {

    interface View extends BaseView {

    }

    interface Presenter {
        /**
         * page and size are the paging pair. keyword and date are passed as Strings to the Model
         * unchanged in order.
         */
        void waitNoticeList(int page,int size,int id,String keyword,String date);
        void sendNotice(String orderNo);
    }

    interface Model {
        void waitNoticeList(int page,int size,int id,String keyword,String date, MyObserver<ParcelManageBean> myObserver);
        void sendNotice(String orderNo, MyObserver<Object> myObserver);
    }

}
