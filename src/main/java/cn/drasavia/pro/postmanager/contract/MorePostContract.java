/*
 * Declares a presenter, view and model contract for station post statistics, QR payment, the
 * cashing and conversion switches, and station binding. Presenter methods take plain typed
 * arguments and return nothing. Each Model method adds a MyObserver that receives the typed reply,
 * so results arrive through that observer rather than as return values. Most Model requests take a
 * String-to-Object parameter map, while the switch, apply, bind and unbind calls take ints
 * directly. View adds nothing beyond BaseView.
 */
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
    interface Presenter {
        /**
         * receptWay and cabinetId have no Model parameter of their own. The Model form takes only
         * a map and answers with PostHistoryStatisticsBean.
         */
        void requestHistoryStatisticsSendList(int stationId,String startDate,String endDate,int receptWay,int cabinetId);

        /**
         * expressIds is a single String. Both this call and getStationSendList are answered with a
         * List of PostDataStatisticsBean.
         */
        void getDataStatisticsList(int stationId, String expressIds, String startDate,String endDate);

        void getStationSendList(int stationId, String startDate, String endDate);

        /**
         * The Model receives amount and other inside a map and replies with QRCodePayBean.
         */
        void getQRCode(int amount, int other);

        void updateCashing(int canCashing ,int stationId);

        void updateConvert(int canConvert ,int stationId);

        /**
         * Unlike requestHistoryStatisticsSendList, this takes expressIds, storagePid and
         * storageType. Both history requests answer with PostHistoryStatisticsBean.
         */
        void getHistoryStatisticsList(int stationId, String expressIds, String startDate,String endDate, int storagePid, int storageType);

        void setApplyOpenCashing(int stationId);

        void requestBind(int childStationId);

        void unBind(int childStationId);

        void requestSubordinateList(String searchKey,int selectDay);
    }

    interface View extends BaseView {

    }

    interface Model {

        void requestHistoryStatisticsList(Map<String, Object> parameter, MyObserver<PostHistoryStatisticsBean> myObserver);

        void requestHistoryStatisticsSendList(Map<String, Object> parameter, MyObserver<PostHistoryStatisticsBean> myObserver);

        void requestDataStatisticsList(Map<String, Object> parameter, MyObserver<List<PostDataStatisticsBean>> myObserver);

        void requestStationSendList(Map<String, Object> parameter, MyObserver<List<PostDataStatisticsBean>> myObserver);

        void requestQRCode(Map<String, Object> parameter, MyObserver<QRCodePayBean> myObserver);

        void requestUpdateCashing(int canCashing, int stationId, MyObserver<Object> myObserver);

        void requestUpdateConvert(int canConvert, int stationId, MyObserver<Object> myObserver);

        void requestApplyOpenCashing(int stationId,MyObserver<Object> myObserver);

        void requestBind(int childStationId ,MyObserver<Object> myObserver);

        void requestUnBind(int childStationId, MyObserver<Object> myObserver);

        void requestSubordinateList(Map<String, Object> parameter, MyObserver<SubordinateBean> myObserver);
    }
}
