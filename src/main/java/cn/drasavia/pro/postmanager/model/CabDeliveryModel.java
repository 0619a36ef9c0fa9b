/*
 * Issues the cabinet delivery requests: opening cells by slave or by type, phone and company
 * lookups, delivery submissions, OCR and image uploads, and cell release, reset and reopen. Every
 * method gets an endpoint from RetrofitUtils, composes it with CommonSchedulers.io2Main using the
 * stored context, and subscribes the given observer, so outcomes arrive only through that
 * observer. The logged-in station role is read once, in the constructor. Its sessionId is then
 * sent as a string by the scan submissions and the uploads, so a login stored after this instance
 * is built is not seen here.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.CabDeliveryContract;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.ExpressPhoneInfoBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.entity.NextIdSlaveBean;
import cn.drasavia.pro.postmanager.entity.OrderDetailBean;
import cn.drasavia.pro.postmanager.entity.UploadResult;
import cn.drasavia.pro.postmanager.entity.UserLabelBean;
import cn.drasavia.pro.postmanager.enums.NetType;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class CabDeliveryModel implements CabDeliveryContract.Model {

    private Context mContext = null;
    /**
     * This field is read from SPUtil under key_login_user at construction. The methods that send a
     * session id dereference it, so it must be non-null by the time they are called.
     */
    LoginUserBean.StationRoleBean loginUserBean = null;

    public CabDeliveryModel(Context context) {
        this.mContext = context;
        // The stored bean is cast to StationRoleBean, and the cast throws if the key holds another
        // type. A null result leaves the field null.
        loginUserBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
    }

    /**
     * checkCellConfirm is passed as a String next to the cabinet code, and the slave list comes
     * back as a CabinetInfoBean.
     */
    @Override
    public void getSlaveList(String cabinetCode, String checkCellConfirm, MyObserver<CabinetInfoBean> observer) {
        RetrofitUtils.getApiUrl()
                .getSlaveList(cabinetCode, checkCellConfirm)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getCellTypeList(String cabinetCode, MyObserver<CabinetInfoBean> observer) {
        RetrofitUtils.getApiUrl()
                .getCellTypeList(cabinetCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Opens the cells described by mapParam. batchOpenBoxByType below differs only in its endpoint
     * and returns the same CabOpenCellResult type.
     */
    @Override
    public void batchOpenBoxBySlave(Map<String, Object> mapParam, MyObserver<CabOpenCellResult> observer) {
        RetrofitUtils.getApiUrl()
                .batchOpenBoxBySlave(mapParam)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void batchOpenBoxByType(Map<String, Object> mapParam, MyObserver<CabOpenCellResult> observer) {
        RetrofitUtils.getApiUrl()
                .batchOpenBoxByType(mapParam)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The arguments go out in the order cabinetCode, expCode, expressId. getAgentPhone takes
     * expressId before expCode, and each method passes its arguments on in its own order.
     */
    @Override
    public void getUserPhone(String cabinetCode, String expCode, int expressId, MyObserver<ExpressPhoneInfoBean> observer) {
        RetrofitUtils.getApiUrl()
                .getPhoneByExpCode(cabinetCode, expCode, expressId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * This call takes a String-to-String map, unlike the Object-valued maps of the open-cell
     * calls, and its reply is an untyped Object.
     */
    @Override
    public void deliveryCheck(Map<String, String> mapParam, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .cabDeliveryCheck(mapParam)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Looks up a courier company through getCompanyByCode, using expCode as the code.
     */
    @Override
    public void getCompayInfo(String expCode, MyObserver<CourierCompanyBean> observer) {
        RetrofitUtils.getApiUrl()
                .getCompanyByCode(expCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The request goes to getUserLabel, and the observer receives a list of UserLabelBean.
     */
    @Override
    public void getUserConfig(Map<String, Object> mapParam, MyObserver<List<UserLabelBean>> observer) {
        RetrofitUtils.getApiUrl()
                .getUserLabel(mapParam)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The session id is built by concatenating with an empty string. A numeric id such as 42
     * becomes "42", and a null reference becomes the text null. If loginUserBean itself is null,
     * this line throws NullPointerException.
     */
    @Override
    public void submitCabDeliveryInfoByScanPhone(Map<String, String> mapParam, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .submitCabDeliveryInfoByScanPhone("" + loginUserBean.sessionId, mapParam)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void submitCabDeliveryInfoByScan(Map<String, String> mapParam, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .submitCabDeliveryInfoByScan("" + loginUserBean.sessionId, mapParam)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Uses the same session-first form as the scan submissions above, but the reply is an
     * OrderDetailBean instead of an untyped Object.
     */
    @Override
    public void submitIwristSmartDeliveryInfoByScan(Map<String, String> mapParam, MyObserver<OrderDetailBean> observer) {
        RetrofitUtils.getApiUrl()
                .submitIwristSmartDeliveryInfoByScan("" + loginUserBean.sessionId, mapParam)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Unlike the scan variants, no session id is sent: only the map goes to submitCabDeliveryInfo.
     */
    @Override
    public void submitCabDeliveryInfo(Map<String, String> mapPara, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .submitCabDeliveryInfo(mapPara)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The reply is a single CabOpenCellResult.ListBean, the nested type of the batch-open result.
     */
    @Override
    public void getDeliveryCellInfo(Map<String, String> mapParam, MyObserver<CabOpenCellResult.ListBean> observer) {
        RetrofitUtils.getApiUrl()
                .getDeliveryCell(mapParam)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void cancelDelivery(String orderId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .cancelDelivery(orderId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Uses getApiUrl with NetType.OCR_SUBMIT instead of the default, and sends the multipart parts
     * after the session id. deliveryLoadImg uses the same base.
     */
    @Override
    public void ocrSubmit(List<MultipartBody.Part> parts, MyObserver<UploadResult> observer) {
        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT)
                .ocrSubmit("" + loginUserBean.sessionId, parts)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * cellCodes is one String that carries the batch's cell codes and is passed unchanged.
     * cabinetBatchReset takes the same pair of arguments.
     */
    @Override
    public void cabinetBatchReleaseCell(String cabinetCode, String cellCodes, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .batch_releaseCell(cabinetCode, cellCodes)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void cabinetBatchReset(String cabinetCode, String cellCodes, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .cab_batch_reset(cabinetCode, cellCodes)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Reopens a single cell, named by cellCode within the given cabinet.
     */
    @Override
    public void cabReopen(String cabinetCode,String cellCode, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .cab_reopen(cabinetCode,cellCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The observer receives a list of ExpressPhoneInfoBean, while getUserPhone yields a single
     * one.
     */
    @Override
    public void getAgentPhone(String cabinetCode, int expressId, String expCode, MyObserver<List<ExpressPhoneInfoBean>> observer) {
        RetrofitUtils.getApiUrl()
                .getAgentPhone(cabinetCode, expressId, expCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The camera-phone submission sends no session id, unlike
     * submitSmartCabDeliveryInfoByScanPhone below.
     */
    @Override
    public void submitSmartCabDeliveryCameraPhone(Map<String, String> mapParam, MyObserver<OrderDetailBean> observer) {
        RetrofitUtils.getApiUrl()
                .submitSmartCabDeliveryCameraPhone(mapParam)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void submitSmartCabDeliveryInfoByScanPhone(Map<String, String> mapParam, MyObserver<OrderDetailBean> observer) {
        RetrofitUtils.getApiUrl()
                .submitSmartCabDeliveryInfoByScanPhone("" + loginUserBean.sessionId, mapParam)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Sends only the order id, to overConfirmByCloseBox.
     */
    @Override
    public void overConfirm(String orderId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .overConfirmByCloseBox(orderId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The image upload uses the same OCR_SUBMIT base and session argument as ocrSubmit, but its
     * reply is an untyped Object instead of an UploadResult.
     */
    @Override
    public void deliveryLoadImg(List<MultipartBody.Part> parts, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT)
                .deliveryLoadImg("" + loginUserBean.sessionId, parts)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Goes to nextIdleSlave; checkCellConfirm and currentSlaveCode are passed alongside the
     * cabinet code.
     */
    @Override
    public void nextIdleSlave(String cabinetCode, String checkCellConfirm, String currentSlaveCode, MyObserver<NextIdSlaveBean> observer) {
        RetrofitUtils.getApiUrl()
                .nextIdleSlave(cabinetCode, checkCellConfirm, currentSlaveCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

}
