/*
 * Wraps delivery requests at cabinets: listing occupied slave cells, opening them in a batch,
 * submitting delivery info with file parts, returning a parcel and fetching the task list. Each
 * method builds one Retrofit call, composes it with CommonSchedulers.io2Main on the stored
 * context, and subscribes the caller's observer. The constructor reads the logged-in station role
 * from SPUtil a single time, not at each call, and submitDeliveryInfo takes its session id from
 * that field.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.MTDeliveryContract;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.entity.MTTaskInfoBean;
import cn.drasavia.pro.postmanager.enums.NetType;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class MTDeliveryModel implements MTDeliveryContract.Model {
    private Context mContext = null;

    /**
     * Filled once in the constructor from the "key_login_user" entry, and read only by
     * submitDeliveryInfo.
     */
    LoginUserBean.StationRoleBean loginUserBean = null;

    public MTDeliveryModel(Context context) {
        mContext = context;
        // The stored object is cast to StationRoleBean, so the entry must hold that type or the
        // cast throws ClassCastException.
        loginUserBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
    }

    @Override
    public void getSlaveList(String cabinetCode, String checkCellConfirm, int activityId, MyObserver<CabinetInfoBean> observer) {
        // The sampleSource is always 1; callers cannot choose it.
        RetrofitUtils.getApiUrl()
                .getOccupiedSlaveList(cabinetCode, checkCellConfirm, 1, activityId)
                .compose(CommonSchedulers.<CabinetInfoBean>io2Main(mContext)).subscribe(observer);
    }

    @Override
    public void batchOpenBoxBySlave(Map<String, Object> paramData, MyObserver<CabOpenCellResult> observer) {
        RetrofitUtils.getApiUrl()
                .batchOpenOccupiedBySlave(paramData)
                .compose(CommonSchedulers.<CabOpenCellResult>io2Main(mContext)).subscribe(observer);
    }

    @Override
    public void submitDeliveryInfo(List<MultipartBody.Part> parts, MyObserver<Object> observer) {
        // The session id is turned into a string by concatenation and sent ahead of the parts.
        // Like multipart registration, this call uses the OCR_SUBMIT base.
        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT)
                .mtDeliveryInfo(loginUserBean.sessionId + "", parts)
                .compose(CommonSchedulers.<Object>io2Main(mContext)).subscribe(observer);
    }

    /**
     * As in getSlaveList, the fourth argument is fixed at 1, so callers supply only the parcel,
     * cell and cabinet codes.
     */
    @Override
    public void mtReturnParcel(String parcelCode, String cellCode, String cabinetCode, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .mtReturnParcel(parcelCode, cellCode, cabinetCode, 1)
                .compose(CommonSchedulers.<Object>io2Main(mContext)).subscribe(observer);
    }

    @Override
    public void getMtTaskList(MyObserver<List<MTTaskInfoBean>> observer) {
        RetrofitUtils.getApiUrl()
                .getMtTaskList()
                .compose(CommonSchedulers.<List<MTTaskInfoBean>>io2Main(mContext)).subscribe(observer);
    }
}
