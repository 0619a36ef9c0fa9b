package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.NoticeFailContract;
import cn.drasavia.pro.postmanager.entity.BeDetainedBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.Map;

/**
 * Model behind the failed-notice contract.
 */
public class NoticeFailModel implements NoticeFailContract.Model {
    private Context mContext = null;

    public NoticeFailModel(Context context) {
        mContext = context;
    }

    /**
     * The map is forwarded unchanged and the result arrives as a BeDetainedBean.
     */
    @Override
    public void requestOrderNoticeFailList(Map<String, Object> paramData, MyObserver<BeDetainedBean> observer) {
        RetrofitUtils.getApiUrl()
                .getNoticeErrorList(paramData)
                .compose(CommonSchedulers.<BeDetainedBean>io2Main(mContext)).subscribe(observer);
    }

    /**
     * The retry is keyed by the parent order number string, not by an item in the list.
     */
    @Override
    public void requestRetryNotification(String parentOrderNo, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .retryNotification(parentOrderNo)
                .compose(CommonSchedulers.<Object>io2Main(mContext)).subscribe(observer);

    }
}
