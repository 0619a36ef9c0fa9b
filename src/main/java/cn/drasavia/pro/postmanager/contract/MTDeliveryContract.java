package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.entity.MTTaskInfoBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Contract for batch box opening, pending tasks, slave grids, parcel return and delivery
 * submission.
 */
public interface MTDeliveryContract {
    interface View extends BaseView {
    }

    /**
     * mtReturnParcel takes barCode, cabinetId and boxId. getSlaveList takes a type alongside the
     * cabinet and slave ids.
     */
    interface Model {
        //获取派件网管批量呼板状态
        void batchOpenBoxBySlave(Map<String, Object> params, MyObserver<CabOpenCellResult> observer);

        //获取待提交网管快递
        void getMtTaskList(MyObserver<List<MTTaskInfoBean>> observer);

        //获取智能柜格子信息
        void getSlaveList(String cabinetId, String slaveId, int type, MyObserver<CabinetInfoBean> observer);

        //退回快件
        void mtReturnParcel(String barCode, String cabinetId, String boxId, MyObserver<Object> observer);

        //提交领物信息
        void submitDeliveryInfo(List<MultipartBody.Part> part, MyObserver<Object> observer);
    }

    /**
     * mtReturnParcel here takes barCode, doorId and file, unlike the model's cabinetId and boxId.
     * The isShowProgress flag has no model parameter.
     */
    interface Presenter {
        //获取派件网管批量呼板状态
        void batchOpenBoxBySlave(String cabinetId, String slaveId, int type);

        //获取待提交网管快递
        void getMtTaskList(boolean isShowProgress);

        //获取智能柜格子信息
        void getSlaveList(String cabinetId, String slaveId, int type);

        //退回快件
        void mtReturnParcel(String barCode, String doorId, String file);

        //提交领物信息
        void submitDeliveryInfo(List<MultipartBody.Part> part);
    }
}
