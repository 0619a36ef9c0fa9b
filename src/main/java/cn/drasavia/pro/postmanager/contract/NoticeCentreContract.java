/*
 * Declares the presenter, view and model contract for the notice centre: paged listing, details,
 * unread count, marking as read and deleting. Model methods add a MyObserver for the reply, and
 * details and unread count both answer with NoticeBean.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.NoticeBean;
import cn.drasavia.pro.postmanager.entity.NoticeCentreBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.Map;

/**
 * description: 通知中心契约类
 *
 */
public interface NoticeCentreContract {
    interface Presenter {
        /**
         * pageIndex, msgType and title reach the Model as one parameter map, which is answered
         * with NoticeCentreBean.
         */
        void getNoticeList(int pageIndex,int msgType,String title);
        void getDetailsInfo(int noticeId);
        /**
         * getUnreadNum takes no argument, but requestUnreadNum needs a platform, so the presenter
         * has to supply that value itself.
         */
        void getUnreadNum();
        /**
         * setRead and deleteNotice take only noticeId and receive an untyped Object reply.
         */
        void setRead(int noticeId);
        void deleteNotice(int noticeId);
    }

    interface View extends BaseView {

    }

    interface Model {
        void requestNoticeList(Map<String, Object> params, MyObserver<NoticeCentreBean> myObserver);
        void requestDetailsInfo(int noticeId,MyObserver<NoticeBean> myObserver);
        void requestUnreadNum(int platform,MyObserver<NoticeBean> myObserver);
        void requestRead(int noticeId,MyObserver<Object> myObserver);
        void requestDeleteNotice(int noticeId,MyObserver<Object> myObserver);
    }
}
