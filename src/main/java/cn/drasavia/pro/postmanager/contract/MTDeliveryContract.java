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
     * mtReturnParcel takes parcelCode, cellCode and cabinetCode. getSlaveList takes an activityId
     * alongside the cabinetCode and checkCellConfirm.
     */
    interface Model {
        //获取派件网管批量呼板状态
        void batchOpenBoxBySlave(Map<String, Object> params, MyObserver<CabOpenCellResult> observer);

        //获取待提交网管快递
        void getMtTaskList(MyObserver<List<MTTaskInfoBean>> observer);

        //获取智能柜格子信息
        void getSlaveList(String cabinetCode, String checkCellConfirm, int activityId, MyObserver<CabinetInfoBean> observer);

        //退回快件
        void mtReturnParcel(String parcelCode, String cellCode, String cabinetCode, MyObserver<Object> observer);

        //提交领物信息
        void submitDeliveryInfo(List<MultipartBody.Part> parts, MyObserver<Object> observer);
    }

    /**
     * mtReturnParcel here takes the same parcelCode, cellCode and cabinetCode as the model's.
     * The isShowProgress flag has no model parameter.
     */
    interface Presenter {
        //获取派件网管批量呼板状态
        void batchOpenBoxBySlave(String cabinetCode, String slaveCodes, int activityId);

        //获取待提交网管快递
        void getMtTaskList(boolean isShowProgress);

        //获取智能柜格子信息
        void getSlaveList(String cabinetCode, String checkCellConfirm, int activityId);

        //退回快件
        void mtReturnParcel(String parcelCode, String cellCode, String cabinetCode);

        //提交领物信息
        void submitDeliveryInfo(List<MultipartBody.Part> parts);
    }
}
