/*
 * Declares the device and cabinet-door contract: a View with nothing beyond BaseView, a Model
 * whose calls each take a MyObserver typed with the result they yield, and a Presenter whose calls
 * take plain arguments and no observer. Device add, edit and delete, door add, mode, delete,
 * detail and QR code appear on both sides, while paging appears only as presenter refresh and
 * load-more calls. The model's device add and update take a params map, whereas the presenter
 * takes sn, name and door pass as separate values.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.DeviceBean;
import cn.drasavia.pro.postmanager.entity.DoorBean;
import cn.drasavia.pro.postmanager.entity.SmartShelfListBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface DeviceContract {
    interface View extends BaseView {
    }

    /**
     * Both list calls take a params map and both report List<DeviceBean>; getDoorList does not use
     * DoorBean, which only getDoorDetail returns. Device and door deletes take their id as a
     * String.
     */
    interface Model {

        //设备列表
        void getDeviceList(Map<String, Object> params, MyObserver<List<DeviceBean>> observer);

        //柜门列表
        void getDoorList(Map<String, Object> params, MyObserver<List<DeviceBean>> observer);

        //新增或者修改设备
        void addDevice(Map<String, Object> params, MyObserver<Object> observer);

        //编辑设备
        void updateDevice(Map<String, Object> params, MyObserver<Object> observer);

        //删除设备
        void deleteDevice(String deviceId, MyObserver<Object> observer);

        //轻碱基柜/设备日志柜/员工关怀柜
        void getLightBaseList(MyObserver<List<SmartShelfListBean>> observer);

        //新增或编辑柜门
        void addDoor(List<MultipartBody.Part> parts, MyObserver<Object> observer);
        //设置模式

        void setDoorModelType(String doorId, int modelType, MyObserver<Object> observer);

        //删除柜门
        void deleteDoor(String doorId, MyObserver<Object> observer);

        //柜门详情
        void getDoorDetail(String doorId, MyObserver<DoorBean> observer);

        //柜门二维码
        void getDoorQrCode(String doorId, MyObserver<String> observer);
    }

    /**
     * addDoor here takes an imei, a name and image paths. The model's addDoor expects multipart
     * parts instead.
     */
    interface Presenter {
        //添加设备接口
        void addDevice(String sn, String deviceName, String doorPass);

        //编辑设备
        void updateDevice(String deviceId, String sn, String deviceName, String doorPass);

        //删除设备
        void deleteDevice(String deviceId);


        //刷新接口
        void onReRefresh(boolean isRefresh);

        /**
         * Takes the same isRefresh flag as onReRefresh; the model has no paging method of its own,
         * only the params-map list calls.
         */
        void onLoadMore(boolean isRefresh);

        //轻碱基柜/设备日志柜/员工关怀柜
        void getLightBaseList();

        //新增/编辑柜门
        void addDoor(String imei, String name, List<String> imgs);

        //设置模式
        void setDoorModelType(String doorId, int modelType);

        //删除
        void deleteDoor(String doorId);

        //柜门详情
        void getDoorDetail(String doorId);

        //柜门二维码
        void getDoorQrCode(String doorId);
    }
}
