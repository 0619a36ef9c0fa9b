/*
 * Declares the parcel dispatch-out contract: free and paid list lookup by waybill code, scan
 * dispatch with a photo, photo upload, submission, and QR payment with a result check. Model calls
 * take prepared inputs and a MyObserver typed with the result; presenter calls take raw values and
 * no observer.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.DispatchOutListBean;
import cn.drasavia.pro.postmanager.entity.ExWarehouseBean;
import cn.drasavia.pro.postmanager.entity.QRCodePayBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;

public interface DispatchOutContract {
    interface View extends BaseView {
    }

    /**
     * Barcode dispatch and photo upload take a String-to-String map with one multipart file, while
     * submit takes a String-to-Object map; barcode dispatch yields one
     * DispatchOutListBean.ListBean rather than the whole list.
     */
    interface Model {
        //快递出库(免费）
        void requestDispatchOutFreeList(String expCode, MyObserver<DispatchOutListBean> observer);

        //快递出库(付费）
        void requestDispatchOutPayList(String expCode, MyObserver<DispatchOutListBean> observer);

        //扫码出库
        void requestBarcodeDispatchOut(Map<String, String> params, MultipartBody.Part file, MyObserver<DispatchOutListBean.ListBean> observer);

        //上传照片
        void requestUploadImage(Map<String, String> params, MultipartBody.Part file, MyObserver<Object> observer);

        //提交出库
        void requestSubmitDispatchOut(Map<String, Object> params, MyObserver<ExWarehouseBean> observer);

        //获取支付二维码请求接口
        void requestGetQRCode(String orderId, MyObserver<QRCodePayBean> observer);

        //支付的结果
        void requestRechargeResult(String rechargeId, MyObserver<QRCodePayBean> observer);

    }

    /**
     * requestBarcodeDispatchOut takes a java.io.File rather than a multipart part, and
     * requestGetQRCode takes a fee where the model's version takes an orderId.
     */
    interface Presenter {
        //快递出库(免费）
        void requestDispatchOutFreeList(String expCode, boolean isShowLoading);

        //快递出库(付费）
        void requestDispatchOutPayList(String expCode);

        //扫码出库
        void requestBarcodeDispatchOut(String expCode, File picFile);

        //上传照片
        void requestUploadImage(MultipartBody.Part file, String tips);

        //提交出库
        void requestSubmitDispatchOut(String orderIdList);

        //获取支付二维码请求接口
        void requestGetQRCode(String deliverFee);

        //查询支付结果
        void requestRechargeResult(String rechargeId);
    }
}
