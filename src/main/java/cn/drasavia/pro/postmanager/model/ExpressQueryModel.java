/*
 * Forwards express order work from the presenter contract to the Retrofit API: order search and
 * detail, phone update and SMS resend, pickup counts, image upload, dispatch out, cabinet and grid
 * actions, push logs, error reports, delivery and deposit confirm or cancel, and buffet orders.
 * Every method follows one path: it calls a single API method with its arguments, composes the
 * io2Main transformer with the stored context, then subscribes the caller's MyObserver. Results
 * therefore arrive only through that observer, and the method itself returns at once. The context
 * is the only shared state, so the calls do not depend on each other and may run in any order.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.ExpressQueryContract;
import cn.drasavia.pro.postmanager.entity.BuffetOrderDetailBean;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.entity.CustomerBean;
import cn.drasavia.pro.postmanager.entity.DepositDetailBean;
import cn.drasavia.pro.postmanager.entity.ExWarehouseBean;
import cn.drasavia.pro.postmanager.entity.NoPickOrderCount;
import cn.drasavia.pro.postmanager.entity.OrderDetailBean;
import cn.drasavia.pro.postmanager.entity.OrderQueryListBean;
import cn.drasavia.pro.postmanager.entity.PushLogBean;
import cn.drasavia.pro.postmanager.enums.NetType;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ExpressQueryModel implements ExpressQueryContract.Model {

    /**
     * Set once by the constructor and read by every method as the argument to io2Main. No other
     * state is kept, so one instance can serve many requests.
     */
    private Context mContext = null;

    /**
     * Only stores the context. No request is made until one of the methods below is called.
     */
    public ExpressQueryModel(Context context) {
        mContext = context;
    }

    @Override
    public void getExpressQueryData(Map<String, Object> paramMap, MyObserver<OrderQueryListBean> observer) {
        // paramMap goes to expressQuery unchanged, so paging and filter keys must already be in
        // it. The reply is an OrderQueryListBean, whose nested ListBean type
        // requestCheckOrderByExpCode also returns.
        RetrofitUtils.getApiUrl().expressQuery(paramMap)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getOrderInfoData(String orderId, MyObserver<OrderDetailBean> observer) {
        // Looks up one order by its id string and returns an OrderDetailBean.
        // getBuffetOrderInfoDetail and getDepositOrderInfoDetail are separate calls with their own
        // bean types.
        RetrofitUtils.getApiUrl().getOrderInfo(orderId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * All five values go to updatePhone in this order. userType, reSetFee and reSetOpenCode are
     * primitive ints, so they cannot be left out.
     */
    @Override
    public void updatePhone(String orderId, String phone,int userType, int reSetFee,int reSetOpenCode, MyObserver<Object> observer) {
        // The three ints are forwarded with no range check here.
        RetrofitUtils.getApiUrl().updatePhone(orderId, phone,userType,  reSetFee,reSetOpenCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void repeatSms(String orderId,int userType, MyObserver<Object> observer) {
        // Takes the same int userType that updatePhone takes, placed after the order id.
        RetrofitUtils.getApiUrl().repeatSms(orderId,userType)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getNoPickOrderByPhone(String phone, MyObserver<NoPickOrderCount> observer) {
        // Queried by phone alone, with no order id. The reply is a NoPickOrderCount.
        RetrofitUtils.getApiUrl().getNoPickOrderByPhone(phone)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Uses the OCR_SUBMIT variant of getApiUrl rather than the default one, like the other
     * multipart uploads in these models. The params map and the file part are passed through
     * unchanged.
     */
    @Override
    public void requestUploadImage(Map<String, String> params, MultipartBody.Part part,
                                   MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT).requestUploadImage(params, part)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestSubmitDispatchOut(Map<String, Object> paramMap,
                                         MyObserver<ExWarehouseBean> observer) {
        // This call parses its reply into an ExWarehouseBean, unlike the grid, return and cabinet
        // actions below, which give Object.
        RetrofitUtils.getApiUrl().submitDispatchOut(paramMap)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * This asks getSlaveList with both the cabinet code and the checkCellConfirm value, and the
     * answer arrives as a CabinetInfoBean.
     */
    @Override
    public void getCabinetInfo(String cabinetCode, String checkCellConfirm, MyObserver<CabinetInfoBean> observer) {
        RetrofitUtils.getApiUrl().getSlaveList(cabinetCode, checkCellConfirm)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestOpenGrid(Map<String, Object> paramMap, MyObserver<Object> observer) {
        // openGrid, orderReturn and repeatCabinet all take a caller-built map and report only
        // through MyObserver<Object>. None of them checks the map here.
        RetrofitUtils.getApiUrl().openGrid(paramMap)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestOrderReturn(Map<String, Object> paramMap, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().orderReturn(paramMap)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void repeatCabinet(Map<String, Object> paramMap, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().repeatCabinet(paramMap)
                        .compose(CommonSchedulers.io2Main(mContext))
                        .subscribe(observer);
    }

    @Override
    public void repeatPushLog(String orderId, MyObserver<List<PushLogBean>> observer) {
        // Despite the name, it only reads: getPushLog with the order id gives a list of
        // PushLogBean.
        RetrofitUtils.getApiUrl().getPushLog(orderId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getDepositPushLog(String orderId, MyObserver<List<PushLogBean>> observer) {
        // Gives the same List<PushLogBean> result as repeatPushLog, but from getDepositPushLog.
        RetrofitUtils.getApiUrl().getDepositPushLog(orderId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Sent to the reported endpoint with the order id, log id and type exactly as given.
     */
    @Override
    public void requestOcrError(String orderId,int logId, int type, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().reported(orderId, logId,type)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Backed by getDeliveryConf with the order id and phone number. The answer arrives as a
     * CustomerBean.
     */
    @Override
    public void requestCheckUserBlack(String orderId, String phone, MyObserver<CustomerBean> observer) {
        RetrofitUtils.getApiUrl().getDeliveryConf(orderId,phone)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCheckOrderByExpCode(String expCode, MyObserver<OrderQueryListBean.ListBean> observer) {
        // Returns a single OrderQueryListBean.ListBean, the nested type of the express query
        // reply, for one express code.
        RetrofitUtils.getApiUrl().checkOrderByExpCode(expCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void confirmDelivery(String orderId, MyObserver<Object> observer) {
        // Confirming and cancelling a delivery use separate endpoints with the same lone orderId.
        // No order state is checked here before either one.
        RetrofitUtils.getApiUrl().confirmDelivery(orderId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void cancleDelivery(String orderId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().cancleDelivery(orderId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getBuffetOrderInfoDetail(String orderId, MyObserver<BuffetOrderDetailBean> observer) {
        // getBuffetOrderInfoDetail, pushToCab and openPickupMeal each take only the order id
        // string. Of these, only the detail call has a typed result, BuffetOrderDetailBean.
        RetrofitUtils.getApiUrl().getBuffetOrderInfoDetail(orderId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void pushToCab(String orderId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().pushToCab(orderId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void openPickupMeal(String orderId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().openPickupMeal(orderId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Calls the same getCabInfo endpoint with the same argument as getProductCabinetInfo, so both
     * give the same CabinetInfoBean for a given cabinet code.
     */
    @Override
    public void getMtCabinetInfo(String cabinetCode,MyObserver<CabinetInfoBean> observer) {
        RetrofitUtils.getApiUrl().getCabInfo(cabinetCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getProductCabinetInfo(String cabinetCode, MyObserver<CabinetInfoBean> observer) {
        RetrofitUtils.getApiUrl().getCabInfo(cabinetCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Each deposit call below passes the orderId string through as its only argument and reports
     * to toNext.
     */
    @Override
    public void pushToCabByDeposit(String orderId, MyObserver<Object> toNext) {
        RetrofitUtils.getApiUrl().pushToCabByDeposit(orderId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(toNext);
    }

    @Override
    public void openPickupDeposit(String orderId, MyObserver<Object> toNext) {
        RetrofitUtils.getApiUrl().openPickupDeposit(orderId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(toNext);
    }

    @Override
    public void retryNoticeDeposit(String orderId, MyObserver<Object> toNext) {
        // Only the id is sent, and this model places no limit on how often the call is repeated.
        RetrofitUtils.getApiUrl().retryNoticeDeposit(orderId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(toNext);
    }

    @Override
    public void confirmDeposit(String orderId, MyObserver<Object> toNext) {
        RetrofitUtils.getApiUrl().confirmDeposit(orderId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(toNext);
    }

    @Override
    public void cancleDeposit(String orderId, MyObserver<Object> toNext) {
        RetrofitUtils.getApiUrl().cancleDeposit(orderId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(toNext);
    }

    @Override
    public void getDepositOrderInfoDetail(String orderId, MyObserver<DepositDetailBean> toNext) {
        // Of the six calls that report to toNext, only this one has a typed result,
        // DepositDetailBean; the other five give Object.
        RetrofitUtils.getApiUrl().getDepositOrderInfoDetail(orderId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(toNext);
    }
}
