/*
 * Sends the detained-order requests. Each method calls the matching endpoint on
 * RetrofitUtils.getApiUrl(), applies the transformer from CommonSchedulers.io2Main built with the
 * stored context, and subscribes the caller's observer. The methods return nothing, so results
 * reach callers only through that observer.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.BeDetainedContract;
import cn.drasavia.pro.postmanager.entity.BeDetainedBean;
import cn.drasavia.pro.postmanager.entity.ExWarehouseBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.Map;

public class BeDetainedModel implements BeDetainedContract.Model {
    private Context mContext=null;
    public BeDetainedModel(Context context){
        this.mContext=context;
    }

    /**
     * The params map goes to getOrderDelayList unchanged, and the observer receives a
     * BeDetainedBean.
     */
    @Override
    public void requestOrderDelay(Map<String, Object> params, MyObserver<BeDetainedBean> observer) {
        RetrofitUtils.getApiUrl()
                .getOrderDelayList(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Takes only the order ids. Retry notification and sign-in share this one-argument form.
     */
    @Override
    public void requestRetryNotification(String orderIds, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .retryNotification(orderIds)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * orderIdList is a single String, not a list, and it is passed to signIn as it is.
     */
    @Override
    public void requestSignIn(String orderIdList, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .signIn(orderIdList)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The dispatch-out params are sent unchanged, and the reply is typed as an ExWarehouseBean
     * rather than the untyped Object of the retry and sign-in calls.
     */
    @Override
    public void requestSubmitDispatchOut(Map<String, Object> params, MyObserver<ExWarehouseBean> observer) {
        RetrofitUtils.getApiUrl()
                .submitDispatchOut(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }
}
