package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.SendSetContract;
import cn.drasavia.pro.postmanager.entity.CabinetSendBean;
import cn.drasavia.pro.postmanager.entity.CooperationCourierBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.NoticeBean;
import cn.drasavia.pro.postmanager.entity.PickUpByDoorTimeBean;
import cn.drasavia.pro.postmanager.entity.QuotationSetBean;
import cn.drasavia.pro.postmanager.entity.SingleNumberBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

/**
 * Every method here follows one pattern: build the request from RetrofitUtils.getApiUrl(), apply
 * CommonSchedulers.io2Main(mContext), then subscribe the caller's observer. Nothing is returned,
 * so results and errors reach the caller only through that observer.
 */
public class SendSetModel implements SendSetContract.Model {
    /**
     * The same context goes to io2Main for every request this model makes. The model holds a
     * strong reference to it for as long as the model itself lives.
     */
    private Context mContext = null;

    public SendSetModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void requestSingleNumberList(MyObserver<List<SingleNumberBean>> observer) {
        // compose must come before subscribe, or the observer would receive the raw request
        // without the io2Main transform applied.
        RetrofitUtils.getApiUrl().getSingleNumberList()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getAuthorizeUrl(MyObserver<SingleNumberBean> observer) {
        RetrofitUtils.getApiUrl().getAuthorizeUrl()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCabinetSendList(MyObserver<List<CabinetSendBean>> observer) {
        RetrofitUtils.getApiUrl().getCabinetSendList()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestRelieveAllSingleNumber(int id, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().relieveAll(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestRelieveSingleNumber(int id, String code, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().relieveOne(id, code)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }


    @Override
    public void requestExpressList(MyObserver<List<CourierCompanyBean>> observer) {
        RetrofitUtils.getApiUrl().getQuotationExpressList()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestExpressOrderList(MyObserver<List<CourierCompanyBean>> observer) {
        RetrofitUtils.getApiUrl().expressOrderList()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestExpressOrderUpdate(String code, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().expressOrderUpdate(code)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }


    @Override
    public void requestQuotationList(int express_code, MyObserver<List<QuotationSetBean>> observer) {
        RetrofitUtils.getApiUrl().QuotationList(express_code)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCopyExpressList(int express_code, MyObserver<List<CourierCompanyBean>> observer) {
        RetrofitUtils.getApiUrl().getQuotationCopyExpressList(express_code)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestProvinceList(int express_code, MyObserver<List<QuotationSetBean.ProvinceListBean>> observer) {
        RetrofitUtils.getApiUrl().getProvinceList(express_code)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The map is handed to addQuotation as is, so the caller decides its keys and values. Nothing
     * here adds or checks entries.
     */
    @Override
    public void requestAddQuotation(Map<String, Object> params, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().addQuotation(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestQuotationDetails(int id, MyObserver<QuotationSetBean> observer) {
        RetrofitUtils.getApiUrl().getQuotationDetails(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The params map is passed through unchanged, as in requestAddQuotation.
     */
    @Override
    public void requestUpdateQuotation(Map<String, Object> params, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().updateQuotation(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestDeleteQuotation(int id, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().deleteQuotation(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCopyToQuotation(int old_quotation_id, int new_quotation_id, MyObserver<Object> observer) {
        // Argument order matters: the old quotation id goes first and the new one second, exactly
        // as received.
        RetrofitUtils.getApiUrl().copyToQuotation(old_quotation_id, new_quotation_id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestSetSendCabinet(Map<String, Object> params, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().setSendCabinet(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestNoticeInfo(MyObserver<NoticeBean> observer) {
        RetrofitUtils.getApiUrl().getSendNoticeSet()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestNoticeUpdate(int notice_phone, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().setSendNoticeUpdate(notice_phone)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCabinetPositionUpdate(int cabinet_id, String cabinet_position_name, String remarks, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().cabinetPositionUpdate(cabinet_id, cabinet_position_name, remarks)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCabinetQrCode(String cabinet_code, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().getCabinetQrCode(cabinet_code)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCourierList(MyObserver<List<CooperationCourierBean>> observer) {
        RetrofitUtils.getApiUrl().getSetCourierList()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestSettlementList(int cooperation_id, MyObserver<List<QuotationSetBean>> observer) {
        // The second argument is always 2 here. Only the cooperation id comes from the caller.
        RetrofitUtils.getApiUrl().getSettlementList(cooperation_id, 2)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestAllProvinceList(MyObserver<List<QuotationSetBean.ProvinceListBean>> observer) {
        RetrofitUtils.getApiUrl().getAllProvinceList()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestSubmitSettlement(int id, String price_data, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().submitSettlement(id, price_data)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestDelCooperation(int id, int side, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().delCooperation(id, side)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestDelCooperationDetails(int id, int side, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().delCooperationDetails(id, side)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestDelSettlementPrice(int id, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().delSettlementPrice(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestBindExpressCompany(MyObserver<List<CourierCompanyBean>> observer) {
        RetrofitUtils.getApiUrl().getBindExpressCompany()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestBindZTO(String account, String password, String sender, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().bindZTO(account, password, sender)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestUnbindZTO(int id, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().unbindZTO(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestBindJT(String customerCode, String password, MyObserver<Object> observer) {
        // The customer code fills both the first and third arguments of bindJT. This method takes
        // no separate value for the third slot, so callers cannot set it independently.
        RetrofitUtils.getApiUrl().bindJT(customerCode, password, customerCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestUnbindJT(int id, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().unbindJT(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestBindYD(String appKey, String appSecret, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().bindYD(appKey, appSecret)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestUnbindYD(int id, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().unbindYD(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestBindYT(String customerCode, String password, MyObserver<Object> observer) {
        // As with bindJT, the customer code is passed twice, as the first and third arguments of
        // bindYT.
        RetrofitUtils.getApiUrl().bindYT(customerCode, password, customerCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestUnbindYT(int id, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().unbindYT(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestBindST(String account, String password, String sender, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().bindST(account, password, sender)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestUnbindST(int id, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().unbindST(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void setPickUpByDoorTime(int status, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().setPickUpByDoorTime(status)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getPickUpByDoorTime(MyObserver<PickUpByDoorTimeBean> observer) {
        RetrofitUtils.getApiUrl().getPickUpByDoorTime()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }
}
