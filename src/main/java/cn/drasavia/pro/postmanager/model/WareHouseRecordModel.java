/*
 * Fetches delivery records and delivery fee records, each from a caller-built map forwarded
 * unchanged to its API call, composed with CommonSchedulers.io2Main using the stored Context and
 * delivered to the caller's observer.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.WareHouseRecordContract;
import cn.drasavia.pro.postmanager.entity.WareHouseRecordBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.Map;

public class WareHouseRecordModel implements WareHouseRecordContract.Model {
    private Context mContext = null;

    public WareHouseRecordModel(Context context) {
        mContext = context;
    }

    @Override
    public void getDeliveryRecord(Map<String, Object> map, MyObserver<WareHouseRecordBean> myObserver) {
        RetrofitUtils.getApiUrl()
                .getDeliveryRecord(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * Yields the same WareHouseRecordBean type as getDeliveryRecord, so the caller parses both
     * alike; only the endpoint differs.
     */
    @Override
    public void getDeliveryFeeRecord(Map<String, Object> map, MyObserver<WareHouseRecordBean> myObserver) {
        RetrofitUtils.getApiUrl()
                .getDeliveryFeeRecord(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }
}
