/*
 * Asks the server about an upgrade by sending the current versionCode and appType, with the
 * CheckUpgradeBean answer delivered to the caller's observer after CommonSchedulers.io2Main is
 * applied with the stored Context.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.UpdataContract;
import cn.drasavia.pro.postmanager.entity.CheckUpgradeBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

public class UpdataModel implements UpdataContract.Model {
    private Context mContext = null;

    public UpdataModel(Context context) {
        mContext = context;
    }

    @Override
    public void checkVersion(int versionCode, int appType, MyObserver<CheckUpgradeBean> myObserver) {
        RetrofitUtils.getApiUrl()
                .getCheckUpgrade(versionCode, appType)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }
}
