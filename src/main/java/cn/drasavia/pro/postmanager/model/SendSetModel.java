/*
 * Exposes the send-settings screen's server requests (single numbers, cabinets, express company
 * ordering, quotations, notices, courier settlements, courier account binding and door pickup
 * time) as one void method per request. Each method takes the observable for one endpoint from
 * RetrofitUtils.getApiUrl(), composes it with CommonSchedulers.io2Main using the context given at
 * construction, and subscribes the caller's MyObserver. Results and errors reach the caller only
 * through that observer, since nothing is returned. The stored context is the only shared state,
 * and no method depends on another having run first.
 */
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
 * Implements the contract's Model role as a stateless pass-through: it keeps no results between
 * calls, does no caching and does no validation, so repeated or overlapping calls are independent.
 */
public class SendSetModel implements SendSetContract.Model {
    /**
     * The only state in the class, read by every method when it builds the transformer; the null
     * initializer is always replaced by the constructor's argument.
     */
    private Context mContext = null;

    /**
     * Stores the context exactly as given, with no null check, so a null context would be handed
     * to io2Main on every later request.
     */
    public SendSetModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void requestSingleNumberList(MyObserver<List<SingleNumberBean>> observer) {
        // The transformer is composed before subscribe so that it wraps the chain the observer
        // actually receives; the observer is handed the subscription's Disposable through
        // onSubscribe, which is the only handle for cancelling the request.
        RetrofitUtils.getApiUrl().getSingleNumberList()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The authorize result is delivered as a SingleNumberBean, the same element type used by the
     * single number list.
     */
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

    /**
     * Releases all single numbers with one int id, while the single-item variant below needs both
     * an express id and a station code.
     */
    @Override
    public void requestRelieveAllSingleNumber(int id, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().relieveAll(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestRelieveSingleNumber(int expressId, String stationCode, MyObserver<Object> observer) {
        // Arguments are passed in the received order, express id first and station code second.
        RetrofitUtils.getApiUrl().relieveOne(expressId, stationCode)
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

    /**
     * The ordered id string is forwarded untouched, so any joining or formatting of the ids must
     * be done by the caller before this call.
     */
    @Override
    public void requestExpressOrderUpdate(String orderedExpressIds, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().expressOrderUpdate(orderedExpressIds)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }


    /**
     * The server is asked for the quotation list of one express id, and the observer receives a
     * List of QuotationSetBean.
     */
    @Override
    public void requestQuotationList(int expressId, MyObserver<List<QuotationSetBean>> observer) {
        RetrofitUtils.getApiUrl().QuotationList(expressId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCopyExpressList(int srcExpressId, MyObserver<List<CourierCompanyBean>> observer) {
        RetrofitUtils.getApiUrl().getQuotationCopyExpressList(srcExpressId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Returns nested ProvinceListBean items scoped to one express id, unlike
     * requestAllProvinceList below, which takes no id.
     */
    @Override
    public void requestProvinceList(int expressId, MyObserver<List<QuotationSetBean.ProvinceListBean>> observer) {
        RetrofitUtils.getApiUrl().getProvinceList(expressId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The params map goes to the API unchanged; its keys and value types must already match the
     * endpoint, because nothing is added or checked here.
     */
    @Override
    public void requestAddQuotation(Map<String, Object> params, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().addQuotation(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestQuotationDetails(int quotationId, MyObserver<QuotationSetBean> observer) {
        RetrofitUtils.getApiUrl().getQuotationDetails(quotationId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Takes the same map-in, Object-out shape as requestAddQuotation; the model does not tell the
     * two requests apart beyond the endpoint it calls.
     */
    @Override
    public void requestUpdateQuotation(Map<String, Object> params, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().updateQuotation(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestDeleteQuotation(int quotationId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().deleteQuotation(quotationId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCopyToQuotation(int srcExpressId, int dstExpressId, MyObserver<Object> observer) {
        // Argument order matters: the source express id goes first and the destination one
        // second, exactly as received.
        RetrofitUtils.getApiUrl().copyToQuotation(srcExpressId, dstExpressId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The cabinet settings map is forwarded as is, with no defaults filled in.
     */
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

    /**
     * The int flag goes out unchanged, and no range check happens here, so a value outside what
     * the server accepts surfaces only as an error in the observer.
     */
    @Override
    public void requestNoticeUpdate(int isSmsAfterSent, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().setSendNoticeUpdate(isSmsAfterSent)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCabinetPositionUpdate(int cabinetId, String longitude, String latitude, MyObserver<Object> observer) {
        // Longitude is sent before latitude, and both are Strings, so swapping the arguments at a
        // call site would still compile and would send the coordinates reversed.
        RetrofitUtils.getApiUrl().cabinetPositionUpdate(cabinetId, longitude, latitude)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCabinetQrCode(String cabinetCode, MyObserver<Object> observer) {
        // The QR code response is typed as Object, so the caller must cast or parse it in its
        // observer.
        RetrofitUtils.getApiUrl().getCabinetQrCode(cabinetCode)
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
    public void requestSettlementList(int cooperationId, MyObserver<List<QuotationSetBean>> observer) {
        // The second argument is fixed at 2 on every call, and callers cannot change it through
        // this method.
        RetrofitUtils.getApiUrl().getSettlementList(cooperationId, 2)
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
    public void requestSubmitSettlement(int cooperationId, String content, MyObserver<Object> observer) {
        // The content string is passed through unchanged along with the cooperation id.
        RetrofitUtils.getApiUrl().submitSettlement(cooperationId, content)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestDelCooperation(int bindId, int courierId, MyObserver<Object> observer) {
        // bindId is always the first argument, and the second is a courier id here but a
        // cooperation id in requestDelCooperationDetails below, so the two ints are easy to mix
        // up.
        RetrofitUtils.getApiUrl().delCooperation(bindId, courierId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestDelCooperationDetails(int bindId, int cooperationId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().delCooperationDetails(bindId, cooperationId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestDelSettlementPrice(int settlementId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().delSettlementPrice(settlementId)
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
    public void requestBindZTO(String siteCode, String partner, String verify, MyObserver<Object> observer) {
        // The three Strings are sent in the order siteCode, partner, verify, so a misordered call
        // still compiles.
        RetrofitUtils.getApiUrl().bindZTO(siteCode, partner, verify)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestUnbindZTO(int id, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().unbindZTO(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Takes two inputs but sends three values, with customerCode both first and third; for
     * example, ("C1", "pw") is sent as ("C1", "pw", "C1").
     */
    @Override
    public void requestBindJT(String customerCode, String password, MyObserver<Object> observer) {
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
    public void requestBindYD(String partnerId, String secret, MyObserver<Object> observer) {
        // Unlike the JT and YT bindings, the two values are forwarded once each, in the order
        // partnerId then secret.
        RetrofitUtils.getApiUrl().bindYD(partnerId, secret)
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
        // Repeats customerCode the same way as requestBindJT, sending customerCode, password,
        // customerCode.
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
    public void requestBindST(String siteCode, String userCode, String password, MyObserver<Object> observer) {
        // The credentials are sent as siteCode, userCode, password in that order.
        RetrofitUtils.getApiUrl().bindST(siteCode, userCode, password)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Each unbind method in this group takes only the int id of an existing binding and forwards
     * it to its company's endpoint.
     */
    @Override
    public void requestUnbindST(int id, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().unbindST(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void setPickUpByDoorTime(int time, MyObserver<Object> observer) {
        // The time value is forwarded unchanged and is not cached locally.
        RetrofitUtils.getApiUrl().setPickUpByDoorTime(time)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getPickUpByDoorTime(MyObserver<PickUpByDoorTimeBean> observer) {
        // The value is always read from the server, so a get made right after setPickUpByDoorTime
        // reflects whatever the server stored rather than a local copy.
        RetrofitUtils.getApiUrl().getPickUpByDoorTime()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }
}
