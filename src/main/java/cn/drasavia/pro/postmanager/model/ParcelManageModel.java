/*
 * Issues the parcel-management network requests. These cover listing and searching parcels,
 * dispatching out, lookups by express code or phone, image upload, SMS resend, delivery confirm
 * and cancel, cabinet push and pickup opening, plus the matching deposit operations. Every method
 * follows one pattern: take a service from RetrofitUtils, call one endpoint with the arguments
 * unchanged, compose it with CommonSchedulers.io2Main built from the stored context, and subscribe
 * the caller's observer. Nothing is returned, so results reach the caller only through that
 * observer. The context set in the constructor is the only state, and all calls share it.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.ParcelManageContract;
import cn.drasavia.pro.postmanager.entity.DepositOrderBean;
import cn.drasavia.pro.postmanager.entity.DispatchOutListBean;
import cn.drasavia.pro.postmanager.entity.ExWarehouseBean;
import cn.drasavia.pro.postmanager.entity.ParcelManageBean;
import cn.drasavia.pro.postmanager.enums.NetType;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ParcelManageModel implements ParcelManageContract.Model {

    /**
     * Context handed to every io2Main call; it is set once in the constructor and never replaced
     * here.
     */
    private Context mContext = null;

    public ParcelManageModel(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The params map is forwarded as is, so any paging or filter keys must already be in it.
     */
    @Override
    public void requestParcelList(Map<String, Object> params, MyObserver<ParcelManageBean> observer) {
        RetrofitUtils.getApiUrl()
                .getParcelList(params)
                .compose(CommonSchedulers.<ParcelManageBean>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Same map-forwarding shape as the parcel list, but the reply is an ExWarehouseBean rather
     * than a list bean.
     */
    @Override
    public void requestDispatchOut(Map<String, Object> params, MyObserver<ExWarehouseBean> observer) {
        RetrofitUtils.getApiUrl()
                .submitDispatchOut(params)
                .compose(CommonSchedulers.<ExWarehouseBean>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Looks up by express code alone. The reply has the same DispatchOutListBean type as the phone
     * lookup below, so one observer type serves both.
     */
    @Override
    public void requestFreeList(String expCode, MyObserver<DispatchOutListBean> observer) {
        RetrofitUtils.getApiUrl()
                .getDispatchOutFreeList(expCode)
                .compose(CommonSchedulers.<DispatchOutListBean>io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCheckPhoneOrder(String phone, MyObserver<DispatchOutListBean> observer) {
        RetrofitUtils.getApiUrl()
                .getCheckPhoneOrder(phone)
                .compose(CommonSchedulers.<DispatchOutListBean>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Uses the service chosen by NetType.OCR_SUBMIT instead of the default one. The text params
     * and the single file part go together in one request, and the reply is untyped.
     */
    @Override
    public void requestUploadImage(Map<String, String> params, MultipartBody.Part part, MyObserver<Object> observer) {

        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT)
                .requestUploadImage(params,part)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * userType is passed straight through with the order id; no range check is made here.
     */
    @Override
    public void repeatSms(String orderId,int userType, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .repeatSms(orderId,userType)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Search and the buffet search below reply with the same ParcelManageBean as the plain list.
     */
    @Override
    public void requestPackageSearchList(Map<String, Object> params, MyObserver<ParcelManageBean> observer) {
        RetrofitUtils.getApiUrl()
                .getOrderSearchList(params)
                .compose(CommonSchedulers.<ParcelManageBean>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Confirm and cancel send only the order id, and the Object-typed observer receives no typed
     * payload.
     */
    @Override
    public void confirmDelivery(String orderId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .confirmDelivery(orderId)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void cancleDelivery(String orderId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .cancleDelivery(orderId)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestBuffetOrderSearchList(Map<String, Object> params, MyObserver<ParcelManageBean> observer) {
        RetrofitUtils.getApiUrl()
                .getBuffetOrderSearchList(params)
                .compose(CommonSchedulers.<ParcelManageBean>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * pushToCab and openPickupMeal take the order id alone; the deposit variants further down call
     * their own endpoints.
     */
    @Override
    public void pushToCab(String orderId,MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .pushToCab(orderId)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void openPickupMeal(String orderId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .openPickupMeal(orderId)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The reply is a bare List of DepositOrderBean, and io2Main has no explicit type argument, so
     * it is inferred from the chain.
     */
    @Override
    public void requestDepositList(Map<String, Object> params, MyObserver<List<DepositOrderBean>> observer) {
        RetrofitUtils.getApiUrl()
                .getDepositOrderList(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The deposit actions below call endpoints separate from the parcel actions above.
     */
    @Override
    public void pushToCabByDeposit(String orderId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .pushToCabByDeposit(orderId)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void openPickupDeposit(String orderId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .openPickupDeposit(orderId)
                .compose(CommonSchedulers.<java.lang.Object>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Deposit counterpart to repeatSms, but it sends no user type argument.
     */
    @Override
    public void retryNoticeDeposit(String orderId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .retryNoticeDeposit(orderId)
                .compose(CommonSchedulers.<java.lang.Object>io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void confirmDeposit(String orderId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .confirmDeposit(orderId)
                .compose(CommonSchedulers.<java.lang.Object>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Like confirmDeposit, this sends only the order id.
     */
    @Override
    public void cancleDeposit(String orderId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .cancleDeposit(orderId)
                .compose(CommonSchedulers.<java.lang.Object>io2Main(mContext))
                .subscribe(observer);
    }
}
