/*
 * Gathers the data a home screen loads: the order overview for a chosen day, the partition list,
 * notices, send counts and permission, an identity check, account info, an unpaid check, adverts,
 * a menu flag, an amount total and shop status. Every method makes one Retrofit call with its
 * arguments, composes io2Main with the stored context and subscribes the caller's observer. The
 * calls are therefore independent and can run in any order or side by side. Three of them answer
 * with HomeOverview: requestHomeOrderOverview, requestSendNum and requestCheckUnpaid.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.HomeContract;
import cn.drasavia.pro.postmanager.entity.AccountInfoBean;
import cn.drasavia.pro.postmanager.entity.AdvertInfoBean;
import cn.drasavia.pro.postmanager.entity.HjPartitionBean;
import cn.drasavia.pro.postmanager.entity.HomeOverview;
import cn.drasavia.pro.postmanager.entity.IDCardBean;
import cn.drasavia.pro.postmanager.entity.MtStatusBean;
import cn.drasavia.pro.postmanager.entity.NoticeBean;
import cn.drasavia.pro.postmanager.entity.ShopDeatilBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

public class HomeModel implements HomeContract.Model {
    private Context mContext = null;

    public HomeModel(Context context) {
        mContext = context;
    }

    /**
     * The selected day is sent as a plain int.
     */
    @Override
    public void requestHomeOrderOverview(int selectDay, MyObserver<HomeOverview> observer) {
        RetrofitUtils.getApiUrl().getHomeData(selectDay)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getHjPartitionList(Map<String, Object> m,MyObserver<List<HjPartitionBean>> observer) {
        // Makes the same getHjPartitionList call as HjPartitionModel, so both models get the same
        // list for the same map.
        RetrofitUtils.getApiUrl().getHjPartitionList(m)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Both values pass straight through, and no bounds are checked here.
     */
    @Override
    public void requestNoticeList(int platform, int num, MyObserver<List<NoticeBean>> observer) {
        RetrofitUtils.getApiUrl().getNoticeList(platform, num)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestSendNum(MyObserver<HomeOverview> observer) {
        // Takes no arguments, but shares the HomeOverview result type with the day overview.
        RetrofitUtils.getApiUrl().getSendNum()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestUserIsAllowSend(MyObserver<Map> observer) {
        // The reply is a raw Map, so callers read its entries by key, with no typed bean.
        RetrofitUtils.getApiUrl().getUserIsAllowSend()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCheckAuth(MyObserver<IDCardBean> observer) {
        // Uses IDCardBean, the same type InformationModel.requestIdCard gets from getIdCard.
        RetrofitUtils.getApiUrl().checkAuth()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);

    }

    @Override
    public void requestAccountInfo(MyObserver<AccountInfoBean> observer) {
        // Identical to InformationModel.requestAccountInfo: the same getAccountInfo call and the
        // same AccountInfoBean result.
        RetrofitUtils.getApiUrl().getAccountInfo()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCheckUnpaid(MyObserver<HomeOverview> observer) {
        RetrofitUtils.getApiUrl().checkUnpaid()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getAdvertInfo(int position, MyObserver<List<AdvertInfoBean>> observer) {
        // position is passed to getAdvertInfo as is, and the result is a list of AdvertInfoBean.
        RetrofitUtils.getApiUrl().getAdvertInfo(position)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getIsShowMenu(MyObserver<MtStatusBean> observer) {
        RetrofitUtils.getApiUrl().getIsShowMenu()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getJlAllAmount(MyObserver<Integer> observer) {
        // Answers with a boxed Integer rather than a bean.
        RetrofitUtils.getApiUrl().getJlAllAmount()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getShopStatus(MyObserver<ShopDeatilBean> observer) {
        RetrofitUtils.getApiUrl().getShopStatus()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }
}
