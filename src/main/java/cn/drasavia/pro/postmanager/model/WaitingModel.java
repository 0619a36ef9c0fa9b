/*
 * Handles failed uploads, covering listing, deleting, resetting and counting a batch, each by
 * forwarding the caller's parameter map unchanged to the matching API call, composing it with
 * CommonSchedulers.io2Main using the stored Context and subscribing the caller's observer. The
 * keys each map needs are neither set nor checked here, so the caller builds them.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.WaitingContract;
import cn.drasavia.pro.postmanager.entity.BeDetainedBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.Map;

public class WaitingModel implements WaitingContract.Model {
    private Context mContext = null;

    public WaitingModel(Context context) {
        mContext = context;
    }

    @Override
    public void requestUploadFailList(Map<String, Object> params, MyObserver<BeDetainedBean> myObserver) {
        RetrofitUtils.getApiUrl()
                .getUploadFailList(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * Delete, reset and the batch count all yield an untyped Object rather than a bean, so the
     * caller reads any result from it directly; an empty map is sent as is.
     */
    @Override
    public void requestUploadFailDelete(Map<String, Object> params, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl()
                .deleteUploadFail(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void requestUploadFailReset(Map<String, Object> params, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl()
                .resetUploadFail(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void requestBatchDisposeCount(Map<String, Object> params, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl()
                .getBatchDisposeCount(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }
}
