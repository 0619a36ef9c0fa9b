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

/**
 * Model behind the move-warehouse contract. Each method sends one request and forwards its
 * arguments unchanged.
 */
public class MoveWareHouseModel implements MoveWareHouseContract.Model {
    private Context mContext = null;

    public MoveWareHouseModel(Context context) {
        this.mContext = context;
    }

    /**
     * Returns PickUpCodeInfoBean, the same type as orderMove, so both results can feed the same
     * handling.
     */
    @Override
    public void setPickUpCode(int moveId, String pickUpCode, String expirationTime, MyObserver<PickUpCodeInfoBean> observer) {
        RetrofitUtils.getApiUrl().setPickUpCode(moveId, pickUpCode, expirationTime)
                .compose(CommonSchedulers.<PickUpCodeInfoBean>io2Main(mContext)).subscribe(observer);
    }

    /**
     * indoorId is sent as a string, while the other calls here are keyed by an int moveId.
     */
    @Override
    public void orderMoveQuery(String indoorId, MyObserver<OrderMoveQureyBean> observer) {
        RetrofitUtils.getApiUrl().orderMoveQuery(indoorId)
                .compose(CommonSchedulers.<OrderMoveQureyBean>io2Main(mContext)).subscribe(observer);
    }

    /**
     * Calls the checkPickUpCodeRepeat endpoint with the same moveId and code that setPickUpCode
     * takes.
     */
    @Override
    public void checkPickUpCode(int moveId, String pickUpCode, MyObserver<CheckPickUpCodeBean> observer) {
        RetrofitUtils.getApiUrl().checkPickUpCodeRepeat(moveId, pickUpCode)
                .compose(CommonSchedulers.<CheckPickUpCodeBean>io2Main(mContext)).subscribe(observer);
    }

    @Override
    public void orderMove(Map<String, Object> paramData, MyObserver<PickUpCodeInfoBean> observer) {
        RetrofitUtils.getApiUrl().orderMove(paramData)
                .compose(CommonSchedulers.<PickUpCodeInfoBean>io2Main(mContext)).subscribe(observer);
    }


}
