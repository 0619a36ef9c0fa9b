/*
 * Serves the notice centre. It fetches the notice list by parameter map and the unread count per
 * platform, and makes read, detail and delete calls keyed by notice id. Each method forwards its
 * arguments to one Retrofit call, composes it with CommonSchedulers.io2Main on the stored context,
 * and subscribes the caller's observer.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.NoticeCentreContract;
import cn.drasavia.pro.postmanager.entity.NoticeBean;
import cn.drasavia.pro.postmanager.entity.NoticeCentreBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.Map;

public class NoticeCentreModel implements NoticeCentreContract.Model {
    private Context mContext = null;

    public NoticeCentreModel(Context context) {
        mContext = context;
    }

    @Override
    public void requestNoticeList(Map<String, Object> params, MyObserver<NoticeCentreBean> observer) {
        RetrofitUtils.getApiUrl()
                .getNoticeCentreList(params)
                .compose(CommonSchedulers.<NoticeCentreBean>io2Main(mContext)).subscribe(observer);
    }

    /**
     * platform is forwarded as an int without a check. The count arrives as NoticeBean, the same
     * type that requestDetailsInfo delivers.
     */
    @Override
    public void requestUnreadNum(int platform, MyObserver<NoticeBean> observer) {
        RetrofitUtils.getApiUrl()
                .getUnreadNum(platform)
                .compose(CommonSchedulers.<NoticeBean>io2Main(mContext)).subscribe(observer);
    }

    /**
     * The id is passed to setRead as given.
     */
    @Override
    public void requestRead(int noticeId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .setRead(noticeId)
                .compose(CommonSchedulers.<Object>io2Main(mContext)).subscribe(observer);

    }

    @Override
    public void requestDetailsInfo(int noticeId, MyObserver<NoticeBean> observer) {
        RetrofitUtils.getApiUrl()
                .getNoticeDetailsInfo(noticeId)
                .compose(CommonSchedulers.<NoticeBean>io2Main(mContext)).subscribe(observer);
    }

    /**
     * The observer is typed Object here, as in requestRead, rather than a notice bean.
     */
    @Override
    public void requestDeleteNotice(int noticeId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .deleteNotice(noticeId)
                .compose(CommonSchedulers.<Object>io2Main(mContext)).subscribe(observer);
    }
}
