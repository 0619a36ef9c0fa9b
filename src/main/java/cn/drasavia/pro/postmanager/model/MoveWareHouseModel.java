/*
 * Handles moving orders between warehouses and the pickup codes involved. It queries an order by
 * express code, checks a pickup code for repeats, sets a code and performs the move. Each method
 * builds one Retrofit call, composes it with CommonSchedulers.io2Main on the stored context, and
 * subscribes the caller's observer. setPickUpCode and orderMove both deliver PickUpCodeInfoBean.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.MoveWareHouseContract;
import cn.drasavia.pro.postmanager.entity.CheckPickUpCodeBean;
import cn.drasavia.pro.postmanager.entity.OrderMoveQureyBean;
import cn.drasavia.pro.postmanager.entity.PickUpCodeInfoBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.Map;

public class MoveWareHouseModel implements MoveWareHouseContract.Model {
    /**
     * Set once by the constructor; each request hands it to io2Main.
     */
    private Context mContext = null;

    public MoveWareHouseModel(Context context) {
        this.mContext = context;
    }

    /**
     * codeInit is sent along with codeType and pickupCode, and none of them is checked or given a
     * default here.
     */
    @Override
    public void setPickUpCode(int codeType, String pickupCode, String codeInit, MyObserver<PickUpCodeInfoBean> observer) {
        RetrofitUtils.getApiUrl().setPickUpCode(codeType, pickupCode, codeInit)
                .compose(CommonSchedulers.<PickUpCodeInfoBean>io2Main(mContext)).subscribe(observer);
    }

    /**
     * expCode is sent as a string, while the other calls here take an int codeType.
     */
    @Override
    public void orderMoveQuery(String expCode, MyObserver<OrderMoveQureyBean> observer) {
        RetrofitUtils.getApiUrl().orderMoveQuery(expCode)
                .compose(CommonSchedulers.<OrderMoveQureyBean>io2Main(mContext)).subscribe(observer);
    }

    /**
     * Calls the checkPickUpCodeRepeat endpoint with the same codeType and pickupCode that
     * setPickUpCode takes.
     */
    @Override
    public void checkPickUpCode(int codeType, String pickupCode, MyObserver<CheckPickUpCodeBean> observer) {
        RetrofitUtils.getApiUrl().checkPickUpCodeRepeat(codeType, pickupCode)
                .compose(CommonSchedulers.<CheckPickUpCodeBean>io2Main(mContext)).subscribe(observer);
    }

    /**
     * The params map is forwarded as given, so it must already carry every field the move needs.
     */
    @Override
    public void orderMove(Map<String, Object> params, MyObserver<PickUpCodeInfoBean> observer) {
        RetrofitUtils.getApiUrl().orderMove(params)
                .compose(CommonSchedulers.<PickUpCodeInfoBean>io2Main(mContext)).subscribe(observer);
    }


}
