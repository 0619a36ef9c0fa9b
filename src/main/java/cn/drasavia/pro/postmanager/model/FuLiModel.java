/*
 * Fetches the activity list as FuliBean items with one parameterless call, applies io2Main with
 * the stored context, and delivers the list to the caller's observer.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.FuLiContract;
import cn.drasavia.pro.postmanager.entity.FuliBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.List;

public class FuLiModel implements FuLiContract.Model {

    private Context mContext = null;

    public FuLiModel(Context context) {
        mContext = context;
    }

    @Override
    public void getActivityList(MyObserver<List<FuliBean>> observer) {
        // Nothing is cached, so each call subscribes to a new request.
        RetrofitUtils.getApiUrl().getActivityList().compose(
                CommonSchedulers.io2Main(mContext)
        ).subscribe(observer);
    }
}
