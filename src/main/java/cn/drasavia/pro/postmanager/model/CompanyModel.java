/*
 * Fetches courier company lists from several endpoints, all delivered as lists of
 * CourierCompanyBean. Each method builds its call from the given arguments, composes the
 * transformer built from the stored context and subscribes the observer; the context is the only
 * shared state.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.CompanyContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

public class CompanyModel implements CompanyContract.Model {

    /**
     * Set by the constructor and passed to io2Main for every request.
     */
    private Context mContext = null;

    public CompanyModel(Context context) {
        mContext = context;
    }

    @Override
    public void getCompany(MyObserver<List<CourierCompanyBean>> observer) {
        // Takes no arguments, so the caller cannot filter this list; fetchExpressList takes a
        // params map instead.
        RetrofitUtils.getApiUrl().getCompanyList()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * type is passed through as an int; which companies come back depends on it.
     */
    @Override
    public void getCooperationCompany(int type, MyObserver<List<CourierCompanyBean>> observer) {
        RetrofitUtils.getApiUrl().getCooperationCompany(type)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    //查询所有通用快递公司
    @Override
    public void fetchExpressList(Map<String, Object>  params, MyObserver<List<CourierCompanyBean>> observer) {
        // Any filter or paging keys in params are sent as given.
        RetrofitUtils.getApiUrl().fetchExpressList(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getDataButtCompany(MyObserver<List<CourierCompanyBean>> observer) {
        // Also argument-free, but calls a different endpoint from getCompany while using the same
        // result type.
        RetrofitUtils.getApiUrl().getDataButtCompany()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * bindId comes before courierId; both are ints, so swapping them still compiles.
     */
    @Override
    public void getSettingExpressList(int bindId, int courierId, MyObserver<List<CourierCompanyBean>> observer) {
        RetrofitUtils.getApiUrl().getSettingExpressList(bindId ,courierId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

}
