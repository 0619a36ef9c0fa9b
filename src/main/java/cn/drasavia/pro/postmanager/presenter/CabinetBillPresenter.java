/*
 * Drives the station-bill screens: it turns the view's requests into parameter maps, sends them
 * through the model, and reports each result back to the view with one of the ACTION_ codes. The
 * bill list is paged: onReRefresh and onLoadMore set pageIndex and isLoadMore, and the shared list
 * callback uses those fields to replace or extend dataList before passing it to the view. Every
 * other request is a single call whose success and failure are forwarded once the view is checked
 * as still attached. Changing a phone number first goes through checkUserBlack, which either shows
 * a confirm dialog or goes straight on to getUpdateTel.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.CabinetBillContract;
import cn.drasavia.pro.postmanager.entity.CabinetBillBean;
import cn.drasavia.pro.postmanager.entity.CustomerBean;
import cn.drasavia.pro.postmanager.model.CabinetBillModel;
import cn.drasavia.pro.postmanager.net.BaseResponse;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Profile: 驿站单据业务相关
 */
public class CabinetBillPresenter extends BasePresenter<CabinetBillContract.View> implements CabinetBillContract.Presenter {

    /**
     * Codes passed as the first argument of mView.onSuccess/onFailure so the view can tell which
     * request finished; both open-cell calls report ACTION_REQUEST_OPEN_CELL.
     */
    public static final int ACTION_REQUEST_CABINET_BILL_LIST = 0x00; //驿站单据列表
    public static final int ACTION_REQUEST_CABINET_BILL_DETAIL = 0x01; //驿站单据详情
    public static final int ACTION_REQUEST_CABINET_CONFIRM = 0x02; //驿站单据确认
    public static final int ACTION_REQUEST_CABINET_OUT = 0x03; //驿站单据 移出驿站
    public static final int ACTION_REQUEST_RETUEN = 0x04; //驿站单据 退回件至驿站单
    public static final int ACTION_REQUEST_MOVE = 0x05; //驿站单据 运营商转运
    public static final int ACTION_REQUEST_UPDATE_TEL = 0x06; //驿站单据 修改手机号
    public static final int ACTION_REQUEST_CABINET_BILL_DETAIL_NEXT = 0x07; //驿站单据详情下一条
    public static final int ACTION_REQUEST_OPEN_CELL = 0x08; //驿站单据开箱

    private Context mContext = null;
    private CabinetBillContract.Model mModel = null;
    private final int pageSize = 10;
    /**
     * The page number the next list request asks for: 1 after a refresh, and one higher after each
     * successful list response.
     */
    private int pageIndex = 1;
    /**
     * Accumulated bill rows for the list. The view is given this same instance on every list
     * success.
     */
    private List<CabinetBillBean.CabinetBillDetail> dataList = null;
    /**
     * Set by onReRefresh or onLoadMore and read in the list callback to choose between replacing
     * and appending.
     */
    private boolean isLoadMore = false;

    private CommonDialog mCheckBlackDialog;

    /**
     * The model is built with the same context, and dataList is created here, so neither is null
     * after construction.
     */
    public CabinetBillPresenter(Context context) {
        this.mContext = context;
        mModel = new CabinetBillModel(mContext);
        dataList = new ArrayList<>();
    }

