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

/**
 * Model for the express query screens. Every method builds one request, composes it with
 * CommonSchedulers.io2Main using the context given at construction, and subscribes at once. The
 * call therefore starts when the method runs, and each result or error reaches the observer passed
 * in. Nothing is cached or retried here.
 */
public class ExpressQueryModel implements ExpressQueryContract.Model {

    private Context mContext = null;

    /**
     * The context is kept for the life of this model and handed to io2Main on every call. It is
     * not checked for null.
     */
    public ExpressQueryModel(Context context) {
        mContext = context;
    }

    @Override
    public void getExpressQueryData(Map<String, Object> paramMap, MyObserver<OrderQueryListBean> observer) {
        RetrofitUtils.getApiUrl().expressQuery(paramMap)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getOrderInfoData(String orderId, MyObserver<OrderDetailBean> observer) {
        RetrofitUtils.getApiUrl().getOrderInfo(orderId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * All five values go to updatePhone in this order. storeId, channel and type are primitive
     * ints, so they cannot be left out.
     */
    @Override
    public void updatePhone(String orderId, String phone,int storeId, int channel,int type, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().updatePhone(orderId, phone,storeId,  channel,type)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void repeatSms(String orderId,int channelId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().repeatSms(orderId,channelId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getNoPickOrderByPhone(String recipMobileTel, MyObserver<NoPickOrderCount> observer) {
        RetrofitUtils.getApiUrl().getNoPickOrderByPhone(recipMobileTel)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Uses the OCR_SUBMIT variant of getApiUrl rather than the default one, like the other
     * multipart uploads in these models. The path map and the file part are passed through
     * unchanged.
     */
    @Override
    public void requestUploadImage(Map<String, String> filePathMap, MultipartBody.Part filePart,
                                   MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT).requestUploadImage(filePathMap, filePart)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestSubmitDispatchOut(Map<String, Object> paramMap,
                                         MyObserver<ExWarehouseBean> observer) {
        RetrofitUtils.getApiUrl().submitDispatchOut(paramMap)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * This asks getSlaveList with both the cabinet id and the slave id, and the answer arrives as
     * a CabinetInfoBean.
     */
    @Override
    public void getCabinetInfo(String cabinetId, String slaveId, MyObserver<CabinetInfoBean> observer) {
        RetrofitUtils.getApiUrl().getSlaveList(cabinetId, slaveId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestOpenGrid(Map<String, Object> paramMap, MyObserver<Object> observer) {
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

    /**
     * Reads the push log of an ordinary order through getPushLog. Deposit orders use
     * getDepositPushLog below.
     */
    @Override
    public void repeatPushLog(String orderId, MyObserver<List<PushLogBean>> observer) {
        RetrofitUtils.getApiUrl().getPushLog(orderId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getDepositPushLog(String orderId, MyObserver<List<PushLogBean>> observer) {
        RetrofitUtils.getApiUrl().getDepositPushLog(orderId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Sent to the reported endpoint with the order id, status and error number exactly as given.
     */
    @Override
    public void requestOcrError(String orderId,int status, int errno, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().reported(orderId, status,errno)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Backed by getDeliveryConf with the phone number and name. The answer arrives as a
     * CustomerBean.
     */
    @Override
    public void requestCheckUserBlack(String mobileTel, String name, MyObserver<CustomerBean> observer) {
        RetrofitUtils.getApiUrl().getDeliveryConf(mobileTel,name)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCheckOrderByExpCode(String expCode, MyObserver<OrderQueryListBean.ListBean> observer) {
        RetrofitUtils.getApiUrl().checkOrderByExpCode(expCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void confirmDelivery(String orderId, MyObserver<Object> observer) {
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
     * give the same CabinetInfoBean for a given id.
     */
    @Override
    public void getMtCabinetInfo(String id,MyObserver<CabinetInfoBean> observer) {
        RetrofitUtils.getApiUrl().getCabInfo(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getProductCabinetInfo(String id, MyObserver<CabinetInfoBean> observer) {
        RetrofitUtils.getApiUrl().getCabInfo(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Each deposit call below passes the item string through as its only argument and reports to
     * toNext.
     */
    @Override
    public void pushToCabByDeposit(String item, MyObserver<Object> toNext) {
        RetrofitUtils.getApiUrl().pushToCabByDeposit(item)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(toNext);
    }

    @Override
    public void openPickupDeposit(String item, MyObserver<Object> toNext) {
        RetrofitUtils.getApiUrl().openPickupDeposit(item)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(toNext);
    }

    @Override
    public void retryNoticeDeposit(String item, MyObserver<Object> toNext) {
        RetrofitUtils.getApiUrl().retryNoticeDeposit(item)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(toNext);
    }

    @Override
    public void confirmDeposit(String item, MyObserver<Object> toNext) {
        RetrofitUtils.getApiUrl().confirmDeposit(item)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(toNext);
    }

    @Override
    public void cancleDeposit(String item, MyObserver<Object> toNext) {
        RetrofitUtils.getApiUrl().cancleDeposit(item)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(toNext);
    }

    @Override
    public void getDepositOrderInfoDetail(String item, MyObserver<DepositDetailBean> toNext) {
        RetrofitUtils.getApiUrl().getDepositOrderInfoDetail(item)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(toNext);
    }
}
