/*
 * Sends station-management requests. These cover the subordinate overview, binding and unbinding
 * of child stations, payment QR codes, cashing and convert switches, and storage, send and history
 * statistics. Each method passes its arguments unchanged to one Retrofit call from
 * RetrofitUtils.getApiUrl, composes it with CommonSchedulers.io2Main on the stored context, and
 * subscribes the caller's observer, which receives the result or error. Only the context is kept,
 * so the calls need no order among themselves.
 */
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

public class MorePostModel implements MorePostContract.Model {
    /**
     * Set once by the constructor and passed to io2Main on every request.
     */
    private Context mContext = null;

    public MorePostModel(Context context) {
        mContext = context;
    }

    /**
     * The method name and the endpoint differ: the subordinate list comes from getPostOverview,
     * with the caller's map passed as is.
     */
    @Override
    public void requestSubordinateList(Map<String, Object> paramData, MyObserver<SubordinateBean> observer) {
        RetrofitUtils.getApiUrl()
                .getPostOverview(paramData)
                .compose(CommonSchedulers.<SubordinateBean>io2Main(mContext)).subscribe(observer);
    }

    /**
     * Pairs with requestUnBind. Both take the same childStationId and return no typed result.
     */
    @Override
    public void requestBind(int childStationId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .bindPost(childStationId)
                .compose(CommonSchedulers.<Object>io2Main(mContext)).subscribe(observer);
    }

    /**
     * History statistics come in two forms. This one uses getHistoryStat, and
     * requestHistoryStatisticsSendList uses getHistoryStatSend; both deliver
     * PostHistoryStatisticsBean.
     */
    @Override
    public void requestHistoryStatisticsList(Map<String, Object> data, MyObserver<PostHistoryStatisticsBean> observer) {
        RetrofitUtils.getApiUrl()
                .getHistoryStat(data)
                .compose(CommonSchedulers.<PostHistoryStatisticsBean>io2Main(mContext)).subscribe(observer);
    }

    @Override
    public void requestUnBind(int childStationId, MyObserver<Object> observer) {
        // Unbinding has its own unBind endpoint rather than reusing bindPost with a flag.
        RetrofitUtils.getApiUrl()
                .unBind(childStationId)
                .compose(CommonSchedulers.<Object>io2Main(mContext)).subscribe(observer);
    }

    /**
     * The map is passed through untouched, and the QR code data comes back to the observer as
     * QRCodePayBean.
     */
    @Override
    public void requestQRCode(Map<String, Object> paramData, MyObserver<QRCodePayBean> observer) {
        RetrofitUtils.getApiUrl()
                .getQRCode(paramData)
                .compose(CommonSchedulers.<QRCodePayBean>io2Main(mContext)).subscribe(observer);
    }

    /**
     * Opens cashing by stationId alone, while requestUpdateCashing takes canCashing before the
     * stationId.
     */
    @Override
    public void requestApplyOpenCashing(int stationId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .applyOpenCashing(stationId)
                .compose(CommonSchedulers.<Object>io2Main(mContext)).subscribe(observer);
    }

    /**
     * canCashing is forwarded as given; no range check happens here.
     */
    @Override
    public void requestUpdateCashing(int canCashing, int stationId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .updateCashing(canCashing, stationId)
                .compose(CommonSchedulers.<Object>io2Main(mContext)).subscribe(observer);
    }

    /**
     * Storage statistics come from getStationStorage as a list. requestStationSendList below
     * delivers the same list type from getStationSendList.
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
     * Keyed by stationId with canConvert passed through unchanged, the same shape as
     * requestUpdateCashing.
     */
    @Override
    public void requestUpdateConvert(int canConvert, int stationId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .updateConvert(canConvert, stationId)
                .compose(CommonSchedulers.<Object>io2Main(mContext)).subscribe(observer);
    }
}
