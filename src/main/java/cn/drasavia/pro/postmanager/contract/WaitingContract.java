package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.BeDetainedBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.Map;

/**
 * MVP contract for the upload fail list and its reset, delete and batch actions.
 */
public interface WaitingContract {

    interface View extends BaseView {

    }

    interface Presenter {
        /**
         * page and id are Strings here. All five values reach the Model packed into one map.
         */
        void requestUploadFailList(String page, int type, String id, String cabinetCode, int operationId);
        void requestUploadFailReset(String storeId, int cabinetId, String updateStatus, String cabinetCode);
        void requestUploadFailDelete(String orderNo, int type, String phone, String remark);
        /**
         * storeIds and ids are single Strings, so a batch travels as text values rather than
         * lists.
         */
        void requestBatchDisposeCount(String storeIds, String ids, int status);
    }

    interface Model {
        void requestUploadFailList(Map<String,Object> parms, MyObserver<BeDetainedBean> myObserver);
        void requestUploadFailReset(Map<String,Object> parms, MyObserver<Object> myObserver);
        void requestUploadFailDelete(Map<String,Object> parms, MyObserver<Object> myObserver);
        void requestBatchDisposeCount(Map<String,Object> parms, MyObserver<Object> myObserver);
    }

}
