/*
 * Issues the product-sale cabinet requests: listing occupied slave cells, opening boxes in bulk,
 * uploading delivery info, and returning a parcel. Each call takes a service from RetrofitUtils,
 * composes CommonSchedulers.io2Main with the stored context and subscribes the caller's observer.
 * The constructor also reads the login station role once from SPUtil under key_login_user.
 * submitDeliveryInfo takes its session id from that snapshot.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.ProductSaleContract;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.enums.NetType;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ProductSaleModel implements ProductSaleContract.Model {

    private Context mContext = null;
    /**
     * Snapshot taken at construction, so a login stored later is not seen by this instance. It
     * must be present before submitDeliveryInfo is called, since its sessionId is read there.
     */
    LoginUserBean.StationRoleBean loginUserBean = null;

    public ProductSaleModel(Context mContext) {
        this.mContext = mContext;
        loginUserBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
    }

    @Override
    public void getSlaveList(String cabinetCode, String checkCellConfirm, MyObserver<CabinetInfoBean> observer) {
        // The values 2 and 0 are fixed for every call; only cabinetCode and checkCellConfirm come
        // from the caller.
        RetrofitUtils.getApiUrl()
                .getOccupiedSlaveList(cabinetCode, checkCellConfirm,2,0)
                .compose(CommonSchedulers.<CabinetInfoBean>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * params is forwarded whole, and the result comes back as a CabOpenCellResult.
     */
    @Override
    public void batchOpenBoxBySlave(Map<String, Object> params, MyObserver<CabOpenCellResult> observer) {
        RetrofitUtils.getApiUrl()
                .batchOpenOccupiedBySlave(params)
                .compose(CommonSchedulers.<CabOpenCellResult>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Goes to the NetType.OCR_SUBMIT service. sessionId is turned into a string by concatenating
     * an empty string before it is sent with the parts.
     */
    @Override
    public void submitDeliveryInfo(List<MultipartBody.Part> parts, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT)
                .mtDeliveryInfo(loginUserBean.sessionId+"", parts)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void returnParcel(String parcelCode, String cellCode, String cabinetCode, MyObserver<Object> observer) {
        // The trailing 2 is fixed; the caller supplies only the parcel, cell and cabinet codes.
        RetrofitUtils.getApiUrl()
                .mtReturnParcel(parcelCode, cellCode, cabinetCode,2)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }
}
