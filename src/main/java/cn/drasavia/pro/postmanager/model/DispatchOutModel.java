/*
 * Covers the dispatch-out flow: submitting a dispatch, listing free and paid parcels by code,
 * uploading images, and starting and checking a QR payment. Each method forwards its arguments,
 * composes the transformer built from the stored context and subscribes the observer. The two
 * multipart uploads use the API obtained for NetType.OCR_SUBMIT, while the other calls use the
 * default one.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.DispatchOutContract;
import cn.drasavia.pro.postmanager.entity.DispatchOutListBean;
import cn.drasavia.pro.postmanager.entity.ExWarehouseBean;
import cn.drasavia.pro.postmanager.entity.QRCodePayBean;
import cn.drasavia.pro.postmanager.enums.NetType;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.Map;

import okhttp3.MultipartBody;

public class DispatchOutModel implements DispatchOutContract.Model {

    private Context mContext = null;

    public DispatchOutModel(Context context) {
        mContext = context;
    }

    @Override
    public void requestSubmitDispatchOut(Map<String, Object> params, MyObserver<ExWarehouseBean> observer) {
        // The submission result comes back as an ExWarehouseBean.
        RetrofitUtils.getApiUrl().submitDispatchOut(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The free and paid lists are both looked up by expCode and both fill a DispatchOutListBean.
     */
    @Override
    public void requestDispatchOutFreeList(String expCode, MyObserver<DispatchOutListBean> observer) {
        RetrofitUtils.getApiUrl().getDispatchOutFreeList(expCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestDispatchOutPayList(String expCode, MyObserver<DispatchOutListBean> observer) {
        RetrofitUtils.getApiUrl().getDispatchOutPayList(expCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestUploadImage(Map<String, String> params, MultipartBody.Part file, MyObserver<Object> observer) {
        // Form fields travel as a String-to-String map beside the file part.
        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT).requestUploadImage(params, file)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestGetQRCode(String userId, MyObserver<QRCodePayBean> observer) {
        // A payment code is requested by user id; requestRechargeResult then checks it by id, and
        // both fill QRCodePayBean.
        RetrofitUtils.getApiUrl().getQRCode(userId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestRechargeResult(String id, MyObserver<QRCodePayBean> observer) {
        RetrofitUtils.getApiUrl().getRechargeResult(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestBarcodeDispatchOut(Map<String, String> params, MultipartBody.Part file, MyObserver<DispatchOutListBean.ListBean> observer) {
        // Uses the same upload API as requestUploadImage, but the answer is parsed into one
        // DispatchOutListBean.ListBean rather than Object.
        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT).uploadImgBar(params, file)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

}
