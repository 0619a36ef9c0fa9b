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
 * MVP contract for the send settings screens. Presenter methods take plain values from the View,
 * and Model methods issue the request and report back through the MyObserver passed last.
 */
public interface SendSetContract {

    /**
     * Declares nothing beyond BaseView.
     */
    interface View extends BaseView {

    }

    interface Presenter {
        //取件码
        void getSingleNumberList();

        void relieveAllSingleNumber(int id);

        /**
         * The Model counterpart names this first argument id rather than companyId.
         */
        void relieveSingleNumber(int companyId, String code);


        //寄件配置
        void getProvinceList(int id);

        /**
         * The Model call takes only subTmplType, so expressCompanyId has no slot there.
         */
        void getQuotationList(int subTmplType, int expressCompanyId);

        /**
         * Weights and price are ints. The Model receives them packed into one parameter map, not
         * as separate arguments.
         */
        void addQuotation(int subTmplType, String subTmplName, int minWeight, int firWeight, int aftWeight, int price);

        /**
         * Same fields as addQuotation plus templateId. These are also packed into a map for
         * requestUpdateQuotation.
         */
        void updateQuotation(int templateId, int subTmplType, String subTmplName, int minWeight, int firWeight, int aftWeight, int price);

        void getQuotationDetails(int templateId);

        void deleteQuotation(int templateId);

        void copyToQuotation(int templateId, int expressCompanyId);

        void getExpressList();

        void getCopyExpressList(int templateId);

        void getAllProvinceList();

        void getPickUpByDoorTime();


        //寄件柜
        void getCabinetSendList();
        /**
         * These three values reach the Model as one map in requestSetSendCabinet.
         */
        void setSendCabinet(int cabinetId, String serialNumber, int deviceCategory);
        void cabinetPositionUpdate( int cabinetId, String position, String remark);

        //二维码管理
        void getAuthorizeUrl();

        /**
         * The Model parameter for this code is named no.
         */
        void getCabinetQrCode(String qrcode);


        //绑定快递公司
        void getBindExpressCompany();
        /**
         * ST and ZTO bindings carry a password, while JT, YT and YD carry only real name and
         * username.
         */
        void bindST(String realname,String username,String password);
        void unbindST(int id);
        void bindJT(String realname,String username);
        void unbindJT(int id);
        void bindZTO(String realname,String username,String password);
        void unbindZTO(int id);
        void bindYT(String realname,String username);
        void unbindYT(int id);
        void bindYD(String realname,String username);
        void unbindYD(int id);
        void getExpressOrderList();
        /**
         * The company id travels as a String here, unlike the int ids elsewhere in this contract.
         */
        void getExpressOrderUpdate(String expressCompanyId);

        //业务单号
        void getNoticeInfo();
        void updateNoticeSet(int status);

        //待结算价格
        void getSettlementList(int expressCompanyId);
        /**
         * type is a String here, and the Model takes it the same way.
         */
        void submitSettlement(int id,String type);
        void setPickUpByDoorTime(int type);
        void getCourierList();
        void delCooperation(int id,int courierId);
        /**
         * username has no slot in requestDelCooperationDetails, which takes only the two ints.
         */
        void delCooperationDetails(String username,int id,int id1);
        void delSettlementPrice(int id);
    }

    /**
     * Every request hands its result to the MyObserver given last. Its type argument is the
     * payload the caller gets, and it is Object where no body is read.
     */
    interface Model {

        //取件码
        void requestSingleNumberList(MyObserver<List<SingleNumberBean>> myObserver);

        void requestRelieveAllSingleNumber(int id, MyObserver<Object> myObserver);

        void requestRelieveSingleNumber(int id, String code, MyObserver<Object> myObserver);


        //寄件配置
        void requestProvinceList(int id, MyObserver<List<QuotationSetBean.ProvinceListBean>> myObserver);

        void requestQuotationList(int subTmplType, MyObserver<List<QuotationSetBean>> myObserver);

        void requestAddQuotation(Map<String, Object> parms, MyObserver<Object> myObserver);

        void requestDeleteQuotation(int templateId, MyObserver<Object> myObserver);

        void requestUpdateQuotation(Map<String, Object> parms, MyObserver<Object> myObserver);

        void requestQuotationDetails(int templateId, MyObserver<QuotationSetBean> myObserver);

        void requestCopyToQuotation(int templateId, int expressCompanyId, MyObserver<Object> myObserver);

        void requestExpressList(MyObserver<List<CourierCompanyBean>> myObserver);

        void requestCopyExpressList(int templateId, MyObserver<List<CourierCompanyBean>> myObserver);

        void requestAllProvinceList(MyObserver<List<QuotationSetBean.ProvinceListBean>> myObserver);

        /**
         * The pickup time pair keeps the Presenter's names instead of a request prefix.
         */
        void getPickUpByDoorTime(MyObserver<PickUpByDoorTimeBean> myObserver);


        //寄件柜
        void requestCabinetSendList(MyObserver<List<CabinetSendBean>> myObserver);
        void requestSetSendCabinet(Map<String, Object> parms, MyObserver<Object> myObserver);
        void requestCabinetPositionUpdate(int cabinetId, String position, String remark, MyObserver<Object> myObserver);

        //二维码管理
        void requestCabinetQrCode(String no, MyObserver<Object> myObserver);

        //授权信息
        void getAuthorizeUrl(MyObserver<SingleNumberBean> myObserver);

        //绑定电子面单
        void requestBindST(String realname,String username,String password, MyObserver<Object> myObserver);
        void requestUnbindST(int id, MyObserver<Object> myObserver);
        void requestBindJT(String realname,String username, MyObserver<Object> myObserver);
        void requestUnbindJT(int id, MyObserver<Object> myObserver);
        void requestBindZTO(String realname,String username,String password, MyObserver<Object> myObserver);
        void requestUnbindZTO(int id, MyObserver<Object> myObserver);
        void requestBindYT(String realname,String username, MyObserver<Object> myObserver);
        void requestUnbindYT(int id, MyObserver<Object> myObserver);
        void requestBindYD(String realname,String username, MyObserver<Object> myObserver);
        void requestUnbindYD(int id, MyObserver<Object> myObserver);
        void requestBindExpressCompany(MyObserver<List<CourierCompanyBean>> myObserver);
        void requestExpressOrderList(MyObserver<List<CourierCompanyBean>> myObserver);
        void requestExpressOrderUpdate(String expressCompanyId, MyObserver<Object> myObserver);

        //业务单号
        void requestNoticeInfo(MyObserver<NoticeBean> myObserver);
        void requestNoticeUpdate(int status, MyObserver<Object> myObserver);

        //待结算价格
        void requestSettlementList(int expressCompanyId, MyObserver<List<QuotationSetBean>> myObserver);
        void requestSubmitSettlement(int id,String type, MyObserver<Object> myObserver);
        void setPickUpByDoorTime(int type, MyObserver<Object> myObserver);
        void requestCourierList(MyObserver<List<CooperationCourierBean>> myObserver);
        void requestDelCooperation(int id,int courierId, MyObserver<Object> myObserver);
        void requestDelCooperationDetails(int id,int id1, MyObserver<Object> myObserver);
        void requestDelSettlementPrice(int id, MyObserver<Object> myObserver);
    }

}
