/*
 * Lists parcels waiting for notice and sends notices for them; each call is built on the API from
 * RetrofitUtils.getApiUrl(), composed with CommonSchedulers.io2Main using the stored Context and
 * subscribed by the caller's observer. Paging and the time window are entirely the caller's
 * choice, and this class keeps no page counter between calls.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.WaitNoticeContract;
import cn.drasavia.pro.postmanager.entity.ParcelManageBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

public class WaitNoticeModel implements WaitNoticeContract.Model {

    /**
     * Passed to io2Main on both requests.
     */
    private Context mContext = null;

    public WaitNoticeModel(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * All five values go out positionally.
     */
    @Override
    public void waitNoticeList(int expressId, int pageIndex, int pageSize, String startTime, String endTime, MyObserver<ParcelManageBean> myObserver) {
        RetrofitUtils.getApiUrl()
                .waitNoticeList(expressId, pageIndex, pageSize,startTime,endTime)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * orderIds is one string, so several ids must be joined before this call.
     */
    @Override
    public void sendNotice(String orderIds, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl()
                .sendNotice(orderIds)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }
}
