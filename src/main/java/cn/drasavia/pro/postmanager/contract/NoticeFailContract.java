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
         * code is a String while expressId, noticeStatus, delayDay and page are ints. The Model
         * receives them all in one parameter map.
         */
        void requestOrderNoticeFailList(String code, int expressId, int noticeStatus, int delayDay, int selectDay, int page);

        void requestRetryNotification(String orderIds);
    }

    interface View extends BaseView {
    }

    interface Model {
        void requestOrderNoticeFailList(Map<String, Object> params, MyObserver<BeDetainedBean> myObserver);

        void requestRetryNotification(String orderIds, MyObserver<Object> myObserver);
    }
}