    /**
     * Shared by refresh and load-more. Only the success path changes dataList or pageIndex.
     */
    private void getCabinetBillList(Map<String, Object> params, final boolean isShowLoading) {
        mModel.getCabinetBillList(params, new MyObserver<CabinetBillBean>(mContext, isShowLoading) {
            @Override
            protected void onSuccess(CabinetBillBean data) {
                if (!isViewAttached())
                    return;
                // A null body is reported as a list failure, and pageIndex is not advanced.
                if (data == null) {
                    mView.onFailure(ACTION_REQUEST_CABINET_BILL_LIST, "null");
                    return;
                }
                // Example: a refresh returns 10 rows and pageIndex becomes 2. A load-more then
                // asks for page 2, appends its rows after the first 10, and pageIndex becomes 3.
                if (isLoadMore) {
                    if (data.getList() != null && !data.getList().isEmpty()) {
                        dataList.addAll(data.getList());
                    }
                } else {
                    // Clearing first makes a refresh replace the list, so a null or empty page
                    // leaves the view with an empty list.
                    dataList.clear();
                    if (data.getList() != null && !data.getList().isEmpty()) {
                        dataList.addAll(data.getList());
                    }
                }
                mView.onSuccess(ACTION_REQUEST_CABINET_BILL_LIST, "", dataList);
                // Incremented after the view is notified, and also when the page held no rows.
                pageIndex++;
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // The base handling runs before the attach check, so it still happens when the
                // view is gone.
                super.onFailure(e, errorMsg);
                if (!isViewAttached())
                    return;
                // The view gets the fixed text "null", not errorMsg. pageIndex is unchanged, so
                // the next load-more asks for the same page again.
                mView.onFailure(ACTION_REQUEST_CABINET_BILL_LIST, "null");
            }
        });
    }

    @Override
    public void onReRefresh(int status, String cabinetCode, String selectDay, boolean isShowLoading) {
        this.isLoadMore = false;
        this.pageIndex = 1;
        // Page 1 is requested because pageIndex was just reset.
        Map map = getCabinetBillListPamams(status, cabinetCode, selectDay, this.pageIndex, this.pageSize);
        getCabinetBillList(map, isShowLoading);
    }

    @Override
    public void onLoadMore(int status, String cabinetCode, String selectDay) {
        // pageIndex is not reset here, so it requests the page after the last one that loaded. The
        // loading flag is always false.
        this.isLoadMore = true;
        Map params = getCabinetBillListPamams(status, cabinetCode, selectDay, this.pageIndex, this.pageSize);
        getCabinetBillList(params, false);
    }

    @Override
    public void getBillDetail(String orderId) {
        mModel.getCabinetBillDetail(getCabinetBillDetailPamams(orderId), new MyObserver<CabinetBillBean.CabinetBillDetail>(mContext, true) {
            @Override
            protected void onSuccess(CabinetBillBean.CabinetBillDetail data) {
                if (!isViewAttached())
                    return;
                mView.onSuccess(ACTION_REQUEST_CABINET_BILL_DETAIL, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached())
                    return;
                mView.onFailure(ACTION_REQUEST_CABINET_BILL_DETAIL, "null");
            }
        });
    }

    @Override
    public void getCabinetBillDetailNext(String storagePid, String storageId, int status, int selectDay) {
        // selectDay is an int here, but the list request takes it as a String.
        mModel.getCabinetBillDetailNext(getCabinetNextBillDetailPamams(storagePid, storageId, status, selectDay), new MyObserver<CabinetBillBean.CabinetBillDetail>(mContext, true) {
            @Override
            protected void onSuccess(CabinetBillBean.CabinetBillDetail data) {
                if (!isViewAttached())
                    return;
                mView.onSuccess(ACTION_REQUEST_CABINET_BILL_DETAIL_NEXT, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached())
                    return;
                mView.onFailure(ACTION_REQUEST_CABINET_BILL_DETAIL_NEXT, "null");
            }
        });
    }

