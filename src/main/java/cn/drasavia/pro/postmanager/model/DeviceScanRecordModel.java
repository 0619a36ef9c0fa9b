/*
 * Fetches two kinds of scan records, each filtered by a params map and delivered to the caller's
 * observer after the transformer built from the stored context.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.DeviceScanRecordContract;
import cn.drasavia.pro.postmanager.entity.DoorScanRecordBean;
import cn.drasavia.pro.postmanager.entity.OrderQueryListBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.Map;

public class DeviceScanRecordModel implements DeviceScanRecordContract.Model {

    private Context mContext = null;

    public DeviceScanRecordModel(Context context) {
        mContext = context;
    }

    @Override
    public void getDeviceScanRecordList(Map<String, Object> params, MyObserver<OrderQueryListBean> observer) {
        // Device scan records are parsed into OrderQueryListBean.
        RetrofitUtils.getApiUrl().getDeviceScanRecordList(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getDoorScanRecordList(Map<String, Object> params, MyObserver<DoorScanRecordBean> observer) {
        // Door scan records use their own endpoint and fill DoorScanRecordBean, though the params
        // map is passed the same way.
        RetrofitUtils.getApiUrl().getDoorScanRecordList(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }


}
