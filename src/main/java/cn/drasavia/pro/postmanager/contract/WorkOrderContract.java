/*
 * Declares the work-order contract: listing with filters, submitting, viewing details and paying.
 * Model calls answer through a MyObserver, and the Presenter methods take plain fields.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.WorkOrderBean;
import cn.drasavia.pro.postmanager.entity.WorkOrderDetailsBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface WorkOrderContract {
    interface Model {
        void requestWorkOrderList(Map<String, Object> map, MyObserver<List<WorkOrderBean>> observer);

        void requestWorkOrderAdd(List<MultipartBody.Part> parts, MyObserver<Object> observer);

        void requestWorkOrderDetails(int id, MyObserver<WorkOrderDetailsBean> observer);

        void requestWorkOrderPay(int id, MyObserver<Object> observer);
    }

    interface View extends BaseView {

    }

    interface Presenter {

        /**
         * Model.requestWorkOrderList takes a map, so status, code and page must be packed into it.
         */
        void getWorkOrderList(int status, String code, int page);

        /**
         * Model.requestWorkOrderAdd takes multipart parts, so the presenter has to turn these
         * fields, the image list and the audio string into parts.
         */
        void subWorkOrder(int id, String recordDescribe, int submitType, List<String> images, String audio, int code);

        void getWorkOrderDetails(int id);

        void payWorkOrder(int id);
    }
}
