/*
 * Presenter for a shelf inventory screen that turns view actions into ShelfInventoryModel requests
 * and reports each reply to the attached view through onSuccess or onFailure, with an integer code
 * that tells which request answered. Every request passes an anonymous MyObserver whose callbacks
 * check isViewAttached first, so a detached view is never called. Alongside the network calls it
 * keeps a running count of selected rows for batch dispatch-out and builds comma-joined id lists
 * from the adapter's isSelect flags. It also owns a blacklist warning dialog and a batch-out
 * confirmation dialog whose confirm button calls requestSubmitDispatchOut. requestUploadImage
 * sends the map built by setCommonParams, so setCommonParams must run before it.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ShelfInventoryBatchOutAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.ShelfInventoryContract;
import cn.drasavia.pro.postmanager.entity.CustomerBean;
import cn.drasavia.pro.postmanager.entity.DispatchOutListBean;
import cn.drasavia.pro.postmanager.entity.ExWarehouseBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.entity.LookShelfInventoryBean;
import cn.drasavia.pro.postmanager.entity.ScanOrderResultBean;
import cn.drasavia.pro.postmanager.entity.ShelfInventoryBean;
import cn.drasavia.pro.postmanager.model.ShelfInventoryModel;
import cn.drasavia.pro.postmanager.net.BaseResponse;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SignUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

public class ShelfInventoryPresenter extends BasePresenter<ShelfInventoryContract.View> implements ShelfInventoryContract.Presenter {
    private Context mContext = null;
    private ShelfInventoryContract.Model mModel = null;
    private Bundle mBundle;
    private CommonDialog mCommonDialog; //异常提示对话框
    /**
     * Confirmation dialog for batch dispatch-out; showBatchOutDialog assigns it, and it goes back
     * to null only when hideBatchOutDialog dismisses a showing instance.
     */
    private CommonDialog mBatchOutDialog;
    /**
     * Changed step by step by itemSelect and reset by isCheckedAll, never recounted from the
     * adapter, so it stays in step with the isSelect flags only while every row toggle goes
     * through one of those two methods.
     */
    private int select_num = 0; //被选中的数量
    /**
     * Parameter map for image upload; null until setCommonParams runs, and replaced with a new map
     * on each call.
     */
    Map<String, String> mapOcr = null;


    public ShelfInventoryPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new ShelfInventoryModel(mContext);
    }

    @Override
    public void requestShelf(String shellNo, String selectDay, int zoneId, int code) {
        // The caller's code is echoed back on success and failure, but a null result is reported
        // with code 1 whatever code was passed.
        mModel.requestShelf(shellNo, selectDay, zoneId, new MyObserver<ShelfInventoryBean>(mContext, false) {
            @Override
            protected void onSuccess(ShelfInventoryBean result) {
                if (!isViewAttached())
                    return;
                if (result == null) {
                    mView.onFailure(1, "result == null");
                    return;
                }
                mView.onSuccess(code, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // Base failure handling runs first; the view is told afterwards, and only if it is
                // still attached.
                super.onFailure(e, errorMsg);
                if (!isViewAttached())
                    return;
                mView.onFailure(code, errorMsg);
            }
        });
    }

    @Override
    public void requestSubmitDispatchOut(String orderId, boolean isOne) {
        // Only a success reaches the view, with code 3; code 10012 is handled here and any other
        // code goes to the base observer's handling without a view callback.
        mModel.requestSubmitDispatchOut(requestSubmitDispatchOutPamams(orderId, -1, isOne),new MyObserver<ExWarehouseBean>(mContext,true,true) {
            @Override
            protected void onSuccess(ExWarehouseBean result) {
                if (!isViewAttached())
                    return;
                if (result == null) {
                    mView.onFailure(3, "result == null");
                    return;
                }
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(3, "", result);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<ExWarehouseBean> response) {
                // Returning true marks the response as handled, so nothing else runs once the view
                // is gone.
                if (!isViewAttached())
                    return true;
                // Returning true here skips super.onHandleCode, so code 10012 gets only this toast
                // and sound.
                if (response.code == 10012) {
                    JlbApp.getApp().toast(mContext.getString(R.string.not_batch_out));
                    AlarmSoundUtil.getInstance().play(102);
                    return true;
                }
                return super.onHandleCode(response);
            }

        });
    }

    @Override
    public void requestShelfStay(String shellNo, int selectDay, String status, int storageType,String shelvesLayer, int zoneId, int code,int pageIndex) {
        // Empty or null shellNo and shelvesLayer are sent as empty strings, status is sent as
        // given, and pageSize is always Constants.PAGE_SIZE, so paging is driven by the caller's
        // pageIndex alone.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("shellNo", TextUtils.isEmpty(shellNo) ? "" : shellNo);
        requestMap.put("selectDay", selectDay);
        requestMap.put("status", status);
        requestMap.put("storageType", storageType);
        requestMap.put("shelvesLayer", TextUtils.isEmpty(shelvesLayer) ? "" : shelvesLayer);
        requestMap.put("zoneId", zoneId);
        requestMap.put("pageIndex", pageIndex);
        requestMap.put("pageSize", Constants.PAGE_SIZE);
        mModel.requestShelfStay(requestMap, new MyObserver<LookShelfInventoryBean>(mContext, false) {
            @Override
            protected void onSuccess(LookShelfInventoryBean result) {
                if (!isViewAttached())
                    return;
                if (result == null) {
                    mView.onFailure(1, "result == null");
                    return;
                }
                mView.onSuccess(code, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached())
                    return;
                mView.onFailure(code, errorMsg);
            }
        });
    }

    @Override
    public void requestShelfConfirm(String orderId, int code) {
        // On success the caller's code goes to the view; on any other code the view gets the
        // server's code and message, not the caller's code, before the base handling runs.
        mModel.requestShelfConfirm(orderId, new MyObserver<Object>(mContext, true, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached())
                    return;
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(code, "", result);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> response) {
                if (!isViewAttached())
                    return true;
                mView.onFailure(response.code, response.msg);
                return super.onHandleCode(response);
            }
        });
    }

    @Override
    public void requestUploadImage(MultipartBody.Part part,int isPickupFree) {
        // The model receives whatever getCommonParams returns at this moment, which is null unless
        // setCommonParams ran earlier.
        mModel.requestUploadImage(getCommonParams(), part, new MyObserver<Object>(mContext, true, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached())
                    return;
                // The success toast text depends on isPickupFree: 1 selects the dispatch-out
                // message, any other value the generic success message.
                JlbApp.getApp().toast(isPickupFree == 1 ? mContext.getString(R.string.dispatch_out_success) : mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(2, "", result);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> response) {
                if (!isViewAttached())
                    return true;
                // Both branches report the same code and message to the view; they differ only in
                // that 10012 returns true here and skips super.onHandleCode.
                if (response.code == 10012) {
                    mView.onFailure(response.code, response.msg);
                    return true;
                }
                mView.onFailure(response.code, response.msg);
                return super.onHandleCode(response);
            }
        });

    }

    @Override
    public void requestCheckPhoneOrder(String phone, int code) {
        // A null result is reported as a failure under the caller's code, so the view sees one
        // code for both outcomes and tells them apart by the callback it receives.
        mModel.requestCheckPhoneOrder(phone, new MyObserver<DispatchOutListBean>(mContext, false) {
            @Override
            protected void onSuccess(DispatchOutListBean result) {
                if (!isViewAttached())
                    return;
                if (result == null) {
                    mView.onFailure(code, "result == null");
                    return;
                }
                mView.onSuccess(code, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMessage) {
                super.onFailure(e, errorMessage);
                if (!isViewAttached())
                    return;
                mView.onFailure(code, errorMessage);
            }
        });
    }

    @Override
    public void requestScanOrder(String expCode, String shellNo, String storageType, int zoneId) {
        // Empty or null text fields are normalized to empty strings before sending; success is
        // always reported with code 0.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("expCode", TextUtils.isEmpty(expCode) ? "" : expCode);
        requestMap.put("shellNo", TextUtils.isEmpty(shellNo) ? "" : shellNo);
        requestMap.put("storageType", TextUtils.isEmpty(storageType) ? "" : storageType);
        requestMap.put("zoneId", zoneId);
        mModel.requestScanOrder(requestMap, new MyObserver<ScanOrderResultBean>(mContext, true, true) {
            @Override
            protected void onSuccess(ScanOrderResultBean result) {
                if (!isViewAttached())
                    return;
                if (result == null) {
                    mView.onFailure(0, "result == null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<ScanOrderResultBean> response) {
                if (!isViewAttached())
                    return true;
                // For code 10021 with a body, the message passed to the view is the body's
                // pickupCode rather than response.msg; with a null body it falls through to the
                // generic path below.
                if (10021 == response.code && response.body != null) {
                    ScanOrderResultBean resultBean = response.body;
                    mView.onFailure(response.code, resultBean.pickupCode);
                    return true;
                }
                mView.onFailure(response.code, response.msg);
                return super.onHandleCode(response);
            }
        });
    }

    @Override
    public void requestCheckUserBlack(String orderId, String phone) {
        // The result never reaches the view; it shows only as the warning dialog, and errors go to
        // the base observer alone because onFailure is not overridden.
        mModel.requestCheckUserBlack(orderId, phone, new MyObserver<CustomerBean>(mContext,false) {
            @Override
            protected void onSuccess(CustomerBean result) {
                if (!isViewAttached())
                    return;
                if (result == null) {
                    return;
                }
//                isBlackUser 是否是黑名单用户 1：是 0：否
                if (result.isBlackUser == 1){
                    showCommonDialog(orderId,phone);
                }
            }
        });
    }

    @Override
    public void requestCheckOrderCollection(String orderId) {
        // A null success result is dropped silently; a non-null one is reported with code 5.
        mModel.requestCheckOrderCollection(orderId, new MyObserver<Object>(mContext,false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached())
                    return;
                if (result == null) {
                    return;
                }
                mView.onSuccess(5, "",result);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> response) {
                if (!isViewAttached())
                    return true;
                mView.onFailure(response.code,response.msg);
                return super.onHandleCode(response);
            }
        });
    }

    @Override
    public void updatePhone(String orderId, String phone, int userType, int reSetOpenCode) {
        // Reports success and failure with code 5, the same code requestCheckOrderCollection uses
        // on success.
        mModel.updatePhone(orderId, phone, userType, reSetOpenCode, new MyObserver<Object>(mContext, false) {
            @Override
            public void onSuccess(Object result) {
                if (!isViewAttached())
                    return;
                mView.onSuccess(5, "",result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMessage) {
                super.onFailure(e, errorMessage);
                if (!isViewAttached())
                    return;
                mView.onFailure(5,errorMessage);
            }
        });
    }

    @Override
    public void requestOrderReturn(String orderId, int userType, int code) {
        mModel.requestOrderReturn(requestOrderReturnPamams(orderId, userType), new MyObserver<Object>(mContext,false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached())
                    return;
                JlbApp.mApp.toast("退回成功");
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(code,"", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMessage) {
                super.onFailure(e, errorMessage);
                if (!isViewAttached())
                    return;
                mView.onFailure(code,errorMessage);
            }
        });
    }

    /**
     * Returns the shared field itself, so later setCommonParams calls change what is returned
     * here.
     */
    private Map<String, String> getCommonParams() {
        return mapOcr;
    }

    public void setCommonParams(String orderId) {
        mapOcr = new HashMap<>();
        // stationId and sessionId are added only when a login bean is stored; without one the map
        // is signed without them.
        LoginUserBean.StationRoleBean userBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
        if (userBean != null) {
            mapOcr.put("stationId", userBean.stationId + "");
            mapOcr.put("sessionId", userBean.sessionId + "");
        }
        // The timestamp makes the signed content, and so the signature, differ on each call.
        mapOcr.put("ts", String.valueOf(System.currentTimeMillis()));
        mapOcr.put("sign_type", "MD5");
        mapOcr.put("sn", "jlb_ocr_22120028");
        // The raw Map cast lets each device-info entry go into the String map without a type
        // check.
        for (Map.Entry entry : DeviceInfoUtil.getInstance().deviceInfos.entrySet()) {
            ((Map) mapOcr).put(entry.getKey(), entry.getValue());
        }
        // The signature covers every entry added so far; orderId is added afterwards, so it is not
        // part of the signed content, and moving the next line above this one would change the
        // signature.
        mapOcr.put("sign", SignUtils.signByMd5(mapOcr));
        mapOcr.put("orderId", orderId + "" );
    }

    /**
     * open is -1 from requestSubmitDispatchOut, so "open" is never sent from here. orderIdList
     * takes the comma-joined string from getOrderId. operaType is 0 for a single order and 1 for a
     * batch.
     */
    private Map<String, Object> requestSubmitDispatchOutPamams(String orderId, int open, boolean isOne) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderIdList", orderId);
        map.put("userType", 2);
        if (open>-1)map.put("open", open);
        map.put("operaType", isOne ? 0 : 1);
        return map;
    }

    /**
     * Body for requestOrderReturn: the order id and the caller's userType, with no other fields.
     */
    private Map<String, Object> requestOrderReturnPamams(String orderId, int userType) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("userType", userType);
        return map;
    }

    /**
     * 单选
     */
    public void itemSelect(boolean b, AppCompatCheckedTextView check, CommonButton tvBatchOut, BaseAdapter mAdapter) {
        // True adds one and false removes one; with 5 rows and 3 selected, unchecking one gives 2,
        // the batch button stays enabled, select-all is unchecked and the label shows 2.
        setSelectNum(b ? getSelectNum() + 1 : getSelectNum() - 1);
        tvBatchOut.setEnabled(getSelectNum() > 0);
        // Select-all is checked only when the count equals the row count, for example 5 of 5.
        check.setChecked(getSelectNum() == mAdapter.data.size());
        check.setText(String.format(mContext.getString(R.string.select), ""+getSelectNum()));
    }

    /**
     * 全选
     */
    public void isCheckedAll(boolean isChecked, AppCompatCheckedTextView check, CommonButton tvBatchOut, ShelfInventoryBatchOutAdapter adapter) {
        // Checking sets every flag and counts every row, so the count equals the data size;
        // unchecking clears the flags and the count becomes 0.
        int number = 0;
        for (int i = 0; i < adapter.data.size(); i++) {
            if (isChecked){
                number++;
                adapter.data.get(i).isSelect = true;
            }else {
                // Only rows that are currently selected are written.
                if (adapter.data.get(i).isSelect)adapter.data.get(i).isSelect = false;
            }
        }
        setSelectNum(isChecked ? number : 0);
        tvBatchOut.setEnabled(getSelectNum() > 0);
        // Checked means the count is above zero, so checking select-all on an empty list leaves
        // the box unchecked and the button disabled.
        check.setChecked(getSelectNum() > 0);
        check.setText(String.format(mContext.getString(R.string.select), ""+getSelectNum()));
        // Redraws the rows so their flags match the new selection.
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取已选中的集合id
     */
    public String getOrderId(ShelfInventoryBatchOutAdapter adapter) {
        // Appends each selected id followed by a comma, then drops the trailing comma: ids 7 and 9
        // give "7,9", and no selection gives "".
        StringBuffer sb = new StringBuffer();
        for (LookShelfInventoryBean.ListBean datum : adapter.data) {
            if (datum.isSelect){
                sb.append(datum.id+",");
            }
        }
        return sb.length() > 0 ? String.valueOf(sb.toString().substring(0, sb.toString().length() - 1)) : "";
    }

    /**
     * 获取已选择的订单数量
     */
    public Integer getOrderNumber(ShelfInventoryBatchOutAdapter adapter) {
        // Counts the isSelect flags directly, apart from select_num, so the dialog shows what is
        // actually flagged in the adapter.
        int number = 0;
        for (int i = 0; i < adapter.data.size(); i++) {
            if (adapter.data.get(i).isSelect)number++;

        }
        return number;
    }

    public int getSelectNum() {
        return select_num;
    }

    public void setSelectNum(int select_num) {
        this.select_num = select_num;
    }

    public void showCommonDialog(String orderNo, String phone){

        // The left button is hidden, so the right button, which closes the dialog, is the only
        // action; the phone number is formatted into an HTML string resource.
        mCommonDialog = new CommonDialog(mContext)
                .setDialogMessage(Html.fromHtml(mContext.getString(R.string.phone_black_shelf, phone)))
                .setLeftText(mContext.getString(R.string.define_cancel)).setLeftVisiable(false)
                .setRightText(mContext.getString(R.string.define_know)).setRightBtnClick((View.OnClickListener) view -> {
                        hideCommonDialog();
                });
        mCommonDialog.show();
    }

    public void hideCommonDialog(){
        // Dismisses only a showing dialog and then nulls the field, so the next show always builds
        // a new one.
        if (mCommonDialog != null && mCommonDialog.isShowing()){
            mCommonDialog.dismiss();
            mCommonDialog = null;
        }
    }

    public void showBatchOutDialog(ShelfInventoryBatchOutAdapter adapter){
        // The order count in the message is taken when the dialog opens; the id list is read again
        // from the adapter when confirm is clicked.
        mBatchOutDialog =new CommonDialog(mContext)
                .setDialogMessage(Html.fromHtml(String.format(mContext.getString(R.string.ex_warehouse_hint), ""+getOrderNumber(adapter))))
                .setRightBtnClick((View.OnClickListener) view -> {
                    // The dialog closes before the request starts; false makes it a batch request,
                    // sent with operaType 1.
                    hideBatchOutDialog();
                    requestSubmitDispatchOut(getOrderId(adapter), false);
                });
        mBatchOutDialog.show();
    }

    public void hideBatchOutDialog(){
        // Same rule as hideCommonDialog: only a showing dialog is dismissed and the field reset.
        if (mBatchOutDialog != null && mBatchOutDialog.isShowing()){
            mBatchOutDialog.dismiss();
            mBatchOutDialog = null;
        }
    }

}
