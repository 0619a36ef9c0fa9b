/*
 * Reads and updates station information, reads account and identity card data, and uploads
 * identity card images. Each method calls one Retrofit API method, composes io2Main with the
 * stored context and subscribes the caller's observer. Only requestUploadIdCard uses the
 * OCR_SUBMIT client. It reads the sessionId from SPUtil.getStationInfo() at call time instead of
 * keeping a login user from construction, as the feedback and health models do.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.InformationContract;
import cn.drasavia.pro.postmanager.entity.AccountInfoBean;
import cn.drasavia.pro.postmanager.entity.IDCardBean;
import cn.drasavia.pro.postmanager.entity.InformationBean;
import cn.drasavia.pro.postmanager.enums.NetType;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class InformationModel implements InformationContract.Model {
    private Context mContext = null;

    public InformationModel(Context context) {
        mContext = context;
    }


    @Override
    public void requestAccountInfo(MyObserver<AccountInfoBean> observer) {
        RetrofitUtils.getApiUrl().getAccountInfo()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * id is passed to getStationInfo as given.
     */
    @Override
    public void requestInformation(int id, MyObserver<InformationBean> observer) {
        RetrofitUtils.getApiUrl().getStationInfo(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestUpdateInformationInfo(Map<String, Object> params, MyObserver<Object> observer) {
        // The params map goes to updateStationInfo unchanged. This model does not re-read station
        // info afterwards, so callers must fetch it again with requestInformation.
        RetrofitUtils.getApiUrl().updateStationInfo(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestMorePostInfo(MyObserver<InformationBean> observer) {
        // Takes no id, unlike requestInformation, yet answers with the same InformationBean type.
        RetrofitUtils.getApiUrl().getMorePostInfo()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestIdCard(MyObserver<IDCardBean> observer) {
        RetrofitUtils.getApiUrl().getIdCard()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestUploadIdCard(List<MultipartBody.Part> parts, MyObserver<Object> observer) {
        // getStationInfo() is read on every call, so the sessionId is the one saved at that
        // moment. It is passed as is, without the String.valueOf conversion the feedback and
        // health models use.
        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT).uploadIdCard(SPUtil.getInstance().getStationInfo().sessionId, parts)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);

    }
}
