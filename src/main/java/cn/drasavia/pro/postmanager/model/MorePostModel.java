package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.MorePostContract;
import cn.drasavia.pro.postmanager.entity.PostDataStatisticsBean;
import cn.drasavia.pro.postmanager.entity.PostHistoryStatisticsBean;
import cn.drasavia.pro.postmanager.entity.QRCodePayBean;
import cn.drasavia.pro.postmanager.entity.SubordinateBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

/**
 * Model behind the multi-post contract. Each method issues exactly one request and forwards its
 * arguments unchanged.
 */
public class MorePostModel implements MorePostContract.Model {
    private Context mContext = null;

    public MorePostModel(Context context) {
        mContext = context;
    }

    /**
     * Despite its name, this method calls the getPostOverview endpoint and returns a
     * SubordinateBean.
     */
    @Override
    public void requestSubordinateList(Map<String, Object> paramData, MyObserver<SubordinateBean> observer) {
        RetrofitUtils.getApiUrl()
                .getPostOverview(paramData)
                .compose(CommonSchedulers.<SubordinateBean>io2Main(mContext)).subscribe(observer);
    }

    /**
     * Pairs with requestUnBind. Both take the same postId and return no typed result.
     */
    @Override
    public void requestBind(int postId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .bindPost(postId)
                .compose(CommonSchedulers.<Object>io2Main(mContext)).subscribe(observer);
    }

    /**
     * Fetches stored history. requestHistoryStatisticsSendList returns the same
     * PostHistoryStatisticsBean for the send side.
     */
    @Override
    public void requestHistoryStatisticsList(Map<String, Object> data, MyObserver<PostHistoryStatisticsBean> observer) {
        RetrofitUtils.getApiUrl()
                .getHistoryStat(data)
                .compose(CommonSchedulers.<PostHistoryStatisticsBean>io2Main(mContext)).subscribe(observer);
    }

    @Override
    public void requestUnBind(int postId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .unBind(postId)
                .compose(CommonSchedulers.<Object>io2Main(mContext)).subscribe(observer);
    }

    @Override
    public void requestQRCode(Map<String, Object> paramData, MyObserver<QRCodePayBean> observer) {
        RetrofitUtils.getApiUrl()
                .getQRCode(paramData)
                .compose(CommonSchedulers.<QRCodePayBean>io2Main(mContext)).subscribe(observer);
    }

    /**
     * Opens cashing by postId, while requestUpdateCashing is keyed by perId instead, so the two
     * ids must not be swapped.
     */
    @Override
    public void requestApplyOpenCashing(int postId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .applyOpenCashing(postId)
                .compose(CommonSchedulers.<Object>io2Main(mContext)).subscribe(observer);
    }

    /**
     * status is forwarded as given; no range check happens here.
     */
    @Override
    public void requestUpdateCashing(int perId, int status, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .updateCashing(perId, status)
                .compose(CommonSchedulers.<Object>io2Main(mContext)).subscribe(observer);
    }

    /**
     * Returns a list of PostDataStatisticsBean, the same type as requestStationSendList; only the
     * endpoint differs.
     */
    @Override
    public void requestDataStatisticsList(Map<String, Object> data, MyObserver<List<PostDataStatisticsBean>> observer) {
        RetrofitUtils.getApiUrl()
                .getStationStorage(data)
                .compose(CommonSchedulers.<List<PostDataStatisticsBean>>io2Main(mContext)).subscribe(observer);

    }

    @Override
    public void requestStationSendList(Map<String, Object> data, MyObserver<List<PostDataStatisticsBean>> observer) {
        RetrofitUtils.getApiUrl()
                .getStationSendList(data)
                .compose(CommonSchedulers.<List<PostDataStatisticsBean>>io2Main(mContext)).subscribe(observer);
    }

    @Override
    public void requestHistoryStatisticsSendList(Map<String, Object> data, MyObserver<PostHistoryStatisticsBean> observer) {
        RetrofitUtils.getApiUrl()
                .getHistoryStatSend(data)
                .compose(CommonSchedulers.<PostHistoryStatisticsBean>io2Main(mContext)).subscribe(observer);
    }

    /**
     * Keyed by postId with a status passed through unchanged, the same shape as
     * requestUpdateCashing.
     */
    @Override
    public void requestUpdateConvert(int postId, int status, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .updateConvert(postId, status)
                .compose(CommonSchedulers.<Object>io2Main(mContext)).subscribe(observer);
    }
}
