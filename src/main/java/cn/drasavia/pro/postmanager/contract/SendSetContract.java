/*
 * Declares the View, Presenter and Model roles for the send-settings screens, grouped into pickup
 * codes, quotation setup, send cabinets, QR codes, express account binding, notices and settlement
 * prices. Presenter calls return nothing and take only the values a screen holds. Their Model
 * counterparts take the same data plus a MyObserver whose type parameter is the reply type.
 * Results therefore come back through that observer rather than as return values. Where a Model
 * method takes a Map instead of flat arguments, the Presenter side must assemble it, and the key
 * names are not fixed by this contract.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.CabinetSendBean;
import cn.drasavia.pro.postmanager.entity.CooperationCourierBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.NoticeBean;
import cn.drasavia.pro.postmanager.entity.PickUpByDoorTimeBean;
import cn.drasavia.pro.postmanager.entity.QuotationSetBean;
import cn.drasavia.pro.postmanager.entity.SingleNumberBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

/**
 * Groups the three roles as nested interfaces, so an implementation names them as
 * SendSetContract.View, SendSetContract.Presenter and SendSetContract.Model.
 */
public interface SendSetContract {

    /**
     * Declares nothing of its own, so the screen contract the Presenter can rely on is whatever
     * BaseView provides.
     */
    interface View extends BaseView {

    }

    /**
     * Every method here is void. Data needed by the screen has to be delivered from the MyObserver
     * passed to the matching Model method, not from these calls.
     */
    interface Presenter {
        //取件码
        void getSingleNumberList();

        /**
         * Takes only an id, and requestRelieveAllSingleNumber replies with MyObserver<Object>, so
         * no typed payload comes back for this action.
         */
        void relieveAllSingleNumber(int id);

        /**
         * The Model counterpart takes expressId and stationCode in the same order.
         */
        void relieveSingleNumber(int expressId, String stationCode);


        //寄件配置
        void getProvinceList(int expressId);

        /**
         * The Model call takes only expressId, so curPage has no slot there.
         */
        void getQuotationList(int expressId, int curPage);

        /**
         * Weights and prices are plain ints. The Model's requestAddQuotation takes a single Map,
         * so the six values must be placed under keys the Model implementation reads.
         */
        void addQuotation(int expressId, String regionCodes, int firstWeight, int firstWeightPrice, int additionalWeight, int additionalWeightPrice);

        /**
         * Same fields as addQuotation plus quotationId. These are also packed into a map for
         * requestUpdateQuotation.
         */
        void updateQuotation(int quotationId, int expressId, String regionCodes, int firstWeight, int firstWeightPrice, int additionalWeight, int additionalWeightPrice);

        /**
         * The detail reply is a single QuotationSetBean, the same type as each element of the
         * quotation list, so list rows and the detail screen share one bean.
         */
        void getQuotationDetails(int quotationId);

        void deleteQuotation(int quotationId);

        /**
         * The two ids are positional ints of the same type, so a swapped call still compiles.
         * requestCopyToQuotation keeps the source-then-destination order.
         */
        void copyToQuotation(int srcExpressId, int dstExpressId);

        void getExpressList();

        /**
         * Differs from getExpressList only by taking srcExpressId. Both answer with
         * List<CourierCompanyBean>.
         */
        void getCopyExpressList(int srcExpressId);

        /**
         * Takes no expressId, unlike getProvinceList, yet answers with the same ProvinceListBean
         * element type.
         */
        void getAllProvinceList();

        /**
         * The Model method keeps this exact name and has no request prefix. It answers with a
         * PickUpByDoorTimeBean, while the setter below passes a single int time.
         */
        void getPickUpByDoorTime();


        //寄件柜
        void getCabinetSendList();
        /**
         * status and cabinetIds reach the Model as one map in requestSetSendCabinet.
         */
        void setSendCabinet(int status, String cabinetIds, int isChecked);
        /**
         * The coordinates travel as Strings in longitude-then-latitude order, matching
         * requestCabinetPositionUpdate, so no numeric parsing happens at this boundary.
         */
        void cabinetPositionUpdate( int cabinetId, String longitude, String latitude);

        //二维码管理
        void getAuthorizeUrl();

        /**
         * The Model parameter for this code is named cabinetCode.
         */
        void getCabinetQrCode(String cabinetCode);


        //绑定快递公司
        void getBindExpressCompany();
        /**
         * ST and ZTO bindings take three values, while JT, YT and YD take two.
         */
        void bindST(String siteCode,String userCode,String password);
        /**
         * Each unbind call needs only an int id, whereas the bind calls carry string credentials.
         */
        void unbindST(int id);
        void bindJT(String customerCode,String password);
        void unbindJT(int id);
        void bindZTO(String siteCode,String partner,String verify);
        void unbindZTO(int id);
        void bindYT(String customerCode,String password);
        void unbindYT(int id);
        void bindYD(String partnerId,String secret);
        void unbindYD(int id);
        /**
         * Answers with List<CourierCompanyBean>, the same type as the bound-company list.
         */
        void getExpressOrderList();
        /**
         * The ordered express ids travel as a String here, unlike the int ids elsewhere in this
         * contract.
         */
        void getExpressOrderUpdate(String orderedExpressIds);

