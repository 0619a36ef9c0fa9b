/*
 * Sends feedback, and lists, deletes and reads feedback history, through the Retrofit API. The
 * constructor reads the saved login user once. Only sendData uses it, passing its sessionId as the
 * first argument to the OCR_SUBMIT client's sendFeedBack. The other three calls use the default
 * client, and each result goes to the caller's observer.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.FeedBackContract;
import cn.drasavia.pro.postmanager.entity.FeedBackDetailBean;
import cn.drasavia.pro.postmanager.entity.FeedBackHistoyBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.enums.NetType;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class FeedBackModel implements FeedBackContract.Model {


    private Context mContext = null;

    /**
     * Loaded from SPUtil under key_login_user at construction and cast to StationRoleBean. A login
     * saved later is not seen by this instance, so the model must be built after a user is stored.
     */
    LoginUserBean.StationRoleBean loginUserBean = null;

    public FeedBackModel(Context context) {
        mContext = context;
        loginUserBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");

    }

    @Override
    public void sendData(List<MultipartBody.Part> parts, MyObserver<Object> observer) {
        // String.valueOf turns sessionId into text whatever its field type. The parts list is sent
        // as the multipart body.
        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT).sendFeedBack(String.valueOf(loginUserBean.sessionId), parts)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getFeedBackistoryList(Map<String, Object> paramMap, MyObserver<FeedBackHistoyBean> observer) {
        RetrofitUtils.getApiUrl().getFeedBackHistoryList(paramMap)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void deleteFeedbackHistory(String id, MyObserver<Object> observer) {
        // The id string is forwarded unchanged. This model does not reload the history list
        // afterwards, so the caller has to refresh it.
        RetrofitUtils.getApiUrl().deleteFeedBackHistory(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * userFeedbackId is sent as text, so 42 becomes "42".
     */
    @Override
    public void getFeedBacDetail(int pageIndex, int pageSize, int userFeedbackId, MyObserver<List<FeedBackDetailBean>> observer) {
        RetrofitUtils.getApiUrl().getFeedBackDetail(pageIndex, pageSize, userFeedbackId + "")
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }
}
