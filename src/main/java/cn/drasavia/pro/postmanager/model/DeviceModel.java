/*
 * Handles device and door records: listing, adding, editing, deleting, reading door details and QR
 * codes, and fetching light bases. Each method forwards its arguments, composes the transformer
 * built from the stored context and subscribes the observer. addDoor differs: it uses the API
 * obtained for NetType.OCR_SUBMIT and sends a session id from the login bean cached when the model
 * is built. All other calls use the default API and do not read that bean.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.DeviceContract;
import cn.drasavia.pro.postmanager.entity.DeviceBean;
import cn.drasavia.pro.postmanager.entity.DoorBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.entity.SmartShelfListBean;
import cn.drasavia.pro.postmanager.enums.NetType;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class DeviceModel implements DeviceContract.Model {

    private Context mContext = null;
    /**
     * Read once from SPUtil in the constructor and read later only by addDoor.
     */
    LoginUserBean.StationRoleBean loginUserBean = null;

    public DeviceModel(Context context) {
        mContext = context;
        // Cast to StationRoleBean, so whatever is stored under "key_login_user" must be of that
        // type or the constructor throws.
        loginUserBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
    }

    @Override
    public void getDeviceList(Map<String, Object> params, MyObserver<List<DeviceBean>> observer) {
        // Devices come back as a list filtered by params.
        RetrofitUtils.getApiUrl().getDeviceList(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getDoorList(Map<String, Object> params, MyObserver<List<DeviceBean>> observer) {
        // Doors are parsed into the same DeviceBean list type as devices.
        RetrofitUtils.getApiUrl().getDoorList(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void addDevice(Map<String, Object> params, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().addDevice(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void updateDevice(Map<String, Object> params, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().updateDevice(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void deleteDevice(String deviceId, MyObserver<Object> observer) {
        // Deletes by device id as a string; deleteDoor works the same way for doors.
        RetrofitUtils.getApiUrl().deleteDevice(deviceId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void addDoor(List<MultipartBody.Part> parts, MyObserver<Object> observer) {
        // The session id is converted with String.valueOf and sent beside the multipart parts, so
        // a login saved after this model was built is not seen here.
        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT).addDoor(String.valueOf(loginUserBean.sessionId), parts)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getDoorDetail(String doorId, MyObserver<DoorBean> observer) {
        RetrofitUtils.getApiUrl().getDoorDetail(doorId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void setDoorModelType(String doorId, int modelType, MyObserver<Object> observer) {
        // modelType is forwarded as an int without checks.
        RetrofitUtils.getApiUrl().setDoorModelType(doorId, modelType)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void deleteDoor(String doorId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().deleteDoor(doorId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getDoorQrCode(String doorId, MyObserver<String> observer) {
        // The QR code is delivered to the observer as a plain String.
        RetrofitUtils.getApiUrl().getDoorQrCode(doorId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getLightBaseList(MyObserver<List<SmartShelfListBean>> observer) {
        // No filter is sent; the whole list arrives at once.
        RetrofitUtils.getApiUrl().getLightBaseList()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }


}
