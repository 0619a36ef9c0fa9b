/*
 * Fetches statistics and order lists in two pairs. In each pair a summary call delivers
 * PYStatisticsBean and a list call delivers MTOrderBean. Every method passes the caller's
 * parameter map unchanged to the matching Retrofit call, composes it with CommonSchedulers.io2Main
 * on the stored context, and subscribes the given observer.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.MTStatisticsContract;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.entity.MTOrderBean;
import cn.drasavia.pro.postmanager.entity.PYStatisticsBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import java.util.Map;

public class MTStatisticsModel implements MTStatisticsContract.Model {
    private Context mContext = null;
    LoginUserBean.StationRoleBean loginUserBean = null;


    public MTStatisticsModel(Context context) {
        mContext = context;
        loginUserBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
    }

    /**
     * Nothing is added to or checked in the map, so its keys and values must already match what
     * the server expects.
     */
    @Override
    public void getStatisticsList(Map<String, Object> paramData, MyObserver<PYStatisticsBean> observer) {
        RetrofitUtils.getApiUrl()
                .getStatisticsList(paramData)
                .compose(CommonSchedulers.<PYStatisticsBean>io2Main(mContext)).subscribe(observer);
    }

    @Override
    public void getPaiYangList(Map<String, Object> paramData, MyObserver<MTOrderBean> observer) {
        RetrofitUtils.getApiUrl()
                .getPaiYangList(paramData)
                .compose(CommonSchedulers.<MTOrderBean>io2Main(mContext)).subscribe(observer);
    }

    /**
     * Delivers the same PYStatisticsBean type as getStatisticsList, but from the getOrderStatList
     * endpoint.
     */
    @Override
    public void getOrderStatList(Map<String, Object> paramData, MyObserver<PYStatisticsBean> observer) {
        RetrofitUtils.getApiUrl()
                .getOrderStatList(paramData)
                .compose(CommonSchedulers.<PYStatisticsBean>io2Main(mContext)).subscribe(observer);
    }

    /**
     * Delivers the same MTOrderBean type as getPaiYangList, from the getGoodsOrderList endpoint.
     */
    @Override
    public void getGoodsOrderList(Map<String, Object> paramData, MyObserver<MTOrderBean> observer) {
        RetrofitUtils.getApiUrl()
                .getGoodsOrderList(paramData)
                .compose(CommonSchedulers.<MTOrderBean>io2Main(mContext)).subscribe(observer);
    }

}
