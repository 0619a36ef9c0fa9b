/*
 * Lists partitions in plain and edit form, and adds and deletes them, through four Retrofit calls.
 * Each call passes its arguments to one API method, runs it through io2Main with the stored
 * context, and reports to the caller's observer. Both list calls return List<HjPartitionBean>,
 * while add and delete give Object.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.HjPartitionContract;
import cn.drasavia.pro.postmanager.entity.HjPartitionBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

public class HjPartitionModel implements HjPartitionContract.Model {

    private Context mContext = null;

    public HjPartitionModel(Context context) {
        mContext = context;
    }
    @Override
    public void getHjPartitionList(Map<String,Object> params, MyObserver<List<HjPartitionBean>> observer) {
        RetrofitUtils.getApiUrl().getHjPartitionList(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getHjPartitionListByEdit(Map<String, Object> params, MyObserver<List<HjPartitionBean>> observer) {
        // Differs from getHjPartitionList only in calling getHjPartitionListByEdit. The params map
        // is forwarded unchanged.
        RetrofitUtils.getApiUrl().getHjPartitionListByEdit(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void delHjPartition(int id,MyObserver<Object> observer) {
        // Takes just the numeric id, not a map as the add call does.
        RetrofitUtils.getApiUrl().delHjPartition(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void addHjPartition(Map<String, Object> params, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().addHjPartition(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

}
