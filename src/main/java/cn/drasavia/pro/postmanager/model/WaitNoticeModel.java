package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.WaitNoticeContract;
import cn.drasavia.pro.postmanager.entity.ParcelManageBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

public class WaitNoticeModel implements WaitNoticeContract.Model {

    private Context mContext = null;

    public WaitNoticeModel(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * All five filters go out positionally. Day and the two date strings are not reconciled here,
     * so the caller decides which of them apply.
     */
    @Override
    public void waitNoticeList(int pageIndex, int pageSize, int day, String startDate, String endDate, MyObserver<ParcelManageBean> myObserver) {
        RetrofitUtils.getApiUrl()
                .waitNoticeList(pageIndex, pageSize, day,startDate,endDate)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * deliveryIds is one string, so several ids must be joined before this call.
     */
    @Override
    public void sendNotice(String deliveryIds, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl()
                .sendNotice(deliveryIds)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }
}
