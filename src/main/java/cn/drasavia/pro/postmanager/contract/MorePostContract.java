package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.PostDataStatisticsBean;
import cn.drasavia.pro.postmanager.entity.PostHistoryStatisticsBean;
import cn.drasavia.pro.postmanager.entity.QRCodePayBean;
import cn.drasavia.pro.postmanager.entity.SubordinateBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

/**
 * description: 更多揽件契约类
 *
 */
public interface MorePostContract {
    /**
     * Presenter methods take plain arguments, while the Model forms below take a parameter map and
     * a MyObserver, so the presenter builds the map and gets results only through the observer
     * callback.
     */
    interface Presenter {
        void requestHistoryStatisticsSendList(int id,String startDate,String endDate,int type,int page);

        void getDataStatisticsList(int id, String startDate, String endDate,String keyword);

        void getStationSendList(int id, String startDate, String endDate);

        void getQRCode(int scene, int amount);

        void updateCashing(int id ,int type);

        void updateConvert(int id ,int status);

        /**
         * Unlike requestHistoryStatisticsSendList, this takes a keyword and a page size in count.
         * Both history requests answer with PostHistoryStatisticsBean.
         */
        void getHistoryStatisticsList(int id, String startDate, String endDate,String keyword, int page, int count);

        void setApplyOpenCashing(int companyId);

        void requestBind(int companyId);

        void unBind(int companyId);

        void requestSubordinateList(String keyword,int page);
    }

    /**
     * Declares nothing beyond BaseView, so anything shown to the user has to go through BaseView
     * members.
     */
    interface View extends BaseView {

    }

    interface Model {

        void requestHistoryStatisticsList(Map<String, Object> parameter, MyObserver<PostHistoryStatisticsBean> myObserver);

        void requestHistoryStatisticsSendList(Map<String, Object> parameter, MyObserver<PostHistoryStatisticsBean> myObserver);

        void requestDataStatisticsList(Map<String, Object> parameter, MyObserver<List<PostDataStatisticsBean>> myObserver);

        void requestStationSendList(Map<String, Object> parameter, MyObserver<List<PostDataStatisticsBean>> myObserver);

        void requestQRCode(Map<String, Object> parameter, MyObserver<QRCodePayBean> myObserver);

        void requestUpdateCashing(int id, int cashStatus, MyObserver<Object> myObserver);

        void requestUpdateConvert(int id, int convertStatus, MyObserver<Object> myObserver);

        void requestApplyOpenCashing(int companyId,MyObserver<Object> myObserver);

        void requestBind(int companyId ,MyObserver<Object> myObserver);

        void requestUnBind(int companyId, MyObserver<Object> myObserver);

        void requestSubordinateList(Map<String, Object> parameter, MyObserver<SubordinateBean> myObserver);
    }
}
