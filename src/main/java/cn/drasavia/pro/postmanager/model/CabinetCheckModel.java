/*
 * Fetches the cabinet list. getCabinetList sends its map unchanged to the endpoint from
 * RetrofitUtils.getApiUrl(), composes CommonSchedulers.io2Main with the context given to the
 * constructor, and subscribes the observer, which receives a CabinetCheckBean.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.CabinetCheckContract;
import cn.drasavia.pro.postmanager.entity.CabinetCheckBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.Map;

public class CabinetCheckModel implements CabinetCheckContract.Model {

    private Context mContext = null;

    public CabinetCheckModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void getCabinetList(Map<String, Object> para, MyObserver<CabinetCheckBean> observer) {
        RetrofitUtils.getApiUrl()
                .getCabinetList(para)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }


}
