package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.ParcelManageBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

public interface WaitNoticeContract {

    interface View extends BaseView {

    }

    interface Presenter {
        /**
         * pageIndex and pageSize are the paging pair. startTime and endTime are passed as Strings to the Model
         * unchanged in order.
         */
        void waitNoticeList(int expressId,int pageIndex,int pageSize,String startTime,String endTime);
        void sendNotice(String orderIds);
    }

    interface Model {
        void waitNoticeList(int expressId,int pageIndex,int pageSize,String startTime,String endTime, MyObserver<ParcelManageBean> myObserver);
        void sendNotice(String orderIds, MyObserver<Object> myObserver);
    }

}
