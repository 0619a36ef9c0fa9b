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

/**
 * Same pattern as the other models. Each request is composed with
 * CommonSchedulers.io2Main(mContext) and the result goes only to the given observer.
 */
public class ShelfInventoryModel implements ShelfInventoryContract.Model{

    private Context mContext = null;
    public ShelfInventoryModel(Context context){mContext = context;}


    @Override
    public void requestShelf(String order, String station, int is_device, MyObserver<ShelfInventoryBean> observer) {
        // is_device is forwarded as an int flag alongside the order and station strings.
        RetrofitUtils.getApiUrl()
                .getShelfInfo(order,station,is_device)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    //货架盘点
    @Override
    public void requestShelfStay(Map<String,Object> map,MyObserver<LookShelfInventoryBean> observer) {
        RetrofitUtils.getApiUrl()
                .getInventoryList(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestShelfConfirm(String result,MyObserver<Object> observer) {
        // The inventory result is sent as one pre-built String. Any encoding of its contents is
        // done by the caller.
        RetrofitUtils.getApiUrl()
                .inventoryConfirm(result)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestUploadImage(Map<String, String> map, MultipartBody.Part stationPart, MyObserver<Object> observer) {
        // Built with NetType.OCR_SUBMIT rather than the default, so this multipart upload goes
        // through that client, not the one used by the other calls here.
        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT)
                .requestUploadImage(map, stationPart)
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
        // Unlike most submit calls, this one expects an ExWarehouseBean back for the caller to
        // read.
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
    public void requestScanOrder(Map<String, Object> map, MyObserver<ScanOrderResultBean> observer) {
        RetrofitUtils.getApiUrl()
                .getScanOrder(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCheckUserBlack(String phone, String station_id, MyObserver<CustomerBean> observer) {
        // Calls getDeliveryConf with the phone and station_id (a String here). The CustomerBean
        // reply is what the caller checks.
        RetrofitUtils.getApiUrl()
                .getDeliveryConf(phone,station_id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCheckOrderCollection(String order_num, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .checkOrderCollection(order_num)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void updatePhone(String car_number,String phone,int type,int surpass_pooling_time, MyObserver<Object> observer) {
        // The fourth argument is always sent as 0, so callers of this method cannot set it. Only
        // car_number, phone, type and surpass_pooling_time vary.
        RetrofitUtils.getApiUrl()
                .updatePhone( car_number,phone,type,0,surpass_pooling_time)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestOrderReturn(Map<String, Object> map, MyObserver<Object> observer) {
        // The map is passed through as built; this method adds no order fields.
        RetrofitUtils.getApiUrl()
                .orderReturn(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }


}
