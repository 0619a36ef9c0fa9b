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
        void getNoticeList(int type,int page,String classType);
        void getDetailsInfo(int type);
        /**
         * getUnreadNum takes no argument, but requestUnreadNum needs a classId, so the presenter
         * has to supply that id itself.
         */
        void getUnreadNum();
        void setRead(int type);
        void deleteNotice(int type);
    }

    interface View extends BaseView {

    }

    /**
     * Detail and unread-count requests both answer with NoticeBean. Read and delete answer with a
     * plain Object.
     */
    interface Model {
        void requestNoticeList(Map<String, Object> parameter, MyObserver<NoticeCentreBean> myObserver);
        void requestDetailsInfo(int noticeId,MyObserver<NoticeBean> myObserver);
        void requestUnreadNum(int classId,MyObserver<NoticeBean> myObserver);
        void requestRead(int type,MyObserver<Object> myObserver);
        void requestDeleteNotice(int type,MyObserver<Object> myObserver);
    }
}
