/*
 * Uploads a health record as multipart parts through the OCR_SUBMIT client's healthInfoAdd. The
 * record is tagged with the sessionId of the login user read from SPUtil when the model is built.
 * That is the only call, and its result goes to the given observer.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.HealthMarkContract;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.enums.NetType;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import java.util.List;

import okhttp3.MultipartBody;

public class HealthMarkModel implements HealthMarkContract.Model {

    private Context mContext = null;
    /**
     * Read once in the constructor. submitHealthInfo needs it set, so a user must be saved under
     * key_login_user before this model is created.
     */
    LoginUserBean.StationRoleBean loginUserBean = null;

    public HealthMarkModel(Context context) {
        mContext = context;
        loginUserBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");

    }


    @Override
    public void submitHealthInfo(List<MultipartBody.Part> parts, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT).healthInfoAdd(String.valueOf(loginUserBean.sessionId),parts)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);

    }
}
