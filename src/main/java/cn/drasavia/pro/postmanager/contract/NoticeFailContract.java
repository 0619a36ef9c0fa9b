package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.BeDetainedBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.Map;

/**
 * description: 通知失败记录契约类
 *
 */
public interface NoticeFailContract {
    interface Presenter {
        /**
         * departId is a String while courierId, hour, noticeId and day are ints. The Model
         * receives them all in one parameter map.
         */
        void requestOrderNoticeFailList(String departId, int courierId, int hour, int noticeId, int page, int day);

        void requestRetryNotification(String orderNumber);
    }

    interface View extends BaseView {
    }

    interface Model {
        void requestOrderNoticeFailList(Map<String, Object> parameter, MyObserver<BeDetainedBean> myObserver);

        void requestRetryNotification(String orderNumber, MyObserver<Object> myObserver);
    }
}
