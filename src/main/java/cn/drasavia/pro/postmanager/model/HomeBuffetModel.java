/*
 * Fetches the buffet home overview with one parameterless getHomeBuffetData call, applies io2Main
 * with the stored context, and delivers a HomeBuffetOverview to the caller's observer.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.HomeBuffetContract;
import cn.drasavia.pro.postmanager.entity.HomeBuffetOverview;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

public class HomeBuffetModel implements HomeBuffetContract.Model {
    /**
     * Set by the constructor and used only as the io2Main argument.
     */
    private Context mContext = null;

    public HomeBuffetModel(Context context) {
        mContext = context;
    }

    @Override
    public void getBuffetDailyData(MyObserver<HomeBuffetOverview> observer) {
        RetrofitUtils.getApiUrl().getHomeBuffetData()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }
}
