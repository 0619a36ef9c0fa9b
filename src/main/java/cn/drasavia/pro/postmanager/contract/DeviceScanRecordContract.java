/*
 * Declares the scan-record list contract for devices and doors: the Model takes a params map plus
 * a typed MyObserver, and the Presenter takes search fields and a loading flag.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.DoorScanRecordBean;
import cn.drasavia.pro.postmanager.entity.OrderQueryListBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.Map;

public interface DeviceScanRecordContract {
    interface View extends BaseView {

    }

    interface Model {
        //获取设备/柜门扫描记录
        void getDeviceScanRecordList(Map<String, Object> params, MyObserver<OrderQueryListBean> observer);

        /**
         * Door records come back as DoorScanRecordBean, while device records use
         * OrderQueryListBean.
         */
        void getDoorScanRecordList(Map<String, Object> params, MyObserver<DoorScanRecordBean> observer);
    }

    interface Presenter {
        //下拉刷新
        void onReRefresh(int type, String id, String phoneOrNum, String startTime, String endTime, boolean isShowLoading);

        //上拉加载
        void onLoadMore(int type, String id, String phoneOrNum, String startTime, String endTime, boolean isShowLoading);
    }
}
