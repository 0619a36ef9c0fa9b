/*
 * Presenter for the cabinet delivery screen. Each request goes through CabDeliveryModel with a
 * MyObserver callback, and the outcome reaches the attached view as onSuccess or onFailure with an
 * integer code that tells the view which request answered. The class also owns the screen's
 * dialogs: the delivery prompt, the common error dialog, the phone-match dialog, the customer
 * popup and the loading dialog. It plays alert sounds and vibration, and it keeps the selection
 * count for the deputy cabinet list. Callbacks check isViewAttached before touching mView. Several
 * dialog actions and the loading dialog cast mContext to Activity, so the presenter must be built
 * with an Activity.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CabDeliveryDeputyCabAdapter;
import cn.drasavia.pro.postmanager.adapter.SelectCustomerAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.CabDeliveryContract;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.ExpressPhoneInfoBean;
import cn.drasavia.pro.postmanager.entity.NextIdSlaveBean;
import cn.drasavia.pro.postmanager.entity.OrderDetailBean;
import cn.drasavia.pro.postmanager.entity.UploadResult;
import cn.drasavia.pro.postmanager.entity.UserLabelBean;
import cn.drasavia.pro.postmanager.model.CabDeliveryModel;
import cn.drasavia.pro.postmanager.net.BaseResponse;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.ui.mine.wallet.WalletLookActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.JlbProgressDialog;
import cn.drasavia.pro.postmanager.utils.MyTask;
import cn.drasavia.pro.postmanager.utils.ProgressDialogUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.DeliveryPromptDialog;
import cn.drasavia.pro.postmanager.view.MatchResultDialog;
import cn.drasavia.pro.postmanager.view.SelectPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CabDeliveryPresenter extends BasePresenter<CabDeliveryContract.View> implements CabDeliveryContract.Presenter{

    /**
     * Used for string resources, system services, dialogs and observers. Code paths that cast it
     * to Activity need an Activity here.
     */
    private Context mContext = null;

    private CabDeliveryContract.Model mModel = null;

    /**
     * Created once in the constructor and reused by every customer popup; showSelectCustomerPop
     * replaces its data on each call.
     */
    private SelectCustomerAdapter mCustomerAdapter = null;

    //客户选择弹框
    private SelectPopupWindow spwCustomer;
    /**
     * Receives the label the user picks in the customer popup; if it is null, picking an item only
     * closes the popup.
     */
    private OnSelectCustomerListener mOnSelectCustomerListener;
    /**
     * Anchor view for the customer popup; while it stays null the popup is built but never shown.
     */
    private View mPopView = null;

    /**
     * Holds the multipart parts last built by upLoadImg; they are then sent through
     * deliveryLoadImg.
     */
    List<MultipartBody.Part> parts = null;
    /**
     * Rebuilt from RetrofitUtils.setCommonParams on every upLoadImg call, so no form fields carry
     * over between uploads.
     */
    private MultipartBody.Builder builder = null;

    /**
     * Base value for the nearby request codes: 13 here, 14 for select box, 15 for open box, 17 for
     * OCR submit and 18 for next slave.
     */
    public static final int CAB_CLOSE_BOX_RESULT = 13;
    /**
     * Equals 15; reported through onFailure by the right button of the delivery prompt dialog.
     */
    public static final int CANCLE_DELIVERY_OPEN_BOX = CAB_CLOSE_BOX_RESULT + 2;
    /**
     * Plain 16, which falls between the derived codes 15 and 17.
     */
    public static final int OVER_CONFIRM_DELIVERY = 16;
    /**
     * Equals 17, the code that deliveryLoadImg reports on success.
     */
    public static final int OCR_SUBMIT = CAB_CLOSE_BOX_RESULT + 4;
    /**
     * Equals 18; nextIdleSlave uses it for both its success and its failure callbacks.
     */
    public static final int CHECK_NEXT_SLAVE = CAB_CLOSE_BOX_RESULT + 5;
    /**
     * Sits next to RELEASE_CELL_CODE (1281) and is reported by both buttons of showOpenNextSlave.
     */
    public final static int OPEN_NEXT_SLAVE = 1282;
    /**
     * Evaluates to 256, the code batchOpenBoxBySlave uses for its result.
     */
    public static final int BATCH_OPEN_BOX_BY_SLAVE = 16 * 16;
    /**
     * Holds the prompt dialog on screen; hideDeliveryPromptDialog sets it back to null, so a null
     * value means no prompt is showing.
     */
    public DeliveryPromptDialog promptDialog;

    private JlbProgressDialog loadingDialog;

    private CommonDialog mCommonDialog;

    private MatchResultDialog matchResultDialog;


    /**
     * Vibration service fetched once in the constructor; the prompt dialogs start a repeating
     * pattern on it and hideDeliveryPromptDialog cancels it.
     */
    Vibrator vibrator;
    public CabDeliveryPresenter(Context context, View popView) {
        mContext = context;
        // The field is assigned only when a view is given, so a null argument leaves the popup
        // anchor unset.
        if (popView != null) {
            mPopView = popView;
        }
        mModel = new CabDeliveryModel(mContext);
        mCustomerAdapter = new SelectCustomerAdapter(mContext);
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Shows a single delivery prompt at a time. If one is already showing, the call returns before
     * building a new dialog or restarting vibration. The left button closes the prompt and reports
     * CAB_CLOSE_BOX_RESULT as a failure. The right button reports CANCLE_DELIVERY_OPEN_BOX without
     * closing it, and choosing an item reports CANCLE_DELIVERY_SELECT_BOX with the items.
     */
    public void showDeliveryPromptDialog(String cellPeer, String title, final String content) {
        if (promptDialog != null && promptDialog.isShowing()) return;
        promptDialog = new DeliveryPromptDialog(mContext).setDialogCabinetInfo(cellPeer).setDialogContent(title, content)
                .setLeftText(mContext.getString(R.string.cancel_delivery)).setRightText(mContext.getString(R.string.cancel_deliver_open_box)).setLeftVisiable(true)
                .setRightVisiable(false).setLeftBtnClick(v -> {
                    hideDeliveryPromptDialog();
                    mView.onFailure(CAB_CLOSE_BOX_RESULT, "");
                }).setRightBtnClick(v -> mView.onFailure(CANCLE_DELIVERY_OPEN_BOX, ""))
                .setSelectItemClickListener((items) -> mView.onSuccess(CANCLE_DELIVERY_SELECT_BOX, "", items));
        // The pattern is read as wait 600 ms, vibrate 300, wait 600, vibrate 300. Repeat index 0
        // loops it from the start until Vibrator.cancel is called in hideDeliveryPromptDialog.
        if (SPUtil.getInstance().getBoolean("key_smart_delivery_vibrator_sound", true)){
            vibrator.vibrate(new long[]{600, 300, 600, 300}, 0);
        }

        promptDialog.show();
    }
    /**
     * Equals 14; the prompt dialogs report it through onSuccess along with the items the user
     * chose.
     */
    public static final int CANCLE_DELIVERY_SELECT_BOX = CAB_CLOSE_BOX_RESULT + 1;
    /**
     * 改造提示框
     * @param cellPeer
     * @param title
     * @param tips
     * @param signOrderCellNum
     * @param expressInfo
     */
    public void showDeliveryPromptDialog(String cellPeer, String title, String tips, String signOrderCellNum, String expressInfo) {
        if (promptDialog != null && promptDialog.isShowing()) return;
        promptDialog = new DeliveryPromptDialog(mContext)
                .setDialogCabinetInfo(cellPeer).setPhoneVisible(true).setDialogContent(title, tips, signOrderCellNum, expressInfo)
                .setLeftText(mContext.getString(R.string.cancel_delivery)).setRightText(mContext.getString(R.string.cancel_deliver_open_box)).setLeftVisiable(true)
                .setRightVisiable(false).setLeftBtnClick(v -> {
                    hideDeliveryPromptDialog();
                    mView.onFailure(CAB_CLOSE_BOX_RESULT, "");
                }).setRightBtnClick(v -> mView.onFailure(CANCLE_DELIVERY_OPEN_BOX, ""))
                .setSelectItemClickListener((items) -> mView.onSuccess(CANCLE_DELIVERY_SELECT_BOX, "", items));
        if (SPUtil.getInstance().getBoolean("key_smart_delivery_vibrator_sound", true)){
            vibrator.vibrate(new long[]{600, 300, 600, 300}, 0);
        }

        promptDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

        promptDialog.show();
    }

    /**
     * Does nothing unless a prompt is showing. Vibration is cancelled under the same preference
     * that started it, and the field is reset to null so the next show call builds a fresh dialog.
     */
    public void hideDeliveryPromptDialog() {
        if (promptDialog != null && promptDialog.isShowing()) {
            if (SPUtil.getInstance().getBoolean("key_smart_delivery_vibrator_sound", true)){
                vibrator.cancel();
            }
            promptDialog.dismiss();
            promptDialog = null;
        }

    }

    @Override
    public void getSlaveList(String cabinetCode, String checkCellConfirm) {
        mModel.getSlaveList(cabinetCode, checkCellConfirm, new MyObserver<CabinetInfoBean>(mContext, false) {
            @Override
            protected void onSuccess(CabinetInfoBean result) {
                if (!isViewAttached()) return;
                // A result whose slave list is missing or empty is reported as a failure with code
                // 0, the same code the network failure uses.
                if (result != null && result.slaveList != null && !(result.slaveList.size() == 0)) {
                    mView.onSuccess(0, "", result);
                } else {
                    mView.onFailure(0, "null");
                }
            }

            @Override
            protected void onFailure(Throwable t, String error) {
                super.onFailure(t, error);
                if (!isViewAttached()) return;
                mView.onFailure(0, "null");
            }
        });
    }

    @Override
    public void getCellTypeList(String cabinetCode) {
        mModel.getCellTypeList(cabinetCode, new MyObserver<CabinetInfoBean>(mContext, false) {
            @Override
            protected void onSuccess(CabinetInfoBean result) {
                if (!isViewAttached()) return;
                // Availability is judged on the filtered copy: the request succeeds only if at
                // least one cell type has idleCount above zero. The view still receives the whole
                // unfiltered result. For example, types with idle counts 0 and 3 pass, while 0 and
                // 0 fail.
                if (result == null || result.cellList == null || (getGreaterThanZeroData(result.cellList).size() == 0)) {
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable t, String error) {
                super.onFailure(t, error);
                if (!isViewAttached()) return;
                mView.onFailure(0, "null");
            }
        });
    }

    @Override
    public void batchOpenBoxBySlave(String cabinetCode, String slaveCodes) {
        // The cabinet code and slave codes are sent as given. The terminal flag is sent here as an
        // integer, 2 or 1.
        Map<String, Object> params = new HashMap<>();
        params.put("cabinetCode", cabinetCode);
        params.put("slaveCodes", slaveCodes);
        params.put("deliveryTerminal", SystemUtils.getInstance().isIwristPhone() ? 2 : 1); //投递端 1=手机 2=手腕

        mModel.batchOpenBoxBySlave(params, new MyObserver<CabOpenCellResult>(mContext, true) {
            @Override
            protected void onSuccess(CabOpenCellResult result) {
                if (!isViewAttached()) return;
                // A missing or empty opened-cell list is reported as a failure under
                // BATCH_OPEN_BOX_BY_SLAVE; only a non-empty list is passed on.
                if (result == null || result.cellList == null || (result.cellList.size() == 0)) {
                    mView.onFailure(BATCH_OPEN_BOX_BY_SLAVE, "null");
                } else {
                    mView.onSuccess(BATCH_OPEN_BOX_BY_SLAVE, "", result);
                }
            }
        });
    }

    @Override
    public void batchOpenBoxByType(String cabinetCode, String openCountList) {
        Map<String, Object> params = new HashMap<>();
        params.put("cabinetCode", cabinetCode);
        params.put("openCountList", openCountList);
        // Unlike batchOpenBoxBySlave, the terminal flag here is the string "2" or "1".
        params.put("deliveryTerminal", SystemUtils.getInstance().isIwristPhone() ? "2" : "1"); //投递端 输入应该是string类型

        mModel.batchOpenBoxByType(params, new MyObserver<CabOpenCellResult>(mContext, true) {
            @Override
            protected void onSuccess(CabOpenCellResult result) {
                if (!isViewAttached()) return;
                // Uses code 1 for both outcomes. getUserPhone and ocrSubmit also report with 1, so
                // the view must tell these apart by which request it has in flight.
                if (result == null || result.cellList == null || (result.cellList.size() == 0)) {
                    mView.onFailure(1, "null");
                } else {
                    mView.onSuccess(1, "", result);
                }
            }
        });
    }

    @Override
    public void getUserPhone(String cabinetCode, String expCode, int expressId) {
        mModel.getUserPhone(cabinetCode, expCode, expressId, new MyObserver<ExpressPhoneInfoBean>(mContext, false) {
            @Override
            protected void onSuccess(ExpressPhoneInfoBean result) {
                if (!isViewAttached()) return;
                // A response with no consignee phone is treated as a failure with an empty
                // message, not as a success.
                if (result == null || TextUtils.isEmpty(result.consigneePhone)) {
                    mView.onFailure(1, "");
                } else {
                    mView.onSuccess(1, "", result);
                }
            }

            @Override
            protected void onFailure(Throwable t, String error) {
                super.onFailure(t, error);
                if (!isViewAttached()) return;
                mView.onFailure(1, error);
            }
        });
    }

    /**
     * Count of selected deputy-cabinet items. isCheckedAll and itemSelect share it, and it drives
     * the open button and the select-all label.
     */
    private int select_num = 0;
    @Override
    public void cabinetBatchReset(String cabinetCode, CabOpenCellResult cabinetInfoBean) {
        String cellCodes = getCellResultCodes(cabinetInfoBean);
        if (TextUtils.isEmpty(cabinetCode) || TextUtils.isEmpty(cellCodes)) return;
        mModel.cabinetBatchReset(cabinetCode, cellCodes, new MyObserver<Object>(mContext) {
            @Override
            protected void onSuccess(Object result) {

            }
        });
    }

    @Override
    public void deliveryCheck(boolean isFirstCheck, Map<String, String> params) {
        // isFirstCheck is not sent; it comes back to the view unchanged as the success payload
        // under code 0.
        mModel.deliveryCheck(params, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(0, "", isFirstCheck);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> response) {
                // The loading dialog is hidden before any code is inspected, so it closes
                // whichever branch runs.
                CabDeliveryPresenter.this.hideLoading();
                // 15136 and 11000 each get a toast, a sound and a failure report under their own
                // number. The listed 1000x codes plus 10201 and 10025 open the common dialog, and
                // any other code falls through to the base observer.
                if (response.code == 15136) {
                    JlbApp.mApp.toast(mContext.getString(R.string.order_exist));
                    AlarmSoundUtil.getInstance().play(102);
                    if (isViewAttached()) {
                        mView.onFailure(15136, "");
                    }
                } else if (response.code == 11000) {
                    JlbApp.mApp.toast(mContext.getString(R.string.scan_bar_code_erro));
                    AlarmSoundUtil.getInstance().play(108);
                    if (isViewAttached()) {
                        mView.onFailure(11000, "");
                    }
                } else if(response.code == 10002
                        || response.code == 10003
                        || response.code == 10004
                        || response.code == 10005
                        || response.code == 10010
                        || response.code == 10201
                        || response.code == 10025) {
                    // Only on a wrist device: the view first gets code 666, then the dialog is
                    // shown.
                    if (isViewAttached() && SystemUtils.getInstance().isIwristPhone()){
                        mView.onFailure(666, "码枪投递中断，要走onFailure将isNowIwristDelivery重置");
                    }
                    showCommonDialog(response, params);
                } else {
                    return super.onHandleCode(response);
                }
                // Returning true tells the base observer that this code is already dealt with
                // here.
                return true;
            }

            @Override
            protected void onFailure(Throwable t, String error) {
                // The alert sound plays even when the view is detached; only the failure report
                // needs an attached view.
                AlarmSoundUtil.getInstance().play(102);
                if (isViewAttached()) {
                    mView.onFailure(0, "");
                }
                super.onFailure(t, error);
            }
        });
    }

    @Override
    public void getCompayInfo(String expCode) {
        mModel.getCompayInfo(expCode, new MyObserver<CourierCompanyBean>(mContext, false) {
            @Override
            protected void onSuccess(CourierCompanyBean result) {
                if (!isViewAttached()) return;
                if (result != null) {
                    mView.onSuccess(2, "", result);
                } else {
                    mView.onFailure(2, expCode);
                }
            }

            @Override
            protected boolean onHandleCode(BaseResponse<CourierCompanyBean> response) {
                // Code 5 is treated like a missing company: the view gets a failure with the
                // scanned code, and the base observer does not handle it.
                if (response.code == 5) {
                    if (!isViewAttached()) return true;
                    mView.onFailure(2, expCode);
                    return true;
                }
                return super.onHandleCode(response);
            }

            @Override
            protected void onFailure(Throwable t, String error) {
                // When the view is detached, this returns before super.onFailure, so the base
                // observer's failure handling is skipped too.
                if (!isViewAttached()) return;
                mView.onFailure(2, expCode);
                super.onFailure(t, error);
            }
        });
    }

    @Override
    public void getUserConfig(String phone, String prefix, String suffix) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("prefix", prefix);
        params.put("suffix", suffix);
        mModel.getUserConfig(params, new MyObserver<List<UserLabelBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<UserLabelBean> result) {
                if (!isViewAttached()) return;
                // A null list is a failure, but an empty list is passed to the view as a success.
                if (result == null) {
                    mView.onFailure(3, "result == null");
                } else {
                    mView.onSuccess(3, "", result);
                }
            }

            @Override
            protected void onFailure(Throwable t, String error) {
                if (!isViewAttached()) return;
                mView.onFailure(3, error);
            }
        });
    }

    @Override
    public void submitCabDeliveryInfoByScanPhone(Map<String, String> param) {
        // Shares its callbacks with the other cabinet submits: success toasts, announces the cell
        // and reports code 4; codes 10020, 10004 and 10005 open the common dialog; failures sound
        // an alert and report code 4.
        mModel.submitCabDeliveryInfoByScanPhone(param, new MyObserver<Object>(mContext,false) {
            @Override
            protected void onSuccess(Object result) {
                // The toast and the cell announcement both come before the attached check, so they
                // happen even if the screen has already gone.
                JlbApp.mApp.toast(mContext.getString(R.string.define_success));
                //柜子箱号合成语音
                playSoundBox(param.get("cellDesc"));
                if (!isViewAttached()) return;
                mView.onSuccess(4, "", result);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> response) {
                // Only these three codes are turned into the common dialog; every other response
                // code goes to the base observer.
                if (response.code == 10020
                        || response.code == 10004
                        || response.code == 10005
                ) {
                    if (!isViewAttached()) return true;
                    showCommonDialog(response, param);
                    return true;
                }
                return super.onHandleCode(response);
            }

            @Override
            protected void onFailure(Throwable t, String error) {
                AlarmSoundUtil.getInstance().play(102);
                super.onFailure(t, error);
                if (!isViewAttached()) return;
                mView.onFailure(4, error);
            }
        });
    }

    @Override
    public void submitCabDeliveryInfoByScan(Map<String, String> param){
        // Same handling as submitCabDeliveryInfoByScanPhone, differing only in the model call it
        // makes.
        mModel.submitCabDeliveryInfoByScan(param, new MyObserver<Object>(mContext,false) {
            @Override
            protected void onSuccess(Object result) {
                JlbApp.mApp.toast(mContext.getString(R.string.define_success));
                //柜子箱号合成语音
                playSoundBox(param.get("cellDesc"));
                if (!isViewAttached()) return;
                mView.onSuccess(4, "", result);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> response) {
                if (response.code == 10020
                        || response.code == 10004
                        || response.code == 10005
                ) {
                    if (!isViewAttached()) return true;
                    showCommonDialog(response, param);
                    return true;
                }
                return super.onHandleCode(response);
            }

            @Override
            protected void onFailure(Throwable t, String error) {
                AlarmSoundUtil.getInstance().play(102);
                super.onFailure(t, error);
                if (!isViewAttached()) return;
                mView.onFailure(4, error);
            }
        });
    }

    /**
     * @param param
     */
    @Override
    public void submitCabDeliveryInfo(Map<String, String> param) {
        // Same flow as the scan submits: success announces the cell from the "cellDesc" entry and
        // reports code 4, and the three listed codes open the common dialog.
        mModel.submitCabDeliveryInfo(param, new MyObserver<Object>(mContext,false) {
            @Override
            protected void onSuccess(Object result) {
                JlbApp.mApp.toast(mContext.getString(R.string.define_success));
                //柜子箱号合成语音
                playSoundBox(param.get("cellDesc"));
                if (!isViewAttached()) return;
                mView.onSuccess(4, "", result);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> response) {
                if (response.code == 10020
                        || response.code == 10004
                        || response.code == 10005
                ) {
                    if (!isViewAttached()) return true;
                    showCommonDialog(response, param);
                    return true;
                }
                return super.onHandleCode(response);
            }

            @Override
            protected void onFailure(Throwable t, String error) {
                AlarmSoundUtil.getInstance().play(102);
                super.onFailure(t, error);
                if (!isViewAttached()) return;
                mView.onFailure(4, error);
            }
        });
    }

    @Override
    public void getDeliveryCellInfo(Map<String, String> param, int refreshTask) {
        // The caller picks the code that the view receives, so one method can serve several
        // refresh tasks.
        mModel.getDeliveryCellInfo(param, new MyObserver<CabOpenCellResult.ListBean>(mContext,false) {

            @Override
            protected boolean onHandleCode(BaseResponse<CabOpenCellResult.ListBean> response) {

                // Returns true for every response code, so the base observer's own code handling
                // is never reached from this request.
                return true;
            }

            @Override
            protected void onSuccess(CabOpenCellResult.ListBean result) {
                if (!isViewAttached()) return;
                mView.onSuccess(refreshTask, "", result);
            }

        });
    }

    @Override
    public void cancelDelivery(String orderId, int refreshTask) {
        // Success and failure are both reported under the caller's refreshTask code, and a failure
        // also plays the alert sound.
        mModel.cancelDelivery(orderId, new MyObserver<Object>(mContext,true){

            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(refreshTask, "", result);
            }

            @Override
            protected void onFailure(Throwable t, String error) {
                AlarmSoundUtil.getInstance().play(102);
                super.onFailure(t, error);
                if (!isViewAttached()) return;
                mView.onFailure(refreshTask, error);
            }
        });
    }

    @Override
    public void submitIwristSmartDeliveryInfoByScan(Map<String, String> param, int refreshTask) {
        // Only 10020 is taken over here; unlike the cabinet submits, 10004 and 10005 go to the
        // base observer.
        mModel.submitIwristSmartDeliveryInfoByScan(param, new MyObserver<OrderDetailBean>(mContext,false) {
            @Override
            protected boolean onHandleCode(BaseResponse<OrderDetailBean> response) {
                if (response.code == 10020) {
                    if (!isViewAttached()) return true;
                    showCommonDialog(response, param);
                    return true;
                }
                return super.onHandleCode(response);
            }

            @Override
            protected void onSuccess(OrderDetailBean result) {
                JlbApp.mApp.toast(mContext.getString(R.string.define_success));
                //柜子箱号合成语音
                playSoundBox(param.get("cellDesc"));
                if (!isViewAttached()) return;
                mView.onSuccess(refreshTask, "", result);
            }

            @Override
            protected void onFailure(Throwable t, String error) {
                AlarmSoundUtil.getInstance().play(102);
                super.onFailure(t, error);
                if (!isViewAttached()) return;
                mView.onFailure(refreshTask, error);
            }
        });
    }

    @Override
    public void ocrSubmit(List<MultipartBody.Part> parts) {
        mModel.ocrSubmit(parts, new MyObserver<UploadResult>(mContext,false) {
            @Override
            protected void onSuccess(UploadResult result) {
                if (!isViewAttached()) return;
                // Success and failure both use code 1, and the failure sound plays only when the
                // view is still attached.
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable t, String error) {
                super.onFailure(t, error);
                if (!isViewAttached()) return;
                AlarmSoundUtil.getInstance().play(104);
                mView.onFailure(1, error);
            }
        });
    }

    @Override
    public void cabinetBatchReleaseCell(String cabinetCode, String cellCodes) {
        // Returns without a request when either argument is empty; success needs no action from
        // the view.
        if (TextUtils.isEmpty(cabinetCode) || TextUtils.isEmpty(cellCodes)) return;
        mModel.cabinetBatchReleaseCell(cabinetCode, cellCodes, new MyObserver<Object>(mContext) {
            @Override
            protected void onSuccess(Object result) {
                //Nothing to do here
            }
        });
    }

    @Override
    public void cabReopen(String cabinetCode, String cellCode) {
        // Skipped when either code is empty. On success the view gets code 5 after a toast and a
        // sound.
        if (TextUtils.isEmpty(cabinetCode) || TextUtils.isEmpty(cellCode)) return;
        mModel.cabReopen(cabinetCode, cellCode, new MyObserver<Object>(mContext, true, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.mApp.toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(5, "", result);
            }
        });
    }

    @Override
    public void getAgentPhone(String cabinetCode, int expressId, String expCode) {
        // The whole list, possibly empty, goes to the view under code 6; matchResult is the helper
        // that picks a phone from such a list.
        mModel.getAgentPhone(cabinetCode, expressId, expCode, new MyObserver<List<ExpressPhoneInfoBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<ExpressPhoneInfoBean> result) {
                if (!isViewAttached()) return;
                mView.onSuccess(6, "", result);
            }

            @Override
            protected void onFailure(Throwable t, String error) {
                super.onFailure(t, error);
                if (!isViewAttached()) return;
                mView.onFailure(6, error);
            }
        });
    }

    @Override
    public void submitSmartCabDeliveryCameraPhone(Map<String, String> params) {
        // Same success path as the other submits, with code 4. Only 10020 opens the common dialog,
        // and the failure sound plays only while the view is attached.
        mModel.submitSmartCabDeliveryCameraPhone(params, new MyObserver<OrderDetailBean>(mContext, false) {
            @Override
            protected void onSuccess(OrderDetailBean result) {
                JlbApp.mApp.toast(mContext.getString(R.string.define_success));
                //柜子箱号合成语音
                playSoundBox(params.get("cellDesc"));
                if (!isViewAttached()) return;
                mView.onSuccess(4, "", result);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<OrderDetailBean> response) {
                if (response.code == 10020) {
                    if (!isViewAttached()) return true;
                    showCommonDialog(response, params);
                    return true;
                }
                return super.onHandleCode(response);
            }

            @Override
            protected void onFailure(Throwable t, String error) {
                super.onFailure(t, error);
                if (!isViewAttached()) return;
                AlarmSoundUtil.getInstance().play(102);
                mView.onFailure(4, error);
            }
        });
    }

    @Override
    public void submitSmartCabDeliveryInfoByScanPhone(Map<String, String> param) {
        // Intercepts 10020, 10004 and 10005 like the cabinet submits, but plays the failure sound
        // only after the attached check.
        mModel.submitSmartCabDeliveryInfoByScanPhone(param, new MyObserver<OrderDetailBean>(mContext, false) {
            @Override
            protected void onSuccess(OrderDetailBean result) {
                JlbApp.mApp.toast(mContext.getString(R.string.define_success));
                //柜子箱号合成语音
                playSoundBox(param.get("cellDesc"));
                if (!isViewAttached()) return;
                mView.onSuccess(4, "", result);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<OrderDetailBean> response) {
                if (response.code == 10020
                        || response.code == 10004
                        || response.code == 10005
                ) {
                    if (!isViewAttached()) return true;
                    showCommonDialog(response, param);
                    return true;
                }
                return super.onHandleCode(response);
            }

            @Override
            protected void onFailure(Throwable t, String error) {
                super.onFailure(t, error);
                if (!isViewAttached()) return;
                AlarmSoundUtil.getInstance().play(102);
                mView.onFailure(4, error);
            }
        });
    }


    @Override
    public void overConfirm(String orderId, int confirm) {
        // The result is not forwarded to the view, and every response code counts as handled
        // inside this observer.
        mModel.overConfirm(orderId, new MyObserver<Object>(mContext, true, true) {
            @Override
            protected void onSuccess(Object result) {

            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> response) {

                return true;
            }

            @Override
            protected void onFailure(Throwable t, String error) {
                super.onFailure(t, error);
            }
        });
    }


    @Override
    public void deliveryLoadImg(List<MultipartBody.Part> parts) {
        // Every response code is taken as handled here; only onSuccess reaches the view.
        mModel.deliveryLoadImg(parts, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(OCR_SUBMIT, "", result);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> response) {
                return true;
            }

        });

    }

    @Override
    public void nextIdleSlave(String cabinetCode, String checkCellConfirm, String currentSlaveCode) {
        // A null bean or a network failure both become a CHECK_NEXT_SLAVE failure with the text
        // "null".
        mModel.nextIdleSlave(cabinetCode, checkCellConfirm, currentSlaveCode, new MyObserver<NextIdSlaveBean>(mContext, false) {

            @Override
            protected void onSuccess(NextIdSlaveBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(CHECK_NEXT_SLAVE, "null");
                    return;
                }
                mView.onSuccess(CHECK_NEXT_SLAVE, "", result);
            }

            @Override
            protected void onFailure(Throwable t, String error) {
                super.onFailure(t, error);
                if (!isViewAttached()) return;
                mView.onFailure(CHECK_NEXT_SLAVE, "null");
            }
        });

    }

    /**
     * Equals 1281. The common dialogs report it through onSuccess, with false before leaving the
     * screen and true from the message dialog.
     */
    public static final int RELEASE_CELL_CODE = 1281;
    /**
     * 图片信息使用流上传
     *
     * @param expCode
     * @param expType 作为expressId上传
     * @param file    图片文件
     */
    public void upLoadImg(String expCode, int expType, File file) {
        // Starts from the shared common parameters. If the file is null or missing, the builder is
        // still reset but no parts are built or sent.
        builder = RetrofitUtils.setCommonParams();
        if (null != file && file.exists()) {
            RequestBody userPhotoBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("expCode", expCode);
            // expType is sent as text under the expressId field, for example 3 becomes "3".
            builder.addFormDataPart("expressId", expType + "");
            builder.addFormDataPart("image", file.getName(), userPhotoBody);
            // Only the parts are kept; deliveryLoadImg sends them, and its success arrives as
            // OCR_SUBMIT.
            parts = builder.build().parts();
            deliveryLoadImg(parts);
        }
    }
    /**
     * 标签选择弹出框
     *
     * @param userLabelList
     */
    public void showSelectCustomerPop(final List<UserLabelBean> userLabelList) {
        // The click handler reads from the list passed to this call, so the chosen index maps to
        // that list.
        mCustomerAdapter.setData(userLabelList);
        mCustomerAdapter.setOnItemClickListener(position -> {
            hideCustomerPop();
            if (mOnSelectCustomerListener != null) {
                mOnSelectCustomerListener.onSelectCustomer(userLabelList.get(position));
            }
        });
        // An empty list shows nothing. The popup is created on first use and rebuilt after
        // hideCustomerPop has cleared it.
        if (mCustomerAdapter.getItemCount() > 0) {
            if (spwCustomer == null) {
                spwCustomer = new SelectPopupWindow(mContext, mCustomerAdapter, 0, 1, 0,
                        0, true);
                spwCustomer.setAnimationStyle(R.style.popwindow_anim_style);
                // Dismissing by touch goes through hideCustomerPop, which drops the field so the
                // next call builds a new popup.
                spwCustomer.setOnDismissListener(() -> hideCustomerPop());
            }

            if (null != mPopView) {
                spwCustomer.showAtLocation(mPopView, Gravity.CENTER, 0, 0);
            }
        }
    }

    public interface OnSelectCustomerListener {
        void onSelectCustomer(UserLabelBean user);
    }

    public void setOnSelectCustomerListener(OnSelectCustomerListener l) {
        mOnSelectCustomerListener = l;
    }

    public void hideCustomerPop() {
        // Only a popup that is showing gets dismissed and cleared; a hidden one stays in the
        // field.
        if (spwCustomer != null && spwCustomer.isShowing()) {
            spwCustomer.dismiss();
            spwCustomer = null;
        }
    }


    /**
     * Turns a server code into a dialog. The message comes from message when it is set and from
     * messageFrom otherwise. The left button appears only for 10020, 10003, 10005, 10010 and
     * 10025. Any earlier common dialog is dismissed first, so only one shows at a time.
     */
    public void showCommonDialog(BaseResponse<?> response, Map<String, String> params) {
        AlarmSoundUtil.getInstance().play(104);
        String title = mContext.getString(R.string.define_cancel);
        String showTitle = mContext.getString(R.string.define_know);
        boolean isVisiableShow = false;
        CharSequence message = null;
        CharSequence messageFrom = null;
        switch (response.code) {
            case 10020:
                message = mContext.getString(R.string.amount_less);
                showTitle = mContext.getString(R.string.go_recharge);
                isVisiableShow = true;
                break;
            case 10002:
                message = mContext.getString(R.string.cab_ware_house_no_open);
                break;
            case 10003:
                message = mContext.getString(R.string.amount_less);
                showTitle = mContext.getString(R.string.go_recharge);
                isVisiableShow = true;
                break;
            case 10005:
                // The phone comes from the request's "consigneePhone" entry and falls back to the
                // phoneCode string when that entry is empty.
                String exp_from = params.get("consigneePhone");
                messageFrom = Html.fromHtml(mContext.getString(R.string.phone_black_fotmat, TextUtils.isEmpty(exp_from) ? mContext.getString(R.string.phoneCode) : exp_from));
                showTitle = mContext.getString(R.string.continue_warehousing);
                isVisiableShow = true;
                break;
            case 10004:
                // The server message is put into the order-problem template and read as HTML.
                messageFrom = Html.fromHtml(String.format(mContext.getString(R.string.order_is_problem), response.msg));
                break;
            case 10201:
                message = mContext.getString(R.string.post_close);
                break;
            case 10010:
                // For express id "6", the server message is shown as it is; any other id wraps it
                // in the company-no-delivery template.
                if (TextUtils.equals("6",params.get("expressId"))){
                    messageFrom = response.msg;
                }else {
                    messageFrom = Html.fromHtml(String.format(mContext.getString(R.string.company_no_delivery), response.msg));
                }
                title = mContext.getString(R.string.cancle_warehousing);
                showTitle = mContext.getString(R.string.continue_warehousing);
                isVisiableShow = true;
                break;
            case 10025:
                String phone = params.get("consigneePhone");
                messageFrom = Html.fromHtml(mContext.getString(R.string.phone_door_fotmat, TextUtils.isEmpty(phone) ? mContext.getString(R.string.phoneCode) : phone));
                showTitle = mContext.getString(R.string.continue_warehousing);
                isVisiableShow = true;
                break;
        }
        if (mCommonDialog != null && mCommonDialog.isShowing()){
            mCommonDialog.dismiss();
        }

        mCommonDialog = new CommonDialog(mContext)
                .setDialogMessage(TextUtils.isEmpty(message) ? messageFrom : message)
                .setLeftVisiable(isVisiableShow).setLeftText(title).setRightText(showTitle)
                .setLeftBtnClick(v -> {
                    hideCommonDialog();
                    if (!isViewAttached()) return;
                    // Only 10010 clears the view's data on cancel; other codes just close the
                    // dialog.
                    if (response.code == 10010) {
                        mView.cleanData();
                    }
                })
                .setRightBtnClick(v -> {
                    hideCommonDialog();
                    if (!isViewAttached()) return;
                    switch (response.code) {
                        case 10010:
                        case 10025:
                            mView.continueDelivery(response.code);
                            break;
                        case 10020:
                            // RELEASE_CELL_CODE with false is reported first, then the wallet
                            // screen opens and the current Activity finishes; this needs mContext
                            // to be an Activity.
                            mView.onSuccess(RELEASE_CELL_CODE, "", false);
                            IntentUtil.getInstance().startActivity((Activity) mContext, WalletLookActivity.class);
                            ((Activity) mContext).finish();
                            break;
                        case 10005:
                            //继续投递
                            mView.continueDelivery(response.code);
                            break;
                        case 10002:
                            mView.onSuccess(RELEASE_CELL_CODE, "", false);
                            ((Activity) mContext).finish();
                            break;
                        case 10003:
                            mView.onSuccess(RELEASE_CELL_CODE, "", false);
                            IntentUtil.getInstance().startActivity((Activity) mContext, WalletLookActivity.class);
                            ((Activity) mContext).finish();
                            break;
                        case 10004:
                            mView.cleanData();
                            break;
                        case 10201:
                            mView.onSuccess(RELEASE_CELL_CODE, "", false);
                            ((Activity) mContext).finish();
                            break;
                    }
                });
        mCommonDialog.show();
    }

    /**
     * iscancle 3 hides the cancel button. Either 2 or 3 makes OK report RELEASE_CELL_CODE with
     * true; other values only close the dialog.
     */
    public void showCommonDialog(String message, int iscancle) {
        mCommonDialog = new CommonDialog(mContext)
                .setDialogMessage(message).setLeftText(mContext.getString(R.string.define_cancel))
                .setLeftVisiable(iscancle != 3)
                .setRightText(mContext.getString(R.string.define_ok))
                .setRightBtnClick(v -> {
                    hideCommonDialog();
                    if (!isViewAttached()) return;
                    if (iscancle == 2 || iscancle == 3)
                        mView.onSuccess(RELEASE_CELL_CODE, "", true);
                });
        mCommonDialog.show();
    }


    public void showOpenNextSlave() {
        mCommonDialog = new CommonDialog(mContext)
                .setDialogMessage(mContext.getString(R.string.open_next_slave)).setLeftText(mContext.getString(R.string.define_cancel))
                .setLeftBtnClick(v -> {
                    // Cancel reports OPEN_NEXT_SLAVE as a failure without closing the dialog and
                    // without checking that the view is attached.
                    mView.onFailure(OPEN_NEXT_SLAVE, "");
                })
                .setRightText(mContext.getString(R.string.define_ok))
                .setRightBtnClick(v -> {
                    hideCommonDialog();
                    if (!isViewAttached()) return;
                    mView.onSuccess(OPEN_NEXT_SLAVE, "", true);
                });
        mCommonDialog.show();
    }

    public void hideCommonDialog() {
        // The field is cleared only when the dialog was showing.
        if (mCommonDialog != null && mCommonDialog.isShowing()) {
            mCommonDialog.dismiss();
            mCommonDialog = null;
        }
    }


    /**
     * Keeps only entries with idleCount above zero, in their original order. For example, idle
     * counts [2, 0, 5] leave the first and third entries. An empty input gives a new empty list.
     */
    public List<CabinetInfoBean.CellInfoBean> getGreaterThanZeroData(List<CabinetInfoBean.CellInfoBean> data) {
        List<CabinetInfoBean.CellInfoBean> newData = new ArrayList<>();
        if (data.isEmpty()) return new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).idleCount > 0)
                newData.add(data.get(i));
        }
        return newData;
    }

    public void showLoading() {
        // Built once and reused until hideLoading. If the factory returns null, nothing is shown
        // and the next call tries again.
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogUtil.createDialog((Activity) mContext, "加载中...");
            if (loadingDialog == null) return;
            loadingDialog.setCancelable(false);
        } else {
            if (loadingDialog.isShowing()) return;
        }
        loadingDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            // Dropping the reference makes the next showLoading build a new dialog.
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    /**
     * Copies Constants.exp_name_tips into a new list on each call, so callers may change it
     * freely.
     */
    public List<String> getExpNameTips() {
        List<String> expNameTips = new ArrayList<>();
        for (int i = 0; i < Constants.exp_name_tips.length; i++)
            expNameTips.add(Constants.exp_name_tips[i]);
        return expNameTips;
    }

    /**
     * Joins cell codes with commas and no trailing comma; codes 01, 02, 03 give "01,02,03". A null
     * result or an empty list gives "".
     */
    public String getCellResultCodes(CabOpenCellResult cabinetInfoBean) {
        if (cabinetInfoBean == null || cabinetInfoBean.cellList.size() == 0) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < cabinetInfoBean.cellList.size(); i++) {
            builder.append(cabinetInfoBean.cellList.get(i).code);
            if (i != cabinetInfoBean.cellList.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Collects the codes of cells that come before the first cell whose desc equals num in upper
     * case. Cells with codes c1, c2, c3 and descs A1, A2, A3, with num "a2", give "c1,". The comma
     * is written before the match is found. Without a match, all codes are joined.
     */
    public String getCellIdBeforeIds(String num, CabOpenCellResult cellList) {
        if (cellList == null || cellList.cellList.size() == 0) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < cellList.cellList.size(); i++) {
            // Only num is upper-cased; desc is compared as stored.
            if (TextUtils.equals(num.toUpperCase(), cellList.cellList.get(i).desc)) {
                break;
            }
            builder.append(cellList.cellList.get(i).code);
            if (i != cellList.cellList.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Returns true when some cell's desc equals the upper-cased id; a null result gives false.
     */
    public boolean isCellNumExistWay(String terminatId, CabOpenCellResult cellList) {
        if (cellList == null) return false;
        for (int i = 0; i < cellList.cellList.size(); i++) {
            if (TextUtils.equals(cellList.cellList.get(i).desc, terminatId.toUpperCase()))
                return true;
        }
        return false;
    }

    /**
     * Index of the first cell whose desc equals the upper-cased id, or -1 when none matches.
     */
    public int cellNumIndex(String terminatId, CabOpenCellResult cellList) {
        for (int i = 0; i < cellList.cellList.size(); i++) {
            if (TextUtils.equals(cellList.cellList.get(i).desc, terminatId.toUpperCase()))
                return i;
        }
        return -1;
    }

    public CabOpenCellResult deleteBeforeIdsData(String cellIdBeforeIds, CabOpenCellResult cabinetOpenCellResult) {
        // Removes in place from the given result and returns the same object. Both sides are
        // wrapped in commas, so code 12 does not match inside "123,4". A trailing comma from
        // getCellIdBeforeIds is harmless.
        for (int i = 0; i < cabinetOpenCellResult.cellList.size(); i++) {
            if (("," + cellIdBeforeIds + ",").contains("," + cabinetOpenCellResult.cellList.get(i).code + ",")) {
                cabinetOpenCellResult.cellList.remove(i);
                // Stepping back after a removal re-checks the element that moved into this index,
                // so none are skipped.
                i--;
            }
        }
        return cabinetOpenCellResult;
    }

    public interface onResultListener {
        void onResult(String phone,ExpressPhoneInfoBean expressPhoneInfoBean);
    }
    /**
     * 智能收件获取手机号逻辑
     */
    public void matchResult(String phoneNumber,List<ExpressPhoneInfoBean> listObj, onResultListener listener){
        // One candidate resolves straight away, several may open the choice dialog, and an empty
        // list never calls the listener.
        if (listObj.size() == 1) {
            listener.onResult(getReturnFirstData(phoneNumber,listObj), listObj.get(0));
        } else if (listObj.size() > 1) {
            getReturnMoreData(phoneNumber,listObj,listener);
        }

    }
    /**
     * 智能收件有法眼单个手机号时的逻辑：优先填写法眼手机号后四位和口述手机号一致时，保持口述手机号不变
     * @param s
     * @param listObj
     * @return
     */
    public String getReturnFirstData(String s, List<ExpressPhoneInfoBean> listObj){
        if (TextUtils.isEmpty(s)){
            return listObj.get(0).consigneePhone;
        }else {
            // Only the last four digits are compared. For example, spoken 13800001234 and listed
            // 13900001234 both end in 1234, so the spoken number is kept.
            if (TextUtils.equals(s.substring(s.length()-4),listObj.get(0).consigneePhone.substring(listObj.get(0).consigneePhone.length()-4))){
                return s;
            }else {
                return listObj.get(0).consigneePhone;
            }
        }
    }

    /**
     * 智能收件有法眼多个手机号时的逻辑：有口述的就用口述匹配出来的手机号，没有口述的就不选
     * @param s
     * @param listObj
     */
    public void getReturnMoreData(String s, List<ExpressPhoneInfoBean> listObj, onResultListener listener){
        boolean iscontainData = false;
        if (!TextUtils.isEmpty(s)){
            ExpressPhoneInfoBean currentObject = null;
            for (int i = 0; i < listObj.size(); i++) {
                // An exact phone match ends the search at once and hands that entry to the
                // listener.
                if (s.equals(listObj.get(i).consigneePhone)) {
                    iscontainData = true;
                    currentObject = listObj.get(i);
                    break;
                }else {
                    iscontainData = false;
                }
            }
            if(iscontainData){
                listener.onResult(s, currentObject);
            }else {
                // With no exact match, the spoken number is put at the front of the caller's own
                // list as a bare entry, so the dialog offers it as the first choice.
                ExpressPhoneInfoBean infoBean = new ExpressPhoneInfoBean();
                infoBean.consigneePhone = s;
                listObj.add(0,infoBean);
                showMatchResultDialog(listObj, listener);
            }
        }else {
            showMatchResultDialog(listObj, listener);
        }
    }

    /**
     * 弹窗选择具体手机号
     * @param listObj
     * @param listener
     */
    public void showMatchResultDialog(List<ExpressPhoneInfoBean> listObj, onResultListener listener){
        // The dialog and its click listener are created on the first call only. Later calls reuse
        // that dialog, and the listener bound then stays in use.
        if (matchResultDialog == null){
            matchResultDialog = new MatchResultDialog(mContext);
            matchResultDialog.setOnItemClickListener((phone, expObj) -> listener.onResult(phone, expObj));
        }
        // If the dialog is already open, the new list is ignored.
        if (matchResultDialog.isShowing()) return;
        matchResultDialog.setDate(listObj);
        matchResultDialog.show();
    }

    /**
     * 获取手机号来源标识
     * @param currentObject 现选择的手机号对应的第三方快递对象
     * @param phone
     * @param phoneNumber
     * @return 来源标识
     */

    public String getPhoneSource(ExpressPhoneInfoBean currentObject, String phone, String phoneNumber){
        if (currentObject != null){
            if (currentObject == null) return "";
            // "10" means the chosen phone equals phoneNumber. Otherwise the entry's phoneFrom is
            // used when its phone equals phoneNumber, and "6" covers every other case.
            if (TextUtils.equals(phone, phoneNumber)) return "10";
            if (TextUtils.equals(currentObject.consigneePhone, phoneNumber)) return currentObject.phoneFrom;
            else return "6";
        }else {
            // Without an entry, an empty phone never counts as a match, so two empty values still
            // give "6".
            if (!TextUtils.isEmpty(phone) && TextUtils.equals(phone, phoneNumber)){
                return "10";
            }else {
                return "6";
            }
        }
    }


    private void playSoundBox(String cellDesc) {
        // With no cell description, or with announcements turned off, only the generic sound 101
        // plays.
        if (TextUtils.isEmpty(cellDesc) || !SPUtil.getInstance().getBoolean("key_delivery_palysound", true)) {
            AlarmSoundUtil.getInstance().play(101);
            return;
        }
        // Splits a label such as "A12" into digits "12" and the prefix "A". The prefix is whatever
        // comes before the removed digits' length, so "A1B2" gives digits "12" and prefix "A1".
        String numberCell = cellDesc.replaceAll("\\D+", "");//取数字
        String letterCell = "";
        if (!TextUtils.isEmpty(cellDesc.substring(0, (cellDesc.length() - numberCell.length())))) {
            letterCell = cellDesc.substring(0, (cellDesc.length() - numberCell.length()));//取字母
        }
        String letter = letterCell;
        // Runs off the calling thread, because the sleeps spread the letter, number and final
        // sounds apart in time.
        MyTask.runInBackground(false, () -> {
            try {
                for (int j = 0; j < StringUtils.CODE_LETTER_ARRAY.length; j++) {
                    // Compares the whole prefix with each letter entry; an entry that matches
                    // plays its clip, followed by a 200 ms pause.
                    if (TextUtils.equals(letter, StringUtils.CODE_LETTER_ARRAY[j])) {
                        AlarmSoundUtil.getInstance().play(AlarmSoundUtil.getInstance().array_letter[j]);
                        Thread.sleep(200);
                    }
                }
                for (int j = 0; j < StringUtils.CODE_NUMBER_ARRAY.length; j++) {
                    // The full digit string must equal an entry; an entry that matches plays its
                    // clip and waits 400 ms, then sound 111 closes the sequence.
                    if (TextUtils.equals(numberCell, StringUtils.CODE_NUMBER_ARRAY[j])) {
                        AlarmSoundUtil.getInstance().play(AlarmSoundUtil.getInstance().array_number[j]);
                        Thread.sleep(400);
                    }
                }
                AlarmSoundUtil.getInstance().play(111);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Checking marks every item as selected and sets the count to the list size. Unchecking clears
     * the marks and sets the count to 0. The open button is enabled and select-all is checked only
     * for a count above zero, and the label shows the count.
     */
    public void isCheckedAll(boolean ischecked, CommonButton open_cell, AppCompatCheckedTextView select_all_cb, CabDeliveryDeputyCabAdapter adapter) {
        int num = 0;
        for (int i = 0; i < adapter.data.size(); i++) {
            if (ischecked) {
                num++;
                adapter.data.get(i).select = 1;
            }else{
                if(adapter.data.get(i).select == 1){
                    adapter.data.get(i).select = 0;
                }
            }
        }
        setSelectNum(ischecked ? num : 0);
        open_cell.setEnabled(getSelectNum() > 0);
        select_all_cb.setChecked(getSelectNum() > 0);
        select_all_cb.setText(String.format(mContext.getString(R.string.select), getSelectNum()+""));
        adapter.notifyDataSetChanged();
    }

    public void itemSelect(int position, AppCompatCheckedTextView select_all_cb, CommonButton open_cell, CabDeliveryDeputyCabAdapter adapter) {
        int selectlenth = getSelectNum();
        // position acts as a flag: 1 adds one selection and any other value removes one.
        // Select-all becomes checked only when the count equals the list size.
        setSelectNum(position == 1 ? (selectlenth+1) : (selectlenth-1));
        open_cell.setEnabled(getSelectNum() > 0);
        select_all_cb.setChecked(getSelectNum() == (adapter.data.size()));
        select_all_cb.setText(String.format(mContext.getString(R.string.select), getSelectNum()+""));
    }


    /**
     * Read after each update to set the button, the select-all state and the label.
     */
    public int getSelectNum() {
        return select_num;
    }

    public void setSelectNum(int select_num) {
        this.select_num = select_num;
    }


}
