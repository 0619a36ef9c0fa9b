/*
 * Drives a device screen: lists of devices, door-access devices and smart storage devices, plus
 * add, update and delete of devices and doors. Each operation goes through a DeviceModel and is
 * reported to the attached view with an action code. onReRefresh resets the shared page counter
 * and fires the three list requests at once, and the device and door list callbacks both advance
 * that counter. The door operations and addDoor report the literal codes 0, 1 and 2, which share
 * values with the ACTION_ constants. A confirmation dialog held in a field gates door deletion.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.DeviceContract;
import cn.drasavia.pro.postmanager.entity.DeviceBean;
import cn.drasavia.pro.postmanager.entity.DoorBean;
import cn.drasavia.pro.postmanager.entity.SmartShelfListBean;
import cn.drasavia.pro.postmanager.model.DeviceModel;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.view.CommonDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class DevicePresenter extends BasePresenter<DeviceContract.View> implements DeviceContract.Presenter {
    /**
     * Action codes sent to the view for the device, door and smart storage list requests and for
     * device add, update and delete.
     */
    public static final int ACTION_REQUEST_DEVICE_LIST = 0;//设备列表
    public static final int ACTION_REQUEST_DEVICE_ADD = 1;//添加设备
    public static final int ACTION_REQUEST_DEVICE_UPDATE = 2;//更新设备
    public static final int ACTION_REQUEST_DEVICE_DELETE = 3;//删除设备
    public static final int ACTION_REQUEST_DOOR_LIST = 4;//门禁列表
    public static final int ACTION_REQUEST_DEVICE_SMART_SHELF_LIST = 5;//智能储物设备列表
    private Context mContext = null;
    private DeviceContract.Model mModel = null;
    /**
     * Page size sent with both the device list request and the door list request.
     */
    private final int pageSize = 50;
    /**
     * Shared by the device and door list requests: onReRefresh resets it to 1, and each of their
     * success callbacks raises it by one.
     */
    private int pageIndex = 1;
    private boolean isLoadMore = false;


    public DevicePresenter(Context context) {
        mContext = context;
        mModel = new DeviceModel(mContext);
    }

    /**
     * 获取设备列表
     */
    private void getDeviceList(Map<String, Object> params, boolean flag) {
        // flag becomes MyObserver's second argument and is chosen by the caller of onReRefresh.
        mModel.getDeviceList(params, new MyObserver<List<DeviceBean>>(mContext, flag) {
            @Override
            protected void onSuccess(List<DeviceBean> result) {
                if (!isViewAttached()) return;
                // A null list becomes a failure under ACTION_REQUEST_DEVICE_LIST and does not
                // advance the page.
                if (result == null) {
                    mView.onFailure(ACTION_REQUEST_DEVICE_LIST, "null");
                    return;
                }
                mView.onSuccess(ACTION_REQUEST_DEVICE_LIST, "", result);
                // The counter moves only after a non-null list has reached the view; a failure
                // leaves it unchanged.
                pageIndex++;
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) return;
                mView.onFailure(ACTION_REQUEST_DEVICE_LIST, "null");
            }
        });
    }


    /**
     * 门禁设备列表
     */
    private void getDoorList(Map<String, Object> params, boolean flag) {
        mModel.getDoorList(params, new MyObserver<List<DeviceBean>>(mContext, flag) {
            @Override
            protected void onSuccess(List<DeviceBean> result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(ACTION_REQUEST_DOOR_LIST, "null");
                    return;
                }
                mView.onSuccess(ACTION_REQUEST_DOOR_LIST, "", result);
                // This shares pageIndex with the device list, so after a refresh in which both
                // succeed it goes 1, 2, 3, whichever answer arrives first.
                pageIndex++;
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) return;
                mView.onFailure(ACTION_REQUEST_DOOR_LIST, "null");
            }
        });
    }

    /**
     * 刷新数据
     */
    @Override
    public void onReRefresh(boolean flag) {
        // The counter is reset before any request map is built.
        isLoadMore = false;
        pageIndex = 1;
        // The device list gets a literal 1 and the door list the field, which still holds 1 when
        // its map is built right after the reset; both request 50 per page.
        getDeviceList(getDeviceListPamams(1, pageSize), flag);

        getDoorList(getDeviceListPamams(pageIndex, pageSize), flag);

        // The smart storage list takes no paging parameters and does not touch pageIndex.
        getLightBaseList();
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onLoadMore(boolean flag) {

    }

    /**
     * 获取设备列表参数
     */
    private Map<String, Object> getDeviceListPamams(int pageIndex, int pageSize) {
        Map<String, Object> params;
        params = new HashMap();
        // The pageIndex parameter shadows the field, so the map holds exactly the value passed in.
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return params;
    }


    /**
     * 添加设备参数
     */
    private Map<String, Object> addDevicePamams(String sn, String deviceName, String doorPass) {
        Map<String, Object> params;
        params = new HashMap();
        // The serial number goes under the key "imei" and the door password under "password".
        params.put("imei", sn);
        params.put("name", deviceName);
        params.put("password", doorPass);
        return params;
    }


    /**
     * 更新设备参数
     */
    private Map<String, Object> updateDevicePamams(String deviceId, String sn, String deviceName, String doorPass) {
        Map<String, Object> params;
        params = new HashMap();
        // Same keys as addDevicePamams, plus "id" to select the device to update.
        params.put("id", deviceId);
        params.put("imei", sn);
        params.put("name", deviceName);
        params.put("password", doorPass);
        return params;
    }

    private CommonDialog mCommonDialog = null;

    public void showCommonDialog(String id) {
        // A new dialog is created on each call and replaces the field, so hideCommonDialog only
        // acts on the latest one.
        mCommonDialog = new CommonDialog(mContext);
        mCommonDialog.setDialogMessage("确定解除门禁设备吗？")
                .setLeftText(mContext.getString(R.string.define_cancel))
                .setRightText(mContext.getString(R.string.define_ok))
                .setRightBtnClick(view -> {
                    // The dialog is dismissed before deleteDoor runs with the id captured from
                    // this call; the result arrives later as action 2.
                    hideCommonDialog();
                    deleteDoor(id);
                }).show();
    }

    public void hideCommonDialog() {
        // Dismisses and clears only a dialog that is showing; a dialog that exists but is not
        // showing stays in the field.
        if (mCommonDialog != null && mCommonDialog.isShowing()) {
            mCommonDialog.dismiss();
            mCommonDialog = null;
        }
    }

    /**
     * 添加设备
     */
    @Override
    public void addDevice(String sn, String deviceName, String doorPass) {
        mModel.addDevice(addDevicePamams(sn, deviceName, doorPass), new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                // Only add checks for a null result; update and delete treat any result, null
                // included, as success.
                if (result == null) {
                    mView.onFailure(ACTION_REQUEST_DEVICE_ADD, "null");
                    return;
                }
                mView.onSuccess(ACTION_REQUEST_DEVICE_ADD, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) return;
                mView.onFailure(ACTION_REQUEST_DEVICE_ADD, "null");
            }
        });
    }

    /**
     * 更新设备
     */
    @Override
    public void updateDevice(String deviceId, String sn, String deviceName, String doorPass) {
        mModel.updateDevice(updateDevicePamams(deviceId, sn, deviceName, doorPass), new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(ACTION_REQUEST_DEVICE_UPDATE, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) return;
                mView.onFailure(ACTION_REQUEST_DEVICE_UPDATE, "null");
            }
        });
    }

    /**
     * 删除设备
     */
    @Override
    public void deleteDevice(String deviceId) {
        mModel.deleteDevice(deviceId, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(ACTION_REQUEST_DEVICE_DELETE, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) return;
                mView.onFailure(ACTION_REQUEST_DEVICE_DELETE, "null");
            }
        });
    }

    /**
     * 添加门禁
     */
    @Override
    public void addDoor(String imei, String name, List<String> imgs) {
        // TextUtils.isEmpty is true for null or an empty string. Either missing field shows a hint
        // toast and sends nothing.
        if (TextUtils.isEmpty(imei)) {
            JlbApp.getApp().toast(mContext.getString(R.string.device_add_sn_hint));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            JlbApp.getApp().toast(mContext.getString(R.string.door_name_hint));
            return;
        }
        // setCommonParams supplies the starting builder, and the FORM type makes the body
        // multipart/form-data.
        MultipartBody.Builder builder = RetrofitUtils.setCommonParams();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("imei", imei);
        builder.addFormDataPart("name", name);
        // RetrofitUtils attaches the images under the part name "img"; the parts of the built body
        // are then handed to the model as a list.
        RetrofitUtils.setMultipartJpegFiles(builder, "img", imgs);
        List<MultipartBody.Part> parts = builder.build().parts();
        mModel.addDoor(parts, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                // The server result is not forwarded; the view receives null with action 0.
                mView.onSuccess(0, "", null);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) return;
                mView.onFailure(0, "null");
            }
        });
    }

    /**
     * 获取门禁详情
     */
    @Override
    public void getDoorDetail(String doorId) {
        // Door detail shows the loading flag (true) and reports success and failure under action
        // 0.
        mModel.getDoorDetail(doorId, new MyObserver<DoorBean>(mContext, true) {
            @Override
            protected void onSuccess(DoorBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) return;
                mView.onFailure(0, "null");
            }
        });
    }

    /**
     * 设置门禁模式类型
     */
    @Override
    public void setDoorModelType(String doorId, int modelType) {
        mModel.setDoorModelType(doorId, modelType, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                // Mode change reports 1 and door deletion reports 2, the same numbers as
                // ACTION_REQUEST_DEVICE_ADD and ACTION_REQUEST_DEVICE_UPDATE.
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) return;
                mView.onFailure(1, "null");
            }
        });
    }

    /**
     * 删除门禁
     */
    @Override
    public void deleteDoor(String doorId) {
        mModel.deleteDoor(doorId, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(2, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) return;
                mView.onFailure(2, "null");
            }
        });
    }

    @Override
    public void getDoorQrCode(String doorId) {
        // The QR code arrives as a String. A null one is a failure under action 0, as with door
        // detail.
        mModel.getDoorQrCode(doorId, new MyObserver<String>(mContext, true) {
            @Override
            protected void onSuccess(String result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) return;
                mView.onFailure(0, "null");
            }
        });
    }

    /**
     * 智能储物柜设备列表
     */
    @Override
    public void getLightBaseList() {
        // This observer is built with the context only, unlike the other requests that pass a
        // loading flag, so the flag takes MyObserver's default.
        mModel.getLightBaseList(new MyObserver<List<SmartShelfListBean>>(mContext) {
            @Override
            protected void onSuccess(List<SmartShelfListBean> result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(ACTION_REQUEST_DEVICE_SMART_SHELF_LIST, "null");
                    return;
                }
                mView.onSuccess(ACTION_REQUEST_DEVICE_SMART_SHELF_LIST, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) return;
                mView.onFailure(ACTION_REQUEST_DEVICE_SMART_SHELF_LIST, "null");
            }
        });
    }

}
