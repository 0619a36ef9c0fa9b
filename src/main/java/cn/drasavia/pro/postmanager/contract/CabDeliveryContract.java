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
     * Several presenter arguments never reach the model: type, isScan, isOut, the cell of
     * cancelDelivery and sortType. They can only affect how the presenter handles the result.
     */
    public interface Presenter {

        /**
         * type stays with the presenter. The model answers with a single
         * CabOpenCellResult.ListBean.
         */
        void getDeliveryCellInfo(Map<String, String> map, int type);

        void getCellTypeList(String cabCode);

        void getAgentPhone(String cabCode, int status, String waybillCode);

        void getSlaveList(String cabCode, String slaveCabCode);

        void nextIdleSlave(String cabCode, String slaveCabCode, String cellType);

        void submitCabDeliveryInfo(Map<String, String> map);

        /**
         * isScan is not forwarded, so scan and manual checks send the same request to the model.
         */
        void deliveryCheck(boolean isScan, Map<String, String> map);

        void cabReopen(String orderNo, String cellNo);

        void cabinetBatchReleaseCell(String orderNo, String cellNo);

        /**
         * The presenter takes the whole CabOpenCellResult, but the model takes only a cell number
         * string, so the presenter must pick the cell out of the bean.
         */
        void cabinetBatchReset(String orderNo, CabOpenCellResult bean);

        /**
         * isOut is not part of the model call, which receives only orderNo.
         */
        void overConfirm(String orderNo, int isOut);

        void getUserPhone(String phone, String clientName, int isPost);

        void getCompayInfo(String companyCode);

        /**
         * The three values are sent to the model as a Map<String, Object> in getUserConfig.
         */
        void getUserConfig(String phone, String clientName, String orderNo);

        /**
         * 批量开箱
         */
        void batchOpenBoxByType(String type, String orderNos);

        /**
         * 根据副柜批量开箱
         */
        void batchOpenBoxBySlave(String orderNos, String slaveCabCode);

        /**
         * 柜子主动取消派件
         */
        void cancelDelivery(String cabCode, int cell);

        /**
         * iwrist 扫码派件
         */
        void submitIwristSmartDeliveryInfoByScan(Map<String, String> map, int sortType);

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
        void deliveryLoadImg(List<MultipartBody.Part> count);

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

        void getCellTypeList(String cabCode, MyObserver<CabinetInfoBean> observer);

        void getAgentPhone(String cabCode, int status, String waybillCode, MyObserver<List<ExpressPhoneInfoBean>> observer);

        void getSlaveList(String cabCode, String slaveCabCode, MyObserver<CabinetInfoBean> observer);

        void nextIdleSlave(String cabCode, String slaveCabCode, String cellType, MyObserver<NextIdSlaveBean> observer);

        void submitCabDeliveryInfo(Map<String, String> map, MyObserver<Object> observer);

        void deliveryCheck(Map<String, String> map, MyObserver<Object> observer);

        void cabReopen(String orderNo, String cellNo, MyObserver<Object> observer);

        void cabinetBatchReleaseCell(String orderNo, String cellNo, MyObserver<Object> observer);

        void cabinetBatchReset(String orderNo, String cellNo, MyObserver<Object> observer);

        void overConfirm(String orderNo, MyObserver<Object> observer);

        void getUserPhone(String orderNo, String clientName, int isPost, MyObserver<ExpressPhoneInfoBean> observer);

        void getCompayInfo(String companyCode, MyObserver<CourierCompanyBean> observer);

        void getUserConfig(Map<String, Object> stringMap, MyObserver<List<UserLabelBean>> observer);

        /**
         * 批量开箱
         */
        void batchOpenBoxByType(Map<String, Object> stringStringMap, MyObserver<CabOpenCellResult> observer);

        /**
         * 根据副柜批量开箱
         */
        void batchOpenBoxBySlave(Map<String, Object> stringStringMap, MyObserver<CabOpenCellResult> myObserver);

        /**
         * 柜子主动取消派件
         */
        void cancelDelivery(String cabCode, MyObserver<Object> observer);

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
         * The list named count holds multipart parts. The upload reports an untyped result, while
         * ocrSubmit returns an UploadResult.
         */
        void deliveryLoadImg(List<MultipartBody.Part> count, MyObserver<Object> observer);

        void ocrSubmit(List<MultipartBody.Part> parts, MyObserver<UploadResult> observer);

    }
}
