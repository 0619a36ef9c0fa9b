/*
 * Declares the presenter, view and model contract for the sending flow: order details, fees,
 * address parsing, printing, cancelling, collecting, searching and cell opening. Model methods add
 * a MyObserver typed with the reply. Some Presenter maps become a List of multipart parts in the
 * Model form, so conversion happens between the two layers. Several replies are a raw Map, so
 * their fields are not typed in this contract.
 */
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
     * Every method here starts with an int request code that no Model method takes, so it stays
     * on the presenter side.
     */
    interface Presenter {
        /**
         * isLoading is not in the Model form of getSendDetailInfo or printExpressSheet.
         */
        void getSendDetailInfo(int requestCode, String id, boolean isLoading);

        void getChangeFeeReasonList(int requestCode);

        void addressInfoChange(int requestCode, Map<String, Object> params);

        /**
         * type is the first argument here instead of a request code. Only orderNo reaches the
         * Model, whose reply is a raw Map.
         */
        void getOrderPayResult(int type, String orderNo);

        void printExpressSheet(int requestCode, String id, boolean isLoading);

        void fetchExpressList(int requestCode, Map<String, Object> params);

        void sendEntrySubmit(int requestCode, Map<String, Object> params);

        /**
         * orderId and reason reach the Model together as a parameter map.
         */
        void sendOrderCancel(int requestCode, String orderId, String reason);

        void orderUrgent(int requestCode, String id);

        /**
         * The String map becomes a List of multipart parts for the Model, so its entries must be
         * converted into parts before the Model call.
         */
        void sendTakePhotoOfficeCopy(int requestCode, Map<String, String> map);

        /**
         * Here an Object map becomes multipart parts, and the reply is SendCollectOutReuslt. By
         * contrast, collectAndPrint keeps its map and answers with PrintDataResult.
         */
        void collectOut(int requestCode, Map<String, Object> map);

        /**
         * getSendInfoList and sendOrderSearch both pass their map through and share the
         * SendListResult reply.
         */
        void getSendInfoList(int requestCode, Map<String, Object> params);

        void getFilterExpressList(int requestCode);

        void sendOrderSearch(int requestCode, Map<String, Object> params);

        /**
         * The reply is a plain String.
         */
        void stationMyQrCode(int requestCode, Map<String, Object> params);

        void sendOrderOpenCell(int requestCode, String id);

        void sendOrderCopy(int requestCode, String id);

        /**
         * Answers with CostBean. repairDifference and getChargeQrCode, which follow, answer with a
         * raw Map.
         */
        void calculateExpressFee(int requestCode, Map<String, Object> params);

        void repairDifference(int requestCode, Map<String, Object> params);

        void getChargeQrCode(int requestCode, Map<String, Object> params);

        /**
         * id and expressId stay separate Strings in the Model form, which replies with a raw Map.
         */
        void expressCheckAllow(int requestCode, String id, String expressId);

        /**
         * As with sendTakePhotoOfficeCopy, the String map is turned into multipart parts for the
         * Model.
         */
        void openCellUploadImage(int requestCode, Map<String, String> map);

        void addressInfoParse(int requestCode, String address);

        /**
         * filePath is a path string, but the Model takes multipart parts, so the file must be
         * turned into a part first. The answer is only the nested AddressBean, not the whole
         * AddressInfoParseResult.
         */
        void addressImageParse(int requestCode, String filePath);

        void updateRemark(int requestCode, Map<String, Object> params);

        void collectAndPrint(int requestCode, Map<String, Object> params);

        /**
         * Answers with SendDetailResultBean, so both this reply and the getSendDetailInfo reply
         * carry the same bean type.
         */
        void scanBySendCode(int requestCode, String sendCode);
    }


    interface View extends BaseView {

    }


    interface Model {
        void getSendDetailInfo(String id, MyObserver<SendDetailResultBean> myObserver);

        /**
         * Besides getFilterExpressList, this is the only Model method here that takes no input,
         * just the observer.
         */
        void getChangeFeeReasonList(MyObserver<List<ChangeFeeReasonBean>> observer);

        void addressInfoChange(Map<String, Object> params, MyObserver<Object> observer);

        /**
         * MyObserver<Map> uses a raw Map, so its key and value types are unchecked.
         * repairDifference, getChargeQrCode and expressCheckAllow share this reply type.
         */
        void getOrderPayResult(String orderNo, MyObserver<Map> myObserver);

        void printExpressSheet(String id, MyObserver<PrintDataResult> myObserver);

        void fetchExpressList(Map<String, Object> params, MyObserver<List<CourierCompanyBean>> myObserver);

        void sendEntrySubmit(Map<String, Object> params, MyObserver<Object> myObserver);

        void sendOrderCancel(Map<String, Object> params, MyObserver<Object> myObserver);

        void orderUrgent(String id, MyObserver<Object> myObserver);

        void sendTakePhotoOfficeCopy(List<MultipartBody.Part> parts, MyObserver<Object> myObserver);

        void collectOut(List<MultipartBody.Part> parts, MyObserver<SendCollectOutReuslt> myObserver);

        void getSendInfoList(Map<String, Object> params, MyObserver<SendListResult> myObserver);

        void getFilterExpressList(MyObserver<List<CourierCompanyBean>> myObserver);

        void sendOrderSearch(Map<String, Object> params, MyObserver<SendListResult> observer);

        void stationMyQrCode(Map<String, Object> params, MyObserver<String> myObserver);

        void sendOrderOpenCell(String id, MyObserver<Object> myObserver);

        void sendOrderCopy(String id, MyObserver<Object> myObserver);

        void calculateExpressFee(Map<String, Object> params, MyObserver<CostBean> myObserver);

        void repairDifference(Map<String, Object> params, MyObserver<Map> myObserver);

        void getChargeQrCode(Map<String, Object> params, MyObserver<Map> myObserver);

        void expressCheckAllow(String id, String expressId, MyObserver<Map> myObserver);

        void openCellUploadImage(List<MultipartBody.Part> parts, MyObserver<Object> myObserver);

        void addressInfoParse(String address, MyObserver<AddressInfoParseResult> myObserver);

        void addressImageParse(List<MultipartBody.Part> parts, MyObserver<AddressInfoParseResult.ResultBean.AddressBean> myObserver);

        void updateRemark(Map<String, Object> params, MyObserver<Object> myObserver);

        void collectAndPrint(Map<String, Object> params, MyObserver<PrintDataResult> myObserver);

        void scanBySendCode(String sendCode, MyObserver<SendDetailResultBean> myObserver);
    }
}