        //业务单号
        void getNoticeInfo();
        /**
         * Pairs with requestNoticeUpdate despite the different name, and passes the int flag
         * through unchanged.
         */
        void updateNoticeSet(int isSmsAfterSent);

        //待结算价格
        void getSettlementList(int cooperationId);
        /**
         * content is a String here, and the Model takes it the same way.
         */
        void submitSettlement(int cooperationId,String content);
        void setPickUpByDoorTime(int time);
        /**
         * Replies with List<CooperationCourierBean>, the same element type SetContract uses for
         * its courier list.
         */
        void getCourierList();
        /**
         * bindId comes before courierId, in the same order as requestDelCooperation.
         */
        void delCooperation(int bindId,int courierId);
        /**
         * expressName has no slot in requestDelCooperationDetails, which takes only the two ints.
         */
        void delCooperationDetails(String expressName,int bindId,int cooperationId);
        void delSettlementPrice(int settlementId);
    }

    /**
     * Every method takes a MyObserver as its last parameter. Calls typed MyObserver<Object> hand
     * back no typed result.
     */
    interface Model {

        //取件码
        void requestSingleNumberList(MyObserver<List<SingleNumberBean>> myObserver);

        void requestRelieveAllSingleNumber(int id, MyObserver<Object> myObserver);

        void requestRelieveSingleNumber(int expressId, String stationCode, MyObserver<Object> myObserver);


        //寄件配置
        void requestProvinceList(int expressId, MyObserver<List<QuotationSetBean.ProvinceListBean>> myObserver);

        void requestQuotationList(int expressId, MyObserver<List<QuotationSetBean>> myObserver);

        /**
         * Only a Map<String, Object> reaches this method, so this signature neither defines nor
         * checks the quotation fields.
         */
        void requestAddQuotation(Map<String, Object> params, MyObserver<Object> myObserver);

        void requestDeleteQuotation(int quotationId, MyObserver<Object> myObserver);

        void requestUpdateQuotation(Map<String, Object> params, MyObserver<Object> myObserver);

        void requestQuotationDetails(int quotationId, MyObserver<QuotationSetBean> myObserver);

        void requestCopyToQuotation(int srcExpressId, int dstExpressId, MyObserver<Object> myObserver);

        void requestExpressList(MyObserver<List<CourierCompanyBean>> myObserver);

        void requestCopyExpressList(int srcExpressId, MyObserver<List<CourierCompanyBean>> myObserver);

        void requestAllProvinceList(MyObserver<List<QuotationSetBean.ProvinceListBean>> myObserver);

        void getPickUpByDoorTime(MyObserver<PickUpByDoorTimeBean> myObserver);


        //寄件柜
        void requestCabinetSendList(MyObserver<List<CabinetSendBean>> myObserver);
        /**
         * Like the quotation add and update calls, this takes a prepared map rather than named
         * arguments.
         */
        void requestSetSendCabinet(Map<String, Object> params, MyObserver<Object> myObserver);
        void requestCabinetPositionUpdate(int cabinetId, String longitude, String latitude, MyObserver<Object> myObserver);

        //二维码管理
        void requestCabinetQrCode(String cabinetCode, MyObserver<Object> myObserver);

        //授权信息
        void getAuthorizeUrl(MyObserver<SingleNumberBean> myObserver);

        //绑定电子面单
        void requestBindST(String siteCode,String userCode,String password, MyObserver<Object> myObserver);
        void requestUnbindST(int id, MyObserver<Object> myObserver);
        void requestBindJT(String customerCode,String password, MyObserver<Object> myObserver);
        void requestUnbindJT(int id, MyObserver<Object> myObserver);
        void requestBindZTO(String siteCode,String partner,String verify, MyObserver<Object> myObserver);
        void requestUnbindZTO(int id, MyObserver<Object> myObserver);
        void requestBindYT(String customerCode,String password, MyObserver<Object> myObserver);
        void requestUnbindYT(int id, MyObserver<Object> myObserver);
        void requestBindYD(String partnerId,String secret, MyObserver<Object> myObserver);
        void requestUnbindYD(int id, MyObserver<Object> myObserver);
        /**
         * Shares List<CourierCompanyBean> with requestExpressList, requestCopyExpressList and
         * requestExpressOrderList.
         */
        void requestBindExpressCompany(MyObserver<List<CourierCompanyBean>> myObserver);
        void requestExpressOrderList(MyObserver<List<CourierCompanyBean>> myObserver);
        void requestExpressOrderUpdate(String orderedExpressIds, MyObserver<Object> myObserver);

        //业务单号
        void requestNoticeInfo(MyObserver<NoticeBean> myObserver);
        void requestNoticeUpdate(int isSmsAfterSent, MyObserver<Object> myObserver);

        //待结算价格
        void requestSettlementList(int cooperationId, MyObserver<List<QuotationSetBean>> myObserver);
        void requestSubmitSettlement(int cooperationId,String content, MyObserver<Object> myObserver);
        void setPickUpByDoorTime(int time, MyObserver<Object> myObserver);
        void requestCourierList(MyObserver<List<CooperationCourierBean>> myObserver);
        void requestDelCooperation(int bindId,int courierId, MyObserver<Object> myObserver);
        void requestDelCooperationDetails(int bindId,int cooperationId, MyObserver<Object> myObserver);
        void requestDelSettlementPrice(int settlementId, MyObserver<Object> myObserver);
    }

}
