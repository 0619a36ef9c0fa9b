/*
 * Lists orders whose notification failed and retries notification for chosen orders. Both methods
 * forward their arguments to a Retrofit call, compose it with CommonSchedulers.io2Main on the
 * stored context, and subscribe the caller's observer.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.NoticeFailContract;
import cn.drasavia.pro.postmanager.entity.BeDetainedBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.Map;

public class NoticeFailModel implements NoticeFailContract.Model {
    private Context mContext = null;

    public NoticeFailModel(Context context) {
        mContext = context;
    }

    /**
     * The failure list comes from the getNoticeErrorList endpoint as BeDetainedBean, with the map
     * passed through unchanged.
     */
    @Override
    public void requestOrderNoticeFailList(Map<String, Object> params, MyObserver<BeDetainedBean> observer) {
        RetrofitUtils.getApiUrl()
                .getNoticeErrorList(params)
                .compose(CommonSchedulers.<BeDetainedBean>io2Main(mContext)).subscribe(observer);
    }

    /**
     * The retry is keyed by the orderIds string.
     */
    @Override
    public void requestRetryNotification(String orderIds, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .retryNotification(orderIds)
                .compose(CommonSchedulers.<Object>io2Main(mContext)).subscribe(observer);

    }
}
