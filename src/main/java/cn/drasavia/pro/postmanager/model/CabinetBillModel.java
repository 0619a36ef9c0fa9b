/*
 * Sends the cabinet bill requests: listing bills, loading a bill's detail or the next detail, and
 * acting on an order (warehouse exit, move, return, confirm, phone change, cell opening, customer
 * configuration lookup). Each method forwards its arguments unchanged to an endpoint from
 * RetrofitUtils.getApiUrl(), composes CommonSchedulers.io2Main with the stored context, and
 * subscribes the caller's observer. Nothing is returned directly, and no session id is added by
 * this class.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.CabinetBillContract;
import cn.drasavia.pro.postmanager.entity.CabinetBillBean;
import cn.drasavia.pro.postmanager.entity.CustomerBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.Map;

public class CabinetBillModel implements CabinetBillContract.Model {

    private Context mContext = null;

    public CabinetBillModel(Context context) {
        this.mContext = context;
    }

    /**
     * The para map is sent as it is, so any filters must already be in it.
     */
    @Override
    public void getCabinetBillList(Map<String, Object> para, MyObserver<CabinetBillBean> observer) {
        RetrofitUtils.getApiUrl()
                .getCabinetBillList(para)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Both detail calls take the same kind of map and yield a CabinetBillDetail.
     * getCabinetBillDetailNext differs only in the endpoint it calls.
     */
    @Override
    public void getCabinetBillDetail(Map<String, Object> para, MyObserver<CabinetBillBean.CabinetBillDetail> observer) {
        RetrofitUtils.getApiUrl()
                .getCabinetBillDetail(para)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getCabinetBillDetailNext(Map<String, Object> para, MyObserver<CabinetBillBean.CabinetBillDetail> observer) {
        RetrofitUtils.getApiUrl()
                .getCabinetBillDetailNext(para)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * This and the following order actions reply with an untyped Object, so the observer gets no
     * typed fields.
     */
    @Override
    public void getExWarehouse(Map<String, Object> para, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .getExWarehouse(para)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The map goes to getMove unchanged.
     */
    @Override
    public void getMove(Map<String, Object> para, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .getMove(para)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The map is sent as-is. getConfirm takes the same form.
     */
    @Override
    public void getReturn(Map<String, Object> map, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .getReturn(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getConfirm(Map<String, Object> map, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .getConfirm(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The arguments go to updatePhone in this exact order: orderId, phone, userType, reSetFee,
     * reSetOpenCode. Keep the two orders in step when changing either signature.
     */
    @Override
    public void getUpdateTel(String orderId, String phone, int userType,int reSetFee, int reSetOpenCode, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .updatePhone(orderId, phone, userType,reSetFee,reSetOpenCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The map goes to openGrid. getAdminOpenCell below takes the same map but sends it to
     * adminOpenCell.
     */
    @Override
    public void getOpenCell(Map<String, Object> map, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .openGrid(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getAdminOpenCell(Map<String, Object> map, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .adminOpenCell(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Goes to the getDeliveryConf endpoint with orderId first and phone second. The observer
     * receives a CustomerBean.
     */
    @Override
    public void getCheckUserBlack(String orderId, String phone, MyObserver<CustomerBean> observer) {
        RetrofitUtils.getApiUrl()
                .getDeliveryConf(orderId, phone)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }


}
