/*
 * Wraps the phone-check network calls. They load unchecked and other orders for a day and courier,
 * mark an order as inventory, and confirm a phone or temporary phone for an order. They also fetch
 * courier lists, privacy settings and the delivery configuration for an order and phone. Each
 * method gets the default service from RetrofitUtils, calls one endpoint with its arguments
 * unchanged, composes CommonSchedulers.io2Main with the stored context and subscribes the caller's
 * observer. The only state is that context, set in the constructor.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.PhoneCheckContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.CustomerBean;
import cn.drasavia.pro.postmanager.entity.PrivacyConfigBean;
import cn.drasavia.pro.postmanager.entity.UnCheckOrderBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.List;

public class PhoneCheckModel implements PhoneCheckContract.Model {

    /**
     * Context passed to io2Main on every call.
     */
    private Context mContext = null;

    public PhoneCheckModel(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * selectDay and expressId are forwarded as ints without range checks; getOtherCheckOrder sends
     * the same pair plus an orderId.
     */
    @Override
    public void getUncheckOrder(int selectDay, int expressId, MyObserver<UnCheckOrderBean> observer) {
        RetrofitUtils.getApiUrl()
                .getUncheckOrder(selectDay,expressId)
                .compose(CommonSchedulers.<UnCheckOrderBean>io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void phoneCheckSetInventory(String orderId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .phoneCheckSetInventory(orderId)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Despite the method name, this requests getDeliveryConf with the order id and phone. The
     * caller receives the CustomerBean that comes back.
     */
    @Override
    public void checkUserBlack(String orderId, String phone, MyObserver<CustomerBean> observer) {
        RetrofitUtils.getApiUrl()
                .getDeliveryConf(orderId,phone)
                .compose(CommonSchedulers.<CustomerBean>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The orderId string is passed through unchanged with the phone. No splitting or validation
     * happens here.
     */
    @Override
    public void phoneCheckConfirm(String orderId, String phone, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .phoneCheckConfirm(orderId,phone)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Only selectDay is sent. The reply is a List of CourierCompanyBean, with io2Main's type
     * inferred rather than written.
     */
    @Override
    public void checkPhoneExpressList(int selectDay, MyObserver<List<CourierCompanyBean>> observer) {
        RetrofitUtils.getApiUrl()
                .checkPhoneExpressList(selectDay)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Takes the same day and courier as getUncheckOrder plus an orderId string, and returns the
     * same UnCheckOrderBean shape.
     */
    @Override
    public void getOtherCheckOrder(int selectDay, int expressId, String orderId, MyObserver<UnCheckOrderBean> observer) {
        RetrofitUtils.getApiUrl()
                .getOtherCheckOrder(selectDay,expressId,orderId)
                .compose(CommonSchedulers.<UnCheckOrderBean>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * No arguments are sent from here; only the observer is supplied.
     */
    @Override
    public void getPrivacyConf(MyObserver<PrivacyConfigBean> observer) {
        RetrofitUtils.getApiUrl()
                .getPrivacyConf()
                .compose(CommonSchedulers.<PrivacyConfigBean>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * This forwards to temporarilyPhone. orderId is sent as one string, exactly as the caller
     * gives it.
     */
    @Override
    public void temporarilyPhoneConfirm(String orderId, String phone, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .temporarilyPhone(orderId,phone)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }
}
