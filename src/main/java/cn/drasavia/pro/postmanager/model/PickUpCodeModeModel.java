/*
 * Sends the pickup-code settings requests: saving a code type, code and initial value, and
 * fetching the current maximum code for a type and initial value. Both calls go through the
 * default RetrofitUtils service, compose CommonSchedulers.io2Main with the stored context, and
 * deliver a PickUpCodeInfoBean to the caller's observer.
 */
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
    public void setPickUpCode(int codeType, String pickupCode, String codeInit, MyObserver<PickUpCodeInfoBean> observer) {
        RetrofitUtils.getApiUrl()
                .setPickUpCode(codeType,pickupCode,codeInit)
                .compose(CommonSchedulers.<PickUpCodeInfoBean>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Takes codeType and codeInit only, the same pair that setPickUpCode sends alongside the code
     * itself.
     */
    @Override
    public void getMaxCode(int codeType, String codeInit, MyObserver<PickUpCodeInfoBean> observer) {
        RetrofitUtils.getApiUrl()
                .getMaxCode(codeType,codeInit)
                .compose(CommonSchedulers.<PickUpCodeInfoBean>io2Main(mContext))
                .subscribe(observer);
    }
}
