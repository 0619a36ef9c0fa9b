/*
 * Declares the View, Presenter and Model roles for parcels whose upload failed: a paged list,
 * reset and delete by waybill ids, and a batch count. Every Model call takes only a Map and a
 * MyObserver, so the Presenter has to turn its flat arguments into that map.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.BeDetainedBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.Map;

public interface WaitingContract {

    interface View extends BaseView {

    }

    interface Presenter {
        /**
         * expCode, startTime and endTime are Strings here. All five values reach the Model packed
         * into one map.
         */
        void requestUploadFailList(String expCode, int expressId, String startTime, String endTime, int page);
        /**
         * Reset and delete share the same four arguments. waybillIds is a single String holding
         * several ids.
         */
        void requestUploadFailReset(String waybillIds, int expressId, String startTime, String endTime);
        void requestUploadFailDelete(String waybillIds, int expressId, String startTime, String endTime);
        /**
         * Sends expressId, startTime and endTime in one map.
         */
        void requestBatchDisposeCount(String startTime, String endTime, int expressId);
    }

    interface Model {
        /**
         * The list replies with BeDetainedBean, while the other three Model calls reply untyped.
         */
        void requestUploadFailList(Map<String,Object> params, MyObserver<BeDetainedBean> myObserver);
        void requestUploadFailReset(Map<String,Object> params, MyObserver<Object> myObserver);
        void requestUploadFailDelete(Map<String,Object> params, MyObserver<Object> myObserver);
        void requestBatchDisposeCount(Map<String,Object> params, MyObserver<Object> myObserver);
    }

}
