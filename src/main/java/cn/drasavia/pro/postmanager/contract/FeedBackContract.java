package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.FeedBackDetailBean;
import cn.drasavia.pro.postmanager.entity.FeedBackHistoyBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Contract for feedback history, deletion, submission and detail paging.
 */
public interface FeedBackContract {
    interface View extends BaseView {
    }


    interface Model {
        //反馈历史记录
        void getFeedBackistoryList(Map<String, Object> params, MyObserver<FeedBackHistoyBean> observer);

        //删除反馈记录
        void deleteFeedbackHistory(String id, MyObserver<Object> observer);

        /**
         * Feedback is submitted as multipart parts. The presenter's sendData instead takes text,
         * a phone string and an image list.
         */
        void sendData(List<MultipartBody.Part> parts, MyObserver<Object> observer);

        /**
         * Paged by pageIndex and pageSize, and returns a plain list.
         */
        void getFeedBacDetail(int pageIndex, int pageSize, int userFeedbackId, MyObserver<List<FeedBackDetailBean>> observer);
    }

    /**
     * deleteFeedbackHistory here takes an id plus a position. The model takes only the id.
     */
    interface Presenter {
        //反馈历史列表
        void getFeedBackistoryList(int page, int webRequestDataPageSize);

        //        删除反馈记录
        void deleteFeedbackHistory(String id, int position);

        //反馈
        void sendData(String edContent, String edPhone, List<String> imgList);

        void getFeedBacDetail(int pageIndex, int pageSize, int userFeedbackId);
    }
}
