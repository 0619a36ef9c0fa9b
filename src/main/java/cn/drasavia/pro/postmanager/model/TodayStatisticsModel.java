/*
 * Fetches statistics for the today screen: both methods build a call on the API from
 * RetrofitUtils.getApiUrl(), compose it with CommonSchedulers.io2Main using the stored Context and
 * deliver a DataStatisticsBean to the caller's observer.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.contract.TodayStatisticsContract;
import cn.drasavia.pro.postmanager.entity.DataStatisticsBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

public class TodayStatisticsModel implements TodayStatisticsContract.Model {

    private Context mContext = null;

    public TodayStatisticsModel(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The page is fixed at 1 and the size at Constants.PAGE_SIZE, so only the first page for the
     * given type can be fetched through this method.
     */
    @Override
    public void getStatistics(int type, MyObserver<DataStatisticsBean> myObserver) {
        RetrofitUtils.getApiUrl()
                .getStatisticsInfo(type,1,Constants.PAGE_SIZE).compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * Sent with only the caller's selectDay value.
     */
    @Override
    public void getTodayInventory(int selectDay, MyObserver<DataStatisticsBean> myObserver) {
        RetrofitUtils.getApiUrl()
                .getTodayInventory(selectDay).compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

}
