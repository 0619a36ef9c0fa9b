/*
 * Lists, deletes and adds customer records through the shared API. Each method forwards its
 * arguments unchanged, composes the transformer built from the stored context and subscribes the
 * observer.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.CustomerManageContract;
import cn.drasavia.pro.postmanager.entity.CustomerManageBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.Map;

public class CustomerManageModel implements CustomerManageContract.Model {

    private Context mContext = null;

    public CustomerManageModel(Context context) {
        mContext = context;
    }

    @Override
    public void requestCustomerManage(Map<String, Object> params, MyObserver<CustomerManageBean> observer) {
        // The page of records matching params arrives as one CustomerManageBean.
        RetrofitUtils.getApiUrl().getCustomerManageList(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Deletes by id as a string, with no check on this side.
     */
    @Override
    public void requestDeleteCustomerManage(String id,MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().deleteCustomerManage(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestAddCustomerManage(Map<String, Object> params, MyObserver<Object> observer) {
        // New record fields go in the params map; the observer only sees success or failure.
        RetrofitUtils.getApiUrl().addCustomerManage(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }


}
