package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.PickUpCodeModeContract;
import cn.drasavia.pro.postmanager.entity.PickUpCodeInfoBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

public class PickUpCodeModeModel implements PickUpCodeModeContract.Model {

    private Context mContext = null;

    public PickUpCodeModeModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void setPickUpCode(int stationId, String codeId, String batchId, MyObserver<PickUpCodeInfoBean> observer) {
        RetrofitUtils.getApiUrl()
                .setPickUpCode(stationId,codeId,batchId)
                .compose(CommonSchedulers.<PickUpCodeInfoBean>io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getMaxCode(int stationId, String codeId, MyObserver<PickUpCodeInfoBean> observer) {
        RetrofitUtils.getApiUrl()
                .getMaxCode(stationId,codeId)
                .compose(CommonSchedulers.<PickUpCodeInfoBean>io2Main(mContext))
                .subscribe(observer);
    }
}
