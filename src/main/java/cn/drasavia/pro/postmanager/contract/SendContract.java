package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.AddressInfoParseResult;
import cn.drasavia.pro.postmanager.entity.ChangeFeeReasonBean;
import cn.drasavia.pro.postmanager.entity.CostBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.PrintDataResult;
import cn.drasavia.pro.postmanager.entity.SendCollectOutReuslt;
import cn.drasavia.pro.postmanager.entity.SendDetailResultBean;
import cn.drasavia.pro.postmanager.entity.SendListResult;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * description: 寄件相关
 */
public interface SendContract {

    /**
     * Every method here starts with an int type that no Model method takes, so it stays on the
     * presenter side.
     */
    interface Presenter {
        /**
         * isPrint is not in the Model form of getSendDetailInfo or printExpressSheet.
         */
        void getSendDetailInfo(int type, String orderNo, boolean isPrint);

        void getChangeFeeReasonList(int type);

        void addressInfoChange(int type, Map<String, Object> parameter);

        void getOrderPayResult(int type, String orderNo);

        void printExpressSheet(int type, String orderNo, boolean isPrint);

        void fetchExpressList(int type, Map<String, Object> parameter);

        void sendEntrySubmit(int type, Map<String, Object> parameter);

        /**
         * orderNo and shopId reach the Model together as a parameter map.
         */
        void sendOrderCancel(int type, String orderNo, String shopId);

        void orderUrgent(int type, String orderNo);

        /**
         * This String map becomes a list of multipart parts in the Model form. openCellUploadImage
         * works the same way.
         */
        void sendTakePhotoOfficeCopy(int type, Map<String, String> map);

        void collectOut(int type, Map<String, Object> map);

        void getSendInfoList(int type, Map<String, Object> map);

        void getFilterExpressList(int type);

        void sendOrderSearch(int type, Map<String, Object> parameter);

        void stationMyQrCode(int type, Map<String, Object> stringObjectMap);

        void sendOrderOpenCell(int type, String orderNo);

        void sendOrderCopy(int type, String orderNo);

        void calculateExpressFee(int type, Map<String, Object> parameter);

        void repairDifference(int type, Map<String, Object> parameter);

        void getChargeQrCode(int type, Map<String, Object> parameter);

        void expressCheckAllow(int type, String orderNo, String checkPhone);

        void openCellUploadImage(int type, Map<String, String> map);

        void addressInfoParse(int type, String address);

        /**
         * imgPath is a path string, but the Model takes multipart parts, so the file must be
         * turned into a part first. The answer is only the nested AddressBean, not the whole
         * AddressInfoParseResult.
         */
        void addressImageParse(int type, String imgPath);

        void updateRemark(int type, Map<String, Object> parameter);

        void collectAndPrint(int type, Map<String, Object> parameter);

        /**
         * The Model form takes one String and answers with SendDetailResultBean, the same bean as
         * getSendDetailInfo.
         */
        void scanBySendCode(int type, String qrcode);
    }


    interface View extends BaseView {

    }


    interface Model {
        void getSendDetailInfo(String orderNo, MyObserver<SendDetailResultBean> myObserver);

        void getChangeFeeReasonList(MyObserver<List<ChangeFeeReasonBean>> observer);

        void addressInfoChange(Map<String, Object> parameter, MyObserver<Object> observer);

        /**
         * Pay result, repairDifference, getChargeQrCode and expressCheckAllow answer with a raw
         * Map, so their fields are read by key without type checks.
         */
        void getOrderPayResult(String orderNo, MyObserver<Map> myObserver);

        void printExpressSheet(String orderNo, MyObserver<PrintDataResult> myObserver);

        void fetchExpressList(Map<String, Object> parameter, MyObserver<List<CourierCompanyBean>> myObserver);

        void sendEntrySubmit(Map<String, Object> parameter, MyObserver<Object> myObserver);

        void sendOrderCancel(Map<String, Object> parameter, MyObserver<Object> myObserver);

        void orderUrgent(String orderNo, MyObserver<Object> myObserver);

        void sendTakePhotoOfficeCopy(List<MultipartBody.Part> parts, MyObserver<Object> myObserver);

        void collectOut(List<MultipartBody.Part> parts, MyObserver<SendCollectOutReuslt> myObserver);

        void getSendInfoList(Map<String, Object> map, MyObserver<SendListResult> myObserver);

        void getFilterExpressList(MyObserver<List<CourierCompanyBean>> myObserver);

        void sendOrderSearch(Map<String, Object> map, MyObserver<SendListResult> observer);

        /**
         * Answers with a plain String rather than a bean.
         */
        void stationMyQrCode(Map<String, Object> stringObjectMap, MyObserver<String> myObserver);

        void sendOrderOpenCell(String orderNo, MyObserver<Object> myObserver);

        void sendOrderCopy(String orderNo, MyObserver<Object> myObserver);

        void calculateExpressFee(Map<String, Object> parameter, MyObserver<CostBean> myObserver);

        void repairDifference(Map<String, Object> parameter, MyObserver<Map> myObserver);

        void getChargeQrCode(Map<String, Object> parameter, MyObserver<Map> myObserver);

        void expressCheckAllow(String orderNo, String checkPhone, MyObserver<Map> myObserver);

        void openCellUploadImage(List<MultipartBody.Part> parts, MyObserver<Object> myObserver);

        void addressInfoParse(String address, MyObserver<AddressInfoParseResult> myObserver);

        void addressImageParse(List<MultipartBody.Part> parts, MyObserver<AddressInfoParseResult.ResultBean.AddressBean> myObserver);

        void updateRemark(Map<String, Object> parameter, MyObserver<Object> myObserver);

        void collectAndPrint(Map<String, Object> parameter, MyObserver<PrintDataResult> myObserver);

        void scanBySendCode(String sendCode, MyObserver<SendDetailResultBean> myObserver);
    }
}
