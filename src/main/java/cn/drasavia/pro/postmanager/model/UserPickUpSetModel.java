/*
 * Reads and writes one pick-up setting status: the getter takes no arguments and yields a
 * UserPickUpSetBean, while the setter sends an int status and yields an untyped Object. Both
 * compose the call with CommonSchedulers.io2Main using the stored Context and report only through
 * the caller's observer.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.UserPickUpSetContract;
import cn.drasavia.pro.postmanager.entity.UserPickUpSetBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

public class UserPickUpSetModel implements UserPickUpSetContract.Model {
    private Context mContext = null;

    public UserPickUpSetModel(Context context) {
        mContext = context;
    }

    @Override
    public void getUserPickUpSetStatus(MyObserver<UserPickUpSetBean> myObserver) {
        RetrofitUtils.getApiUrl()
                .getUserPickUpSetStatus()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * The status int is not range-checked here.
     */
    @Override
    public void setUserPickUpSetStatus(int status, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl()
                .setUserPickUpSetStatus(status)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }
}
