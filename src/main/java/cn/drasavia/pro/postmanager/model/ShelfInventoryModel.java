/*
 * Issues the shelf-inventory and dispatch-out network calls for ShelfInventoryContract.Model. Each
 * call is built from RetrofitUtils, passed through CommonSchedulers.io2Main with the stored
 * context and delivered to the caller's MyObserver. The only shared state is that context, set in
 * the constructor. requestUploadImage is the one call that targets the NetType.OCR_SUBMIT API and
 * sends a multipart part; every other method uses the no-argument getApiUrl().
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.ShelfInventoryContract;
import cn.drasavia.pro.postmanager.entity.CustomerBean;
import cn.drasavia.pro.postmanager.entity.DispatchOutListBean;
import cn.drasavia.pro.postmanager.entity.ExWarehouseBean;
import cn.drasavia.pro.postmanager.entity.LookShelfInventoryBean;
import cn.drasavia.pro.postmanager.entity.ScanOrderResultBean;
import cn.drasavia.pro.postmanager.entity.ShelfInventoryBean;
import cn.drasavia.pro.postmanager.enums.NetType;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.Map;

import okhttp3.MultipartBody;

public class ShelfInventoryModel implements ShelfInventoryContract.Model{

    /**
     * Stored once by the constructor and used for every io2Main call in this class.
     */
    private Context mContext = null;
    public ShelfInventoryModel(Context context){mContext = context;}


    @Override
    public void requestShelf(String shellNo, String selectDay, int zoneId, MyObserver<ShelfInventoryBean> observer) {
        // zoneId is forwarded as an int alongside the shellNo and selectDay strings.
        RetrofitUtils.getApiUrl()
                .getShelfInfo(shellNo,selectDay,zoneId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    //货架盘点
    @Override
    public void requestShelfStay(Map<String,Object> params,MyObserver<LookShelfInventoryBean> observer) {
        // The params map is forwarded unchanged to getInventoryList. The reply is a
        // LookShelfInventoryBean, distinct from the ShelfInventoryBean that requestShelf returns.
        RetrofitUtils.getApiUrl()
                .getInventoryList(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestShelfConfirm(String orderId,MyObserver<Object> observer) {
        // The orderId is sent as one pre-built String. Any encoding of its contents is
        // done by the caller.
        RetrofitUtils.getApiUrl()
                .inventoryConfirm(orderId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestUploadImage(Map<String, String> params, MultipartBody.Part part, MyObserver<Object> observer) {
        // getApiUrl(NetType.OCR_SUBMIT) selects a different API target than the no-argument form
        // used elsewhere. The params here map String to String, unlike the Object maps in the
        // other methods, and travel together with the single file part.
        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT)
                .requestUploadImage(params, part)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * 快递出柜
     * @param params
     * @param observer
     */
    @Override
    public void requestSubmitDispatchOut(Map<String, Object> params, MyObserver<ExWarehouseBean> observer) {
        // Submits the dispatch-out from a caller-built map and replies with an ExWarehouseBean.
        // requestCheckPhoneOrder returns the matching DispatchOutListBean for a phone.
        RetrofitUtils.getApiUrl()
                .submitDispatchOut(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCheckPhoneOrder(String phone, MyObserver<DispatchOutListBean> observer) {
        RetrofitUtils.getApiUrl()
                .getCheckPhoneOrder(phone)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }


    @Override
    public void requestScanOrder(Map<String, Object> params, MyObserver<ScanOrderResultBean> observer) {
        // Scan parameters are forwarded whole, and the reply is bound to ScanOrderResultBean.
        RetrofitUtils.getApiUrl()
                .getScanOrder(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCheckUserBlack(String orderId, String phone, MyObserver<CustomerBean> observer) {
        // Calls getDeliveryConf with the orderId and phone. The CustomerBean
        // reply is what the caller checks.
        RetrofitUtils.getApiUrl()
                .getDeliveryConf(orderId,phone)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCheckOrderCollection(String orderId, MyObserver<Object> observer) {
        // Only the orderId is sent. The reply is bound to Object, not to a bean type.
        RetrofitUtils.getApiUrl()
                .checkOrderCollection(orderId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void updatePhone(String orderId,String phone,int userType,int reSetOpenCode, MyObserver<Object> observer) {
        // The fourth argument is always sent as 0, so callers of this method cannot set it. Only
        // orderId, phone, userType and reSetOpenCode vary.
        RetrofitUtils.getApiUrl()
                .updatePhone( orderId,phone,userType,0,reSetOpenCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestOrderReturn(Map<String, Object> params, MyObserver<Object> observer) {
        // The returned order is described entirely by the caller's map; nothing is added here.
        RetrofitUtils.getApiUrl()
                .orderReturn(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }


}