    @Override
    public void getExWarehouse(String orderId) {
        // The single orderId string is sent under the key "orderIdList".
        mModel.getExWarehouse(getExWarehousePamams(orderId), new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object o) {
                if (!isViewAttached())
                    return;
                mView.onSuccess(ACTION_REQUEST_CABINET_OUT, "", o);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached())
                    return;
                mView.onFailure(ACTION_REQUEST_CABINET_OUT, "null");
            }
        });
    }

    @Override
    public void getMove(String orderId) {
        mModel.getMove(getMovePamams(orderId), new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object o) {
                if (!isViewAttached())
                    return;
                mView.onSuccess(ACTION_REQUEST_MOVE, "", o);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached())
                    return;
                mView.onFailure(ACTION_REQUEST_MOVE, "null");
            }
        });
    }

    @Override
    public void getReturn(String orderId, int userType, int open) {
        mModel.getReturn(getReturnPamams(orderId, userType, open), new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object o) {
                if (!isViewAttached())
                    return;
                // On success it shows a toast, plays sound 101, and then notifies the view, in
                // that order.
                JlbApp.mApp.toast("退回成功");
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(ACTION_REQUEST_RETUEN, "", o);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached())
                    return;
                mView.onFailure(ACTION_REQUEST_RETUEN, "null");
            }
        });
    }

    @Override
    public void getConfirm(String orderId) {
        // Unlike most calls here, this one passes false to MyObserver.
        mModel.getConfirm(getConfirmPamams(orderId), new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object o) {
                if (!isViewAttached())
                    return;
                mView.onSuccess(ACTION_REQUEST_CABINET_CONFIRM, "", o);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached())
                    return;
                mView.onFailure(ACTION_REQUEST_CABINET_CONFIRM, "null");
            }
        });
    }

    @Override
    public void getUpdateTel(String orderId, String phone, int userType, int reSetFee, int reSetOpenCode) {
        // The model gets the raw arguments rather than a map built here.
        mModel.getUpdateTel(orderId, phone, userType, reSetFee, reSetOpenCode, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object o) {
                if (!isViewAttached())
                    return;
                mView.onSuccess(ACTION_REQUEST_UPDATE_TEL, "", o);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> baseResponse) {
                // Codes 10003 and 10020 show a toast saying the station balance is too low to
                // change the phone number, play sound 102 and return true without calling the base
                // handler. All other codes go to MyObserver's own handling.
                if (baseResponse.code == 10003 || baseResponse.code == 10020) {
                    JlbApp.mApp.toast("该驿站账户余额不足，无法修改手机号");
                    AlarmSoundUtil.getInstance().play(102);
                    return true;
                }
                return super.onHandleCode(baseResponse);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached())
                    return;
                mView.onFailure(ACTION_REQUEST_UPDATE_TEL, "null");
            }
        });
    }

    @Override
    public void getOpenCell(String expCode, int cellId, int cabId) {
        mModel.getOpenCell(getOpenCellParams(expCode, cellId, cabId), new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached())
                    return;
                mView.onSuccess(ACTION_REQUEST_OPEN_CELL, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached())
                    return;
                mView.onFailure(ACTION_REQUEST_OPEN_CELL, "null");
            }
        });
    }

    @Override
    public void getAdminOpenCell(String expCode, int cellId, int cabId) {
        // This differs from getOpenCell only in the model method it calls. Both send the same
        // parameters and report the same action code.
        mModel.getAdminOpenCell(getOpenCellParams(expCode, cellId, cabId), new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached())
                    return;
                mView.onSuccess(ACTION_REQUEST_OPEN_CELL, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached())
                    return;
                mView.onFailure(ACTION_REQUEST_OPEN_CELL, "null");
            }
        });
    }

    @Override
    public void checkUserBlack(String orderId, String phone, int reSetFee, int reSetOpenCode) {
        //黑名单用户检查
        mModel.getCheckUserBlack(orderId, phone, new MyObserver<CustomerBean>(mContext, false) {
            @Override
            protected void onSuccess(CustomerBean data) {
                if (!isViewAttached())
                    return;
                // A null body ends the flow silently: there is no dialog, no update and no view
                // callback.
                if (data == null) return;
                // When isBlackUser is 1 the user must confirm in a dialog. Any other value goes
                // straight to getUpdateTel. Both paths pass userType 2.
                if (1 == data.isBlackUser) {
                    showCheckBlackDialog(orderId, phone, reSetFee, reSetOpenCode);
                } else {
                    getUpdateTel(orderId, phone, 2, reSetFee, reSetOpenCode);
                }
            }
        });
    }

    /**
     * The list request uses the keys "page" and "psize". selectDay and cabinetCode are put in even
     * when null.
     */
    private Map<String, Object> getCabinetBillListPamams(int status, String cabinetCode, String selectDay, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("selectDay", selectDay);
        params.put("status", status);
        params.put("cabinetCode", cabinetCode);
        params.put("page", pageIndex);
        params.put("psize", pageSize);
        return params;
    }

    private Map<String, Object> getCabinetBillDetailPamams(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        return params;
    }

    private Map<String, Object> getExWarehousePamams(String orderIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderIdList", orderIds);
        return params;
    }

    private Map<String, Object> getMovePamams(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        return params;
    }

    private Map<String, Object> getReturnPamams(String orderId, int userType, int open) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("userType", userType);
        // The "open" key is added only when the value is non-negative. Example: open = 0 sends
        // "open": 0, while open = -1 leaves the key out.
        if (open > -1) {
            params.put("open", open);
        }
        return params;
    }

    private Map<String, Object> getConfirmPamams(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        return params;
    }

    private Map<String, Object> getUpdatePamams(String orderId, String password, int userType) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("orderId", orderId);
        params.put("orderId", orderId);
        return params;
    }

    private Map<String, Object> getOpenCellParams(String expCode, int cellId, int cabId) {
        Map<String, Object> params = new HashMap<>();
        params.put("expCode", expCode);
        params.put("cellId", cellId);
        params.put("cabId", cabId);
        // cellSide is always 1. deliveryTerminal is 2 when SystemUtils reports an iwrist phone and
        // 1 otherwise.
        params.put("cellSide", 1);
        boolean isIwristPhone = SystemUtils.getInstance().isIwristPhone();
        params.put("deliveryTerminal", isIwristPhone ? 2 : 1);
        return params;
    }

    private Map<String, Object> getCabinetNextBillDetailPamams(String storagePid, String storageId, int status, int selectDay) {
        Map<String, Object> params = new HashMap<>();
        params.put("storagePid", storagePid);
        params.put("storageId", storageId);
        params.put("status", status);
        params.put("selectDay", selectDay);
        return params;
    }

    /**
     * Returns a new list of two labels, the "out" label followed by the "return" label, read from
     * resources on each call.
     */
    public List<String> getMoreItem() {

        List<String> tempList = new ArrayList<>();
        tempList.add(mContext.getString(R.string.start_check_bt_out));
        tempList.add(mContext.getString(R.string.start_check_bt_return));
        return tempList;
    }

    /**
     * 黑名单用户提示
     */
    public void showCheckBlackDialog(String orderId, String phone, int reSetFee, int reSetOpenCode) {
        // Each call builds a new dialog and overwrites the field, so only the latest dialog can be
        // closed by hideCheckBlackDialog.
        mCheckBlackDialog = new CommonDialog(mContext)
                .setDialogMessage(mContext.getString(R.string.phone_black_update_phone))
                .setRightBtnClick(v -> {
                    // The dialog is closed before the update request is sent. The arguments come
                    // from the captured parameters of this call.
                    hideCheckBlackDialog();
                    getUpdateTel(orderId, phone, 2, reSetFee, reSetOpenCode);
                });
        mCheckBlackDialog.show();
    }

    /**
     * 隐藏黑名单用户提示弹窗
     */
    public void hideCheckBlackDialog() {
        // It dismisses the dialog and clears the field only when the dialog is showing. A dialog
        // that is not showing keeps its reference.
        if (mCheckBlackDialog != null && mCheckBlackDialog.isShowing()) {
            mCheckBlackDialog.dismiss();
            mCheckBlackDialog = null;
        }
    }
}
