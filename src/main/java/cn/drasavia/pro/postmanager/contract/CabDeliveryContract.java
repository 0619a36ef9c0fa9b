package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.ExpressPhoneInfoBean;
import cn.drasavia.pro.postmanager.entity.NextIdSlaveBean;
import cn.drasavia.pro.postmanager.entity.OrderDetailBean;
import cn.drasavia.pro.postmanager.entity.UploadResult;
import cn.drasavia.pro.postmanager.entity.UserLabelBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 柜快递派送契约
 */
public interface CabDeliveryContract {
    /**
     * This is a raw BaseView. cleanData and continueDelivery are the only additions to
     * onSuccess/onFailure.
     */
    public interface View extends BaseView {

        /**
         * 清空数据
         */
        void cleanData();

        /**
         * 继续派件
         */
        void continueDelivery(int type);

    }

    /**
     * Several presenter arguments never reach the model: isFirstCheck, confirm and the
     * refreshTask of getDeliveryCellInfo, cancelDelivery and submitIwristSmartDeliveryInfoByScan.
     * They can only affect how the presenter handles the result.
     */
    public interface Presenter {

        /**
         * refreshTask stays with the presenter. The model answers with a single
         * CabOpenCellResult.ListBean.
         */
        void getDeliveryCellInfo(Map<String, String> map, int refreshTask);

        void getCellTypeList(String cabinetCode);

        void getAgentPhone(String cabinetCode, int expressId, String expCode);

        void getSlaveList(String cabinetCode, String checkCellConfirm);

        void nextIdleSlave(String cabinetCode, String checkCellConfirm, String currentSlaveCode);

        void submitCabDeliveryInfo(Map<String, String> map);

        /**
         * isFirstCheck is not forwarded, so first and later checks send the same request to the
         * model.
         */
        void deliveryCheck(boolean isFirstCheck, Map<String, String> map);

        void cabReopen(String cabinetCode, String cellCode);

        void cabinetBatchReleaseCell(String cabinetCode, String cellCodes);

        /**
         * The presenter takes the whole CabOpenCellResult, but the model takes only a cellCodes
         * string, so the presenter must pick the cells out of the bean.
         */
        void cabinetBatchReset(String cabinetCode, CabOpenCellResult bean);

        /**
         * confirm is not part of the model call, which receives only orderId.
         */
        void overConfirm(String orderId, int confirm);

        void getUserPhone(String cabinetCode, String expCode, int expressId);

        void getCompayInfo(String expCode);

        /**
         * The three values are sent to the model as a Map<String, Object> in getUserConfig.
         */
        void getUserConfig(String phone, String prefix, String suffix);

        /**
         * 批量开箱
         */
        void batchOpenBoxByType(String cabinetCode, String openCountList);

        /**
         * 根据副柜批量开箱
         */
        void batchOpenBoxBySlave(String cabinetCode, String slaveCodes);

        /**
         * 柜子主动取消派件
         */
        void cancelDelivery(String orderId, int refreshTask);

        /**
         * iwrist 扫码派件
         */
        void submitIwristSmartDeliveryInfoByScan(Map<String, String> map, int refreshTask);

        /**
         * 扫码派件
         */
        void submitCabDeliveryInfoByScan(Map<String, String> map);

        /**
         * 扫码派件（手机密码）
         */
        void submitCabDeliveryInfoByScanPhone(Map<String, String> map);

        /**
         * 扫码派件（手机密码）
         */
        void submitSmartCabDeliveryInfoByScanPhone(Map<String, String> map);

        /**
         * 扫码派件（快递柜摄像头手机密码）
         */
        void submitSmartCabDeliveryCameraPhone(Map<String, String> map);

        /**
         * 派件上传图片
         */
        void deliveryLoadImg(List<MultipartBody.Part> parts);

        /**
         * ocr提交后请求派件信息
         */
        void ocrSubmit(List<MultipartBody.Part> parts);
    }

    /**
     * Each call reports back through a MyObserver typed with the response entity. Object is used
     * where no typed body is declared.
     */
    public interface Model {

        void getDeliveryCellInfo(Map<String, String> map, MyObserver<CabOpenCellResult.ListBean> observer);

        void getCellTypeList(String cabinetCode, MyObserver<CabinetInfoBean> observer);

        void getAgentPhone(String cabinetCode, int expressId, String expCode, MyObserver<List<ExpressPhoneInfoBean>> observer);

        void getSlaveList(String cabinetCode, String checkCellConfirm, MyObserver<CabinetInfoBean> observer);

        void nextIdleSlave(String cabinetCode, String checkCellConfirm, String currentSlaveCode, MyObserver<NextIdSlaveBean> observer);

        void submitCabDeliveryInfo(Map<String, String> map, MyObserver<Object> observer);

        void deliveryCheck(Map<String, String> map, MyObserver<Object> observer);

        void cabReopen(String cabinetCode, String cellCode, MyObserver<Object> observer);

        void cabinetBatchReleaseCell(String cabinetCode, String cellCodes, MyObserver<Object> observer);

        void cabinetBatchReset(String cabinetCode, String cellCodes, MyObserver<Object> observer);

        void overConfirm(String orderId, MyObserver<Object> observer);

        void getUserPhone(String cabinetCode, String expCode, int expressId, MyObserver<ExpressPhoneInfoBean> observer);

        void getCompayInfo(String expCode, MyObserver<CourierCompanyBean> observer);

        void getUserConfig(Map<String, Object> mapParam, MyObserver<List<UserLabelBean>> observer);

        /**
         * 批量开箱
         */
        void batchOpenBoxByType(Map<String, Object> mapParam, MyObserver<CabOpenCellResult> observer);

        /**
         * 根据副柜批量开箱
         */
        void batchOpenBoxBySlave(Map<String, Object> mapParam, MyObserver<CabOpenCellResult> myObserver);

        /**
         * 柜子主动取消派件
         */
        void cancelDelivery(String orderId, MyObserver<Object> observer);

        /**
         * iwrist 扫码派件
         */
        void submitIwristSmartDeliveryInfoByScan(Map<String, String> map, MyObserver<OrderDetailBean> observer);

        /**
         * 扫码派件
         */
        void submitCabDeliveryInfoByScan(Map<String, String> map, MyObserver<Object> observer);

        /**
         * 扫码派件（手机密码）
         */
        void submitCabDeliveryInfoByScanPhone(Map<String, String> map, MyObserver<Object> observer);

        /**
         * 扫码派件（手机密码）
         */
        void submitSmartCabDeliveryInfoByScanPhone(Map<String, String> map, MyObserver<OrderDetailBean> observer);

        /**
         * 扫码派件（快递柜摄像头手机密码）
         */
        void submitSmartCabDeliveryCameraPhone(Map<String, String> map, MyObserver<OrderDetailBean> observer);

        /**
         * The list holds multipart parts. The upload reports an untyped result, while ocrSubmit
         * returns an UploadResult.
         */
        void deliveryLoadImg(List<MultipartBody.Part> parts, MyObserver<Object> observer);

        void ocrSubmit(List<MultipartBody.Part> parts, MyObserver<UploadResult> observer);

    }
}
