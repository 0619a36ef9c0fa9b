/*
 * Handles cabinet cost records: listing them, loading one detail, adding and updating. Each method
 * passes its map unchanged to the matching endpoint, composes CommonSchedulers.io2Main with the
 * stored context, and subscribes the observer, so results arrive only there.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.CabinetCostContract;
import cn.drasavia.pro.postmanager.entity.CabinetCostBean;
import cn.drasavia.pro.postmanager.entity.CabinetCostDetailBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

public class CabinetCostModel implements CabinetCostContract.Model {

    private Context mContext = null;

    public CabinetCostModel(Context context) {
        this.mContext = context;
    }


    /**
     * The observer receives a list of CabinetCostBean.
     */
    @Override
    public void getCabinetCostList(Map<String, Object> map, MyObserver<List<CabinetCostBean>> observer) {
        RetrofitUtils.getApiUrl()
                .getCabinetCostList(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The map is the only input, so any id must be put in it. The request goes to
     * getCabinetCostDetail.
     */
    @Override
    public void getCostDetailById(Map<String, Object> map, MyObserver<CabinetCostDetailBean> observer) {
        RetrofitUtils.getApiUrl()
                .getCabinetCostDetail(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Add and update both reply with an untyped Object and differ only in their endpoint,
     * addCabinetCostDetail or updateCabinetCostDetail.
     */
    @Override
    public void addCostDetail(Map<String, Object> map, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .addCabinetCostDetail(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void updateCostDetail(Map<String, Object> map, MyObserver<Object> observer) {

        RetrofitUtils.getApiUrl()
                .updateCabinetCostDetail(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

}
