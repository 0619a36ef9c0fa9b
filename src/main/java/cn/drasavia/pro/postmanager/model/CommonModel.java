/*
 * Sends one cancel request for an order through the shared API and reports the outcome to the
 * caller's observer after the context-built transformer.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.CommonContract;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

/**
 * Holds only the context; its one request sends orderId as a string, unchanged.
 */
public class CommonModel implements CommonContract.Model {

    /**
     * Only consumed to build the transformer in requestCancelReturnWithdraw.
     */
    private Context mContext = null;

    public CommonModel(Context context) {
        mContext = context;
    }

    @Override
    public void requestCancelReturnWithdraw(String orderId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().setCancelReturnWithdraw(orderId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

}
