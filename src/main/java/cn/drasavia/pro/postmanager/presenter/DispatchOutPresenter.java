/*
 * Drives the dispatch-out screen: fetches free and paid pending lists, submits selected orders for
 * release, uploads a pickup photo, releases by barcode, and handles QR payment lookup and status
 * queries. Each result goes to the view under a numeric action code. The photo and barcode paths
 * depend on shared state: setCommonParams fills mapOcr, and getCommonParams hands that same map to
 * the model, so it must run first, as submitPickUp and requestBarcodeDispatchOut do. Checkbox
 * bookkeeping keeps a running select_num that isCheckedAll sets outright and itemSelect adjusts by
 * one, while the count helpers recount from the adapter instead.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.DispatchOutAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.DispatchOutContract;
import cn.drasavia.pro.postmanager.entity.DispatchOutListBean;
import cn.drasavia.pro.postmanager.entity.ExWarehouseBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.entity.QRCodePayBean;
import cn.drasavia.pro.postmanager.model.DispatchOutModel;
import cn.drasavia.pro.postmanager.net.BaseResponse;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SignUtils;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DispatchOutPresenter extends BasePresenter<DispatchOutContract.View> implements DispatchOutContract.Presenter {

    private Context mContext = null;
    private DispatchOutContract.Model mModel = null;
    /**
     * Running count of selected rows. It is kept in step with the checkboxes only through
     * isCheckedAll and itemSelect and is never recounted from the adapter.
     */
    private int select_num = 0;
    /**
     * Signed form fields for the photo and barcode uploads. It stays null until setCommonParams
     * runs, and each call replaces it.
     */
    Map<String, String> mapOcr=null;
    public DispatchOutPresenter(Context context) {
        this.mContext = context;
        mModel = new DispatchOutModel(context);
    }
    /**
     * 快递柜 待派件  提交出库接口
     *
     * @param orderIdList 出库id
     */
    @Override
    public void requestSubmitDispatchOut(String orderIdList) {
        // Passing -1 for open leaves that key out of the request; see
        // requestSubmitDispatchOutParam.
        mModel.requestSubmitDispatchOut(requestSubmitDispatchOutParam(orderIdList, -1), new MyObserver<ExWarehouseBean>(mContext, true) {
            @Override
            protected void onSuccess(ExWarehouseBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    mView.onFailure(2, "result == null");
                    return;
                }
                // The toast text depends on whether the released item is marked free for pickup
                // (isPickupFree == 1). Success reaches the view under action code 2.
                JlbApp.getApp().toast(mContext.getString(result.isPickupFree == 1 ? R.string.dispatch_out_success : R.string.define_success));
                AlarmSoundUtil.getInstance().play(109);
                mView.onSuccess(2, "", result);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<ExWarehouseBean> result) {
                if (!isViewAttached()) {
                    return true;
                }
                mView.onFailure(result.code, result.msg);
                return super.onHandleCode(result);
            }
        });
    }

    /**
     * 待派件 免费件列表
     *
     * @param phoneOrNum    手机号或取件码
     * @param isShowLoading 是否显示LoadingDialog
     */
    @Override
    public void requestDispatchOutFreeList(String expCode, boolean isShowLoading) {
        mModel.requestDispatchOutFreeList(expCode, new MyObserver<DispatchOutListBean>(mContext, isShowLoading, true) {
            @Override
            protected void onSuccess(DispatchOutListBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    mView.onFailure(1, "result == null");
                    return;
                }
                // Success uses action 0 and a null body uses action 1, the same codes as
                // requestDispatchOutPayList and requestGetQRCode.
                mView.onSuccess(0, "", result);
            }
        });
    }

    /**
     * 待派件 收费件表
     *
     * @param phoneOrNum 手机号或取件码
     */
    @Override
    public void requestDispatchOutPayList(String expCode) {
        // Passes false for the loading flag, where the free list passes the caller's
        // isShowLoading.
        mModel.requestDispatchOutPayList(expCode, new MyObserver<DispatchOutListBean>(mContext, false) {
            @Override
            protected void onSuccess(DispatchOutListBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    mView.onFailure(1, "result == null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }
        });
    }

    /**
     * 上传图片及公共参数
     */
    @Override
    public void requestUploadImage(MultipartBody.Part file,String tips) {
        // getCommonParams returns whatever mapOcr holds, so setCommonParams must be called
        // beforehand with the order id or express code for this upload.
        mModel.requestUploadImage( getCommonParams() ,file, new MyObserver<Object>(mContext, true, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                // The caller chooses the toast text; submitPickUp passes the define_success
                // string. Appending "" turns a null tips into the text "null".
                JlbApp.getApp().toast(tips + "");
                AlarmSoundUtil.getInstance().play(112);
                mView.onSuccess(1, "", result);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> result) {
                if (!isViewAttached()) {
                    return true;
                }
                mView.onFailure(result.code,result.msg );
                return super.onHandleCode(result);
            }
        });
    }
    /**
     * 获取支付二维码信息
     */
    @Override
    public void requestGetQRCode(String phoneOrNum) {
        mModel.requestGetQRCode(phoneOrNum, new MyObserver<QRCodePayBean>(mContext, true, true) {
            @Override
            protected void onSuccess(QRCodePayBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    mView.onFailure(1, "result == null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }
        });
    }

    /**
     * 查询支付状态
     *
     * @param outTradeNo
     */
    @Override
    public void requestRechargeResult(String outTradeNo) {
        mModel.requestRechargeResult(outTradeNo, new MyObserver<QRCodePayBean>(mContext, false) {
            @Override
            protected void onSuccess(QRCodePayBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    mView.onFailure(1, "result == null");
                    return;
                }
                // Status results come back under action 1, which separates them from the QR code
                // result sent as action 0.
                mView.onSuccess(1, "", result);
            }
        });
    }

    /**
     * 提货接口
     */
    public void submitPickUp(String orderId,File file){
        // Builds and signs the shared fields with this order id and no express code before the
        // upload reads them.
        setCommonParams(orderId,"");
        MultipartBody.Part resultFile;
        // With no usable file, a picture form field with an empty value is still sent, so the
        // multipart body always has a picture part.
        if (file != null && file.exists()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            resultFile = MultipartBody.Part.createFormData("picture", file.getName(), requestBody);
        } else {
            resultFile = MultipartBody.Part.createFormData("picture", "");
        }
        requestUploadImage(resultFile, mContext.getString(R.string.define_success));
    }

    /**
     *  expCode：快递单号
     */
    @Override
    public void requestBarcodeDispatchOut(String expCode, File picFile) {
        // Only the express code is set; the empty orderId is left out of the fields.
        setCommonParams("",expCode);
        MultipartBody.Part resultFile;
        if (picFile != null && picFile.exists()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), picFile);
            resultFile = MultipartBody.Part.createFormData("picture", picFile.getName(), requestBody);
        } else {
            resultFile = MultipartBody.Part.createFormData("picture", "");
        }
        mModel.requestBarcodeDispatchOut( getCommonParams(),resultFile, new MyObserver<DispatchOutListBean.ListBean>(mContext, true) {
            @Override
            protected void onSuccess(DispatchOutListBean.ListBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    // A null body is reported as a failure under action 3 with an empty message.
                    mView.onFailure(3, "");
                    return;
                }

                JlbApp.getApp().toast(mContext.getString(result.isPickupFree == 1 ? R.string.dispatch_out_success : R.string.define_success));
                AlarmSoundUtil.getInstance().play(112);
                // The row reaches the view under action 3 after the toast and sound.
                mView.onSuccess(3, "", result);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<DispatchOutListBean.ListBean> result) {
                if (!isViewAttached()) {
                    return true;
                }
                // 10012 交给页面按成功处理
                if ( result.code == 10012){
                    // The response body is handed over as the result, and the base handler is
                    // skipped.
                    mView.onSuccess(result.code, "", result.body);
                    return true;
                }
                mView.onFailure(result.code,result.msg );
                return super.onHandleCode(result);
            }
        });
    }

    /**
     * 快递柜待派件 已选数量
     */
    public int getSelectNum() {
        return select_num;
    }

    /**
     * 快递柜待派件 已选数量
     */
    public void setSelectNum(int select_num) {
        this.select_num = select_num;
    }

    /**
     * Returns the live map, not a copy, or null if setCommonParams has not run.
     */
    private Map<String, String> getCommonParams() {
        return mapOcr;
    }
    public void setCommonParams(String orderId , String expCode){

        // A fresh map on each call keeps the orderId or expCode of a previous request from
        // carrying over.
        mapOcr = new HashMap<>();
        // Station and session ids are added only when a login bean is stored under key_login_user.
        LoginUserBean.StationRoleBean data = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
        if (data != null) {
            mapOcr.put("stationId", "" + data.stationId);
            mapOcr.put("sessionId", "" + data.sessionId);
        }
        // ts is the current time in milliseconds, so each call yields different signed content.
        mapOcr.put("ts", String.valueOf(System.currentTimeMillis()));
        mapOcr.put("sign_type", "MD5");
        mapOcr.put("sn", "jlb_ocr_22120028");//  设备SN号，固定值
        // Device info entries are copied in through a raw Map cast. Any key already present is
        // replaced by the device value.
        for (Map.Entry entry : DeviceInfoUtil.getInstance().deviceInfos.entrySet()) {
            ((Map) mapOcr).put(entry.getKey(), entry.getValue());
        }
        // The sign is computed over the entries added so far. orderId and expCode are put
        // afterwards, so they are not among the entries passed to signByMd5.
        mapOcr.put("sign", SignUtils.signByMd5(mapOcr));
        if (!TextUtils.isEmpty(orderId)) mapOcr.put("orderId", "" + orderId);
        if (!TextUtils.isEmpty(expCode)) mapOcr.put("expCode", "" + expCode);
    }
    /**
     * 获取选中的id用逗号分割
     * @return
     */
    public String getOrderIdList(DispatchOutAdapter adapter) {
        // Example: three rows with ids 5, 8 and 9, where the first two are selected, build "5,8,".
        // The trailing comma is then cut to give "5,8". With nothing selected, the result is an
        // empty string.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isSelect) {
                buffer.append(adapter.getData().get(i).id + ",");
            }
        }
        /*去除最后一个，*/
        if (buffer.length() > 0) {
            return buffer.toString().substring(0, buffer.toString().length() - 1);
        }
        return "";
    }

    /**
     * 选择全部，
     * 判断数量,并刷新数据
     *
     * @param isChecked
     * @param num
     * @param btn
     * @param mCbCheckAll
     * @param adapter
     */
    public void isCheckedAll(boolean isChecked, TextView num, CommonButton btn, CheckBox mCbCheckAll, DispatchOutAdapter adapter) {
        // The counter is set outright from the list size before the rows are updated, so it
        // matches the adapter after this call.
        setSelectNum(isChecked ? adapter.getData().size() : 0);
        //按全选状态设置每一项的选中状态
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (isChecked) {
                if (!adapter.getData().get(i).isSelect) {
                    adapter.getData().get(i).isSelect = true;
                }
            } else {
                if (adapter.getData().get(i).isSelect) {
                    adapter.getData().get(i).isSelect = false;
                }
            }
        }
        //选择多少个数据，确定全选状态  总数 = 已选数量
        btn.setEnabled(getSelectNum() > 0);
        // The all box is checked only when the count equals the row count.
        mCbCheckAll.setChecked(getSelectNum() == adapter.getData().size());
        num.setText(String.format(mContext.getString(R.string.select), "" + getSelectNum()));
        // Redraws every row so the changed isSelect flags show.
        adapter.notifyDataSetChanged();
    }

    /**
     * 判断item的选择状态，刷新全选数量
     *
     * @param checked
     * @param mCbCheckAll
     * @param num
     * @param btn
     * @param adapter
     */
    public void itemSelect(boolean checked, CheckBox mCbCheckAll,TextView num, CommonButton btn, DispatchOutAdapter adapter) {
        // Adjusts the stored count by one rather than recounting, so it stays right only if every
        // checkbox change goes through here or isCheckedAll. Example: 4 rows with 3 selected;
        // checking the fourth gives 4, which equals the size, so the all box becomes checked.
        setSelectNum(checked ? getSelectNum() + 1 : getSelectNum() - 1);
        btn.setEnabled(getSelectNum() > 0);
        mCbCheckAll.setChecked(getSelectNum() == adapter.getData().size());
        num.setText(String.format(mContext.getString(R.string.select), "" + getSelectNum()));
    }

    /**
     * 提交出库接口参数
     * @return
     */
    private Map<String, Object> requestSubmitDispatchOutParam(String orderIdList, int open) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderIdList", orderIdList);
        params.put("userType", 2);
        // Negative open values skip the key. Example: open -1 gives orderIdList, userType 2 and
        // operaType 0; open 0 also adds open 0.
        if (0 <= open) {
            params.put("open", open);
        }
        params.put("operaType", 0);

        return params;
    }

    /**
     * 取货码前缀
     */
    public List<String> getExpNameTips() {
        // Copies the constant array into a new list, so changes to the returned list leave
        // Constants.exp_name_tips as it was.
        List<String> exp_name_tip = new ArrayList<>();
        for (int i = 0; i < Constants.exp_name_tips.length; i++) {
            exp_name_tip.add(Constants.exp_name_tips[i]);
        }
        return exp_name_tip;
    }

    /**
     * 待取件 免费件当前页选择数量
     */
    public int getPickupFreeSize(DispatchOutAdapter adapter) {
        // Recounts from the adapter on each call, independent of select_num. Only rows that are
        // both selected and marked isPickupFree == 1 count.
        int select_num = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isSelect && 1 == adapter.getData().get(i).isPickupFree) {
                select_num++;
            }
        }
        return select_num;
    }
    /**
     * 待取件 收费件当前页选择数量
     */
    public int getCollectPaySize(DispatchOutAdapter adapter) {
        // Same recount as getPickupFreeSize, but for rows marked isCollectPay == 1.
        int select_num = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isSelect && 1 == adapter.getData().get(i).isCollectPay) {
                select_num++;
            }
        }
        return select_num;
    }
    /**
     * 切换 清空
     *编辑框内容不是快递号时自动清空
     * @param expCode
     * @param mEdtPhoneNum
     */
    public void clearEdtData(String expCode, CommonEditText mEdtPhoneNum) {
        // Clears the box only when it holds text that StringUtils does not accept as an express
        // code. Empty text and valid codes are left alone.
        if (!TextUtils.isEmpty(expCode) && !StringUtils.getInstance().isExpCode(mContext,expCode)) {
            mEdtPhoneNum.setText("");
        }
    }
}
