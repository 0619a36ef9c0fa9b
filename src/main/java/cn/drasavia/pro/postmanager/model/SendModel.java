/*
 * Implements the send-order network calls. They cover courier lists, order entry, listing and
 * searching, detail, cancel, and fee calculation and adjustment. They also parse addresses from
 * text or images, handle QR codes and payment status, and do printing, collection, cell opening
 * and remarks. Each method takes a service from RetrofitUtils, calls one endpoint, composes
 * CommonSchedulers.io2Main with the stored context and subscribes the caller's observer. Multipart
 * uploads use the service chosen by NetType.OCR_SUBMIT and add the session id, while
 * station-scoped lookups add the station id. Both values come from the login station role read
 * once in the constructor.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.SendContract;
import cn.drasavia.pro.postmanager.entity.AddressInfoParseResult;
import cn.drasavia.pro.postmanager.entity.ChangeFeeReasonBean;
import cn.drasavia.pro.postmanager.entity.CostBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.entity.PrintDataResult;
import cn.drasavia.pro.postmanager.entity.SendCollectOutReuslt;
import cn.drasavia.pro.postmanager.entity.SendDetailResultBean;
import cn.drasavia.pro.postmanager.entity.SendListResult;
import cn.drasavia.pro.postmanager.enums.NetType;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class SendModel implements SendContract.Model {

    private Context mContext = null;
    /**
     * Read from SPUtil under key_login_user and cast once at construction. It is final, so a later
     * login change is not reflected. Methods that read stationId, stationName or sessionId need it
     * to be present when this model is built.
     */
    private final LoginUserBean.StationRoleBean stationRoleBean;

    public SendModel(Context mContext) {
        this.mContext = mContext;
        stationRoleBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
    }

    /**
     * Unlike getFilterExpressList, this adds no station; only what the caller puts in params is
     * sent.
     */
    @Override
    public void fetchExpressList(Map<String, Object> params, MyObserver<List<CourierCompanyBean>> observer) {
        RetrofitUtils.getApiUrl()
                .fetchExpressList(params)
                .compose(CommonSchedulers.<List<CourierCompanyBean>>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Entry submission forwards params as given, and the reply carries no typed payload.
     */
    @Override
    public void sendEntrySubmit(Map<String, Object> params, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .sendEntrySubmit(params)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * List and the search below share SendListResult, so the same display code can read both.
     */
    @Override
    public void getSendInfoList(Map<String, Object> params, MyObserver<SendListResult> observer) {
        RetrofitUtils.getApiUrl()
                .getSendList(params)
                .compose(CommonSchedulers.<SendListResult>io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void sendOrderSearch(Map<String, Object> params, MyObserver<SendListResult> observer) {
        RetrofitUtils.getApiUrl()
                .sendOrderSearch(params)
                .compose(CommonSchedulers.<SendListResult>io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getSendDetailInfo(String id, MyObserver<SendDetailResultBean> observer) {
        RetrofitUtils.getApiUrl()
                .getSendDetailInfo(id)
                .compose(CommonSchedulers.<SendDetailResultBean>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Both ids travel as strings. The reply is a raw Map, so callers read its keys themselves.
     */
    @Override
    public void expressCheckAllow(String id, String expressId, MyObserver<Map> observer) {
        RetrofitUtils.getApiUrl()
                .expressCheckAllow(id, expressId)
                .compose(CommonSchedulers.<Map>io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void sendOrderCancel(Map<String, Object> params, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .sendOrderCancel(params)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Fee inputs come entirely from params, and the CostBean reply goes to the observer.
     */
    @Override
    public void calculateExpressFee(Map<String, Object> params, MyObserver<CostBean> observer) {

        RetrofitUtils.getApiUrl()
                .calculateExpressFee(params)
                .compose(CommonSchedulers.<CostBean>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * stationId is converted with String.valueOf, and the caller supplies nothing beyond the
     * observer.
     */
    @Override
    public void getFilterExpressList(MyObserver<List<CourierCompanyBean>> observer) {
        RetrofitUtils.getApiUrl()
                .getFilterExpressList(String.valueOf(stationRoleBean.stationId))
                .compose(CommonSchedulers.<List<CourierCompanyBean>>io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void addressInfoChange(Map<String, Object> params, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .addressInfoChange(params)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Text parsing sends the raw address string. The image variant below returns only the nested
     * AddressBean rather than the whole result.
     */
    @Override
    public void addressInfoParse(String address, MyObserver<AddressInfoParseResult> observer) {
        RetrofitUtils.getApiUrl()
                .addressInfoParse(address)
                .compose(CommonSchedulers.<AddressInfoParseResult>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Sends sessionId first as a string, then the image parts, to the OCR_SUBMIT service.
     */
    @Override
    public void addressImageParse(List<MultipartBody.Part> parts, MyObserver<AddressInfoParseResult.ResultBean.AddressBean> observer) {
        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT)
                .addressImageParse(String.valueOf(stationRoleBean.sessionId), parts)
                .compose(CommonSchedulers.<AddressInfoParseResult.ResultBean.AddressBean>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Has the same shape as addressImageParse (string session id plus parts on the OCR_SUBMIT
     * service), but the reply is untyped.
     */
    @Override
    public void sendTakePhotoOfficeCopy(List<MultipartBody.Part> parts, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT)
                .takePhoneOfficeCopy(String.valueOf(stationRoleBean.sessionId), parts)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * sendOrderCopy, orderUrgent and sendOrderOpenCell each send just the id string and return an
     * untyped reply.
     */
    @Override
    public void sendOrderCopy(String id, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .sendOrderCopy(id)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Writes stationName into the caller's map before sending, replacing any value already under
     * that key. The caller sees the change afterwards, and an unmodifiable map would throw
     * UnsupportedOperationException.
     */
    @Override
    public void stationMyQrCode(Map<String, Object> params, MyObserver<String> observer) {
        params.put("stationName", stationRoleBean.stationName);
        RetrofitUtils.getApiUrl()
                .stationMyQrCode(params)
                .compose(CommonSchedulers.<String>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Like getFilterExpressList, this is scoped by the station id from the login snapshot.
     */
    @Override
    public void getChangeFeeReasonList(MyObserver<List<ChangeFeeReasonBean>> observer) {
        RetrofitUtils.getApiUrl()
                .changeFeeReasonList(String.valueOf(stationRoleBean.stationId))
                .compose(CommonSchedulers.<List<ChangeFeeReasonBean>>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Replies with a raw Map, as getOrderPayResult below does.
     */
    @Override
    public void getChargeQrCode(Map<String, Object> params, MyObserver<Map> observer) {
        RetrofitUtils.getApiUrl()
                .getChargeQrCode(params)
                .compose(CommonSchedulers.<Map>io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getOrderPayResult(String codeId, MyObserver<Map> observer) {
        RetrofitUtils.getApiUrl()
                .getOrderPayResult(codeId)
                .compose(CommonSchedulers.<Map>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * This and printExpressSheet both yield PrintDataResult, so one print path can consume either.
     */
    @Override
    public void collectAndPrint(Map<String, Object> params, MyObserver<PrintDataResult> observer) {
        RetrofitUtils.getApiUrl()
                .collectAndPrint(params)
                .compose(CommonSchedulers.<PrintDataResult>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Looks an order up by its send code and returns the same SendDetailResultBean as
     * getSendDetailInfo.
     */
    @Override
    public void scanBySendCode(String sendCode, MyObserver<SendDetailResultBean> observer) {
        RetrofitUtils.getApiUrl()
                .scanBySendCode(sendCode)
                .compose(CommonSchedulers.<SendDetailResultBean>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Calls the repairDifferenceFee endpoint; the fee details come only from params.
     */
    @Override
    public void repairDifference(Map<String, Object> params, MyObserver<Map> observer) {
        RetrofitUtils.getApiUrl()
                .repairDifferenceFee(params)
                .compose(CommonSchedulers.<Map>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Passes sessionId without String.valueOf, unlike addressImageParse, so the endpoint's
     * parameter type decides how it is sent. io2Main's type is inferred from the observer.
     */
    @Override
    public void collectOut(List<MultipartBody.Part> parts, MyObserver<SendCollectOutReuslt> observer) {
        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT)
                .collectOut(stationRoleBean.sessionId, parts)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void printExpressSheet(String id, MyObserver<PrintDataResult> observer) {
        RetrofitUtils.getApiUrl()
                .printExpressSheet(id)
                .compose(CommonSchedulers.<PrintDataResult>io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void orderUrgent(String id, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .orderUrgent(id)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void sendOrderOpenCell(String id, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .sendOrderOpenCell(id)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Same session-id handling as collectOut, also on the OCR_SUBMIT service.
     */
    @Override
    public void openCellUploadImage(List<MultipartBody.Part> parts, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT)
                .openCellUploadImage(stationRoleBean.sessionId, parts)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * params is sent unchanged, and the reply is untyped.
     */
    @Override
    public void updateRemark(Map<String, Object> params, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .updateRemark(params)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }
}
