/*
 * Coordinates the warehousing screen: each request goes through WareHouseModel and its result is
 * forwarded to the attached view. Outcomes reach the view as mView.onSuccess or mView.onFailure
 * with an integer tag. The tags are 0 for the delivery check, 1 for the pickup code, 2 for company
 * info and OCR success, 3 for the consignee phone, 4 for the user config, 5 for submission and OCR
 * failure, 6 for agent phones, and OCR_SUBMIT for the image upload. The presenter also owns every
 * dialog and popup the screen uses and keeps each in a field so the matching hide method can
 * dismiss it. It also holds string helpers that classify and parse pickup-code and shelf strings.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SelectCustomerAdapter;
import cn.drasavia.pro.postmanager.adapter.SimpleItemAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.WareHouseContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.ExpressPhoneInfoBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.entity.PickUpCodeInfoBean;
import cn.drasavia.pro.postmanager.entity.UploadResult;
import cn.drasavia.pro.postmanager.entity.UserLabelBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.model.WareHouseModel;
import cn.drasavia.pro.postmanager.net.BaseResponse;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.ui.home.print.BluetoothPrinterActivity;
import cn.drasavia.pro.postmanager.ui.mine.wallet.WalletLookActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.BleManager;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.JlbProgressDialog;
import cn.drasavia.pro.postmanager.utils.ProgressDialogUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.MatchResultDialog;
import cn.drasavia.pro.postmanager.view.SelectPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WareHousePresenter extends BasePresenter<WareHouseContract.View> implements WareHouseContract.Presenter {

    /**
     * Set through the public setters and called when a popup item is picked; while null, a pick
     * only dismisses the popup.
     */
    private OnSelectCustomerListener mOnSelectCustomerListener;
    private OnSelectPayModeListener mOnSelectPayModeListener;

    //当前弹框
    private CommonDialog mCommonDialog;
    //匹配结果信息
    private MatchResultDialog matchResultDialog;
    //扫码投递弹窗
    private CommonDialog scanDeliveryTipsDialog;

    /**
     * Created lazily by showLoading and set back to null by hideLoading, so each show after a hide
     * builds a new dialog.
     */
    private JlbProgressDialog loadingDialog;
    private CommonDialog printDialog;
    /**
     * Built on the first showPickUpModeSelect and reused until hindPickUpModeSelect clears it; the
     * customer popup below follows the same pattern with hideCustomerPop.
     */
    private SelectPopupWindow spwMode;
    private SimpleItemAdapter mModeAdapter;
    private SelectPopupWindow spwCustomer;
    /**
     * Parent view that the customer popup is centred on through showAtLocation.
     */
    private View mPopView;


    /**
     * Created once in the constructor; showSelectCustomerPop replaces its data and click listener
     * on every call.
     */
    SelectCustomerAdapter mCustomerAdapter = null;
    private Context mContext = null;
    private WareHouseContract.Model mModel = null;

    /**
     * The context must be an Activity, because loading, the printer prompt and the dialog buttons
     * cast it to Activity to start screens or finish the current one.
     */
    public WareHousePresenter(Context context, View popView) {
        this.mContext = context;
        this.mPopView = popView;
        mModel = new WareHouseModel(mContext);
        mCustomerAdapter = new SelectCustomerAdapter(mContext);
    }

    /**
     * Runs the pre-delivery check; on success it returns tag 0 and passes isShowDialog through so
     * the view decides whether to show anything next.
     */
    @Override
    public void deliveryCheck(boolean isShowDialog, AccessType accessTypeCurrent, Map<String, String> params) {
        mModel.deliveryCheck(params, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object o) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(0, "", isShowDialog);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> t) {
                // Dismisses the loading dialog for every non-success code, including codes that
                // are later handed to the base handler.
                hideLoading();
                // Codes 10001 and 11000 each show a toast and play their own sound, then report
                // the code itself as the failure tag.
                if (t.code == 10001) {
                    JlbApp.mApp.toast(mContext.getString(R.string.order_exist));
                    AlarmSoundUtil.getInstance().play(102);
                    if (isViewAttached()) {
                        mView.onFailure(10001, "");
                    }
                    return true;
                }
                if (t.code == 11000) {
                    JlbApp.mApp.toast(mContext.getString(R.string.scan_bar_code_erro));
                    AlarmSoundUtil.getInstance().play(108);
                    if (isViewAttached()) {
                        mView.onFailure(11000, "");
                    }
                    return true;
                }
                // These codes open the shared decision dialog; on an iwrist phone the view first
                // gets failure 666, and the message text names isNowIwristDelivery as the flag the
                // view should reset.
                if (t.code == 10002 || t.code == 10003 || t.code == 10004 || t.code == 10005 || t.code == 10006 || t.code == 10010 || t.code == 10013 || t.code == 10025) {
                    if (isViewAttached() && SystemUtils.getInstance().isIwristPhone()) {
                        mView.onFailure(666, "码枪投递中断，要走onFailure将isNowIwristDelivery重置");
                    }
                    showCommonDialog(accessTypeCurrent, t, params);
                    return true;
                }
                // Any other code falls through to the base observer's default handling.
                return super.onHandleCode(t);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                AlarmSoundUtil.getInstance().play(102);
                if (isViewAttached()) {
                    mView.onFailure(0, "");
                }
                super.onFailure(e, msg);
            }
        });
    }
    /**
     * A null bean produces no callback at all, so the view hears nothing in that case.
     */
    @Override
    public void setPickUpCode(int codeType, String pickupCode, String codeInit) {
        mModel.setPickUpCode(codeType, pickupCode, codeInit, new MyObserver<PickUpCodeInfoBean>(mContext) {
            @Override
            protected void onSuccess(PickUpCodeInfoBean pickUpCodeBean) {
                if (!isViewAttached()) {
                    return;
                }
                if (pickUpCodeBean != null) {
                    mView.onSuccess(1, "", pickUpCodeBean);
                }
            }
        });
    }

    /**
     * A null bean, response code 5 and a transport error all end in onFailure(2, expCode), so the
     * view always gets back the express code it asked about.
     */
    @Override
    public void getCompanyInfo(String expCode) {
        mModel.getCompanyInfo(expCode, new MyObserver<CourierCompanyBean>(mContext, false) {
            @Override
            protected void onSuccess(CourierCompanyBean bean) {
                if (!isViewAttached()) {
                    return;
                }
                if (bean != null) {
                    mView.onSuccess(2, "", bean);
                } else {
                    mView.onFailure(2, expCode);
                }

            }

            @Override
            protected boolean onHandleCode(BaseResponse<CourierCompanyBean> t) {
                if (t.code == 5) {
                    if (isViewAttached()) {
                        mView.onFailure(2, expCode);
                    }
                    return true;
                }
                return super.onHandleCode(t);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                // Returns before super.onFailure, so the base failure handling runs only while a
                // view is attached.
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(2, expCode);
                super.onFailure(e, msg);
            }
        });
    }

    /**
     * Acts only when the stored print preference is on and no BLE printer is connected. It then
     * plays sound 104 and shows a dialog whose right button opens BluetoothPrinterActivity. Each
     * qualifying call builds a new dialog and stores it in printDialog.
     */
    public void checkIsOpenPrint() {
        boolean isOpenCode = SPUtil.getInstance().getBoolean("key_open_delivery_print_open_code");
        if (isOpenCode && !BleManager.getInstance().isConnectDevices()) {
            AlarmSoundUtil.getInstance().play(104);
            printDialog = new CommonDialog(mContext)
                    .setDialogMessage(mContext.getString(R.string.print_no_contect))
                    .setRightText(mContext.getString(R.string.contect))
                    .setRightBtnClick(v -> {
                        hidePrintDialog();
                        IntentUtil.getInstance().startActivity((Activity) mContext, BluetoothPrinterActivity.class);
                    });
            printDialog.show();
        }
    }

    /**
     * Clears the field after dismissing, so the next prompt is rebuilt from scratch.
     */
    public void hidePrintDialog() {
        if (printDialog != null && printDialog.isShowing()) {
            printDialog.dismiss();
            printDialog = null;
        }
    }

    /**
     * Does nothing when the file is null or missing. Otherwise it builds a FORM multipart from
     * RetrofitUtils' common parameters plus expCode, expressId as text and the JPEG part. It keeps
     * the builder and parts in fields and sends the parts through deliveryLoadImg, which reports
     * OCR_SUBMIT.
     */
    public void upLoadImg(String expCode, int expressId, File file) {
        builder = RetrofitUtils.setCommonParams();
        if (null != file && file.exists()) {
            RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
            parts = builder
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("expCode", expCode)
                    .addFormDataPart("expressId", expressId + "")
                    .addFormDataPart("image", file.getName(), body)
                    .build()
                    .parts();
            deliveryLoadImg(parts);
        }
    }

    /**
     * Success tag that deliveryLoadImg reports; ocrSubmit itself reports tag 2.
     */
    public static final int OCR_SUBMIT = 17;

    /**
     * OCR success shares tag 2 with company info and OCR failure shares tag 5 with submission, so
     * the view tells them apart by payload type rather than by tag.
     */
    @Override
    public void ocrSubmit(List<MultipartBody.Part> list) {
        mModel.ocrSubmit(list, new MyObserver<UploadResult>(mContext, false) {
            @Override
            protected void onSuccess(UploadResult data) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(2, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                // Base failure handling runs first, then the view gets sound 104 and tag 5 with
                // the error message.
                super.onFailure(e, msg);
                if (!isViewAttached()) {
                    return;
                }
                AlarmSoundUtil.getInstance().play(104);
                mView.onFailure(5, msg);
            }
        });
    }

    /**
     * Submits a scanned delivery; a success reports tag 5 with the returned pickup-code info.
     */
    @Override
    public void submitDeliveryInfoByScan(final AccessType accessTypeCurrent, Map<String, String> map) {
        mModel.submitDeliveryInfoByScan(map, new MyObserver<PickUpCodeInfoBean>(mContext, false) {
            @Override
            protected void onSuccess(PickUpCodeInfoBean pickUpCodeBean) {
                // The toast and success sound 101 play even when the view has gone; only the view
                // callback is skipped.
                JlbApp.mApp.toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(5, "", pickUpCodeBean);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<PickUpCodeInfoBean> t) {
                // Codes 10020, 10004 and 10005 open the decision dialog, but only while a view is
                // attached. The request map is passed along because the 10005 message reads
                // userPhone from it.
                if (t.code == 10020 || t.code == 10004|| t.code == 10005) {
                    if (!isViewAttached()) {
                        return true;
                    }
                    showCommonDialog(accessTypeCurrent, t, map);
                    return true;
                }
                return super.onHandleCode(t);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                AlarmSoundUtil.getInstance().play(102);
                super.onFailure(e, msg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(5, msg);
            }
        });
    }

    /**
     * Same handling as submitDeliveryInfoByScan, down to the codes, sounds and tags; only the
     * model call differs.
     */
    @Override
    public void submitDeliveryInfo(final AccessType accessTypeCurrent, Map<String, String> map) {
        mModel.submitDeliveryInfo(map, new MyObserver<PickUpCodeInfoBean>(mContext, false) {
            @Override
            protected void onSuccess(PickUpCodeInfoBean pickUpCodeBean) {
                JlbApp.mApp.toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(5, "", pickUpCodeBean);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<PickUpCodeInfoBean> t) {
                if (t.code == 10020 || t.code == 10004|| t.code == 10005) {
                    if (!isViewAttached()) {
                        return true;
                    }
                    showCommonDialog(accessTypeCurrent, t, map);
                    return true;
                }
                return super.onHandleCode(t);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                AlarmSoundUtil.getInstance().play(102);
                super.onFailure(e, msg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(5, msg);
            }
        });
    }

    /**
     * Treats a bean without a consignee phone like a missing result and reports failure tag 3 with
     * the literal text "null".
     */
    @Override
    public void getUserPhone(String cabinetCode, String expCode, int expressId) {
        mModel.getUserPhone(cabinetCode, expCode, expressId, new MyObserver<ExpressPhoneInfoBean>(mContext, false) {
            @Override
            protected void onSuccess(ExpressPhoneInfoBean o) {
                if (!isViewAttached()) {
                    return;
                }
                if (o != null && !TextUtils.isEmpty(o.consigneePhone)) {
                    mView.onSuccess(3, "", o);
                } else {
                    mView.onFailure(3, "null");
                }


            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(3, msg);
            }
        });
    }

    /**
     * Forwards the list unchanged as tag 6, with no check for null or empty.
     */
    @Override
    public void getAgentPhone(String cabinetCode, int expressId, String expCode) {
        mModel.getAgentPhone(cabinetCode, expressId, expCode, new MyObserver<List<ExpressPhoneInfoBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<ExpressPhoneInfoBean> o) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(6, "", o);


            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(6, msg);
            }
        });
    }

    /**
     * Sends phone, prefix and suffix as one map. A null list becomes failure tag 4.
     */
    @Override
    public void getUserConfig(String phone, String prefix, String suffix) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("prefix", prefix);
        map.put("suffix", suffix);
        mModel.getUserConfig(map, new MyObserver<List<UserLabelBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<UserLabelBean> t) {
                if (!isViewAttached()) {
                    return;
                }
                if (t == null) {
                    mView.onFailure(4, "result == null");
                    return;
                }
                mView.onSuccess(4, "", t);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                // Does not call super.onFailure, so base failure handling is skipped here; the
                // view alone gets tag 4.
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(4, msg);
            }
        });
    }
    /**
     * Uploads the parts built by upLoadImg and reports OCR_SUBMIT with the raw response on
     * success.
     */
    @Override
    public void deliveryLoadImg(List<MultipartBody.Part> part) {
        mModel.deliveryLoadImg(part, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object o) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(OCR_SUBMIT, "", o);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> t) {
                // Returns true for every code, the value the other observers return once they have
                // handled a code themselves, so no code reaches super.onHandleCode or the view.
                return true;
            }


        });
    }

    /**
     * Written by upLoadImg and holding the last upload's parts and builder.
     */
    List<MultipartBody.Part> parts = null;
    private MultipartBody.Builder builder = null;

    /**
     * Builds a new builder; the local variable hides the field of the same name. It adds stationId
     * and sessionId only when a login bean is stored, then a millisecond timestamp, sign_type, sn
     * and every device-info entry in the map's iteration order.
     */
    public MultipartBody.Builder setCommonParams(int expressId) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        LoginUserBean.StationRoleBean station = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
        if (null != station) {
            builder.addFormDataPart("stationId", "" + station.stationId);
            builder.addFormDataPart("sessionId", "" + station.sessionId);
        }
        builder.addFormDataPart("ts", String.valueOf(System.currentTimeMillis()));
        builder.addFormDataPart("sign_type", "MD5");
        builder.addFormDataPart("sn", "YOUR_OCR_SN");
        Map<String, String> devicesInfo = DeviceInfoUtil.getInstance().deviceInfos;
        Set<Map.Entry<String, String>> set = devicesInfo.entrySet();
        Iterator<Map.Entry<String, String>> iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            builder.addFormDataPart(next.getKey(), next.getValue());
        }
        // For example, expressId 0 gives "0" and 12 gives "12".
        builder.addFormDataPart("expressId", expressId == 0 ? "0" : "" + expressId);
        return builder;
    }


    /**
     * 初始化到付方式选择
     */
    public void initPickUpModeSelect() {
        // Position 0 is the non-cash-on-delivery item and position 1 the cash-on-delivery item.
        // The listener receives the item text and its position.
        mModeAdapter = new SimpleItemAdapter(mContext);
        mModeAdapter.add("非到付件");
        mModeAdapter.add("到付件");
        mModeAdapter.setOnItemClickListener(position -> {
            spwMode.dismiss();
            if (mOnSelectPayModeListener != null) {
                mOnSelectPayModeListener.onSelectPayMode(mModeAdapter.get(position).toString() + "", position);
            }
        });
    }

    /**
     * initPickUpModeSelect must run first, since it creates mModeAdapter. The checkbox is checked
     * while the popup shows and unchecked by its dismiss listener.
     */
    public void showPickUpModeSelect(View anchorView, CheckBox cb) {
        if (mModeAdapter.getItemCount() > 0) {
            if (spwMode == null) {
                spwMode = new SelectPopupWindow(mContext, mModeAdapter, anchorView.getWidth(), 0, 0, 0, false);
                // The width is taken from the anchor when the popup is first built; later calls
                // reuse the popup with that width and the first checkbox.
                spwMode.setOnDismissListener(() -> cb.setChecked(false));
            }
            spwMode.showAsDropDown(anchorView);
            cb.setChecked(true);
        }
    }

    /**
     * Clearing the field makes the next show rebuild the popup with the current anchor width and
     * checkbox.
     */
    public void hindPickUpModeSelect() {
        if (spwMode != null && spwMode.isShowing()) {
            spwMode.dismiss();
            spwMode = null;
        }
    }


    /**
     * A click picks from the list given to this call. An empty list shows nothing but still
     * replaces the adapter data.
     */
    public void showSelectCustomerPop(final List<UserLabelBean> customerList) {
        mCustomerAdapter.setData(customerList);
        mCustomerAdapter.setOnItemClickListener(position -> {
            hideCustomerPop();
            if (mOnSelectCustomerListener != null) {
                mOnSelectCustomerListener.onSelectCustomer(customerList.get(position));
            }
        });
        if (mCustomerAdapter.getItemCount() > 0) {
            if (spwCustomer == null) {
                spwCustomer = new SelectPopupWindow(mContext, mCustomerAdapter, 0, 1, 0, 0, true);
                spwCustomer.setAnimationStyle(R.style.popwindow_anim_style);
                // Dismissing by any route goes through hideCustomerPop.
                spwCustomer.setOnDismissListener(this::hideCustomerPop);
            }
            spwCustomer.showAtLocation(mPopView, Gravity.CENTER, 0, 0);
        }
    }


    /**
     * Maps a response code to a dialog. Defaults are one right button reading define_know and grey
     * left colours, and sound 104 always plays. Codes outside the switch leave the message null.
     */
    public void showCommonDialog(AccessType accessTypeCurrent, BaseResponse<?> baseResponse, Map<String, String> map) {
        CharSequence messageCharSequence = null;
        int leftBackStart = 0;
        int leftBackEnd = 0;
        String rightText = mContext.getString(R.string.define_know);
        String leftText = mContext.getString(R.string.define_cancel);
        boolean isLeftVisiable = false;
        // Only code 10006 hides the right button, leaving the left button as the single choice.
        boolean isRightVisible = true;
        AlarmSoundUtil.getInstance().play(104);
        leftBackStart = ContextCompat.getColor(mContext, R.color.color_eeeeee);
        leftBackEnd = ContextCompat.getColor(mContext, R.color.color_c8c8c8);
        switch (baseResponse.code) {
            case 10002:
                messageCharSequence = mContext.getString(R.string.ware_house_no_open);
                break;
            case 10003:
                messageCharSequence = mContext.getString(R.string.amount_less);
                rightText = mContext.getString(R.string.go_recharge);
                isLeftVisiable = true;
                break;
            case 10004:
                // The server's msg is formatted into the HTML template.
                messageCharSequence = Html.fromHtml(String.format(mContext.getString(R.string.order_is_problem), baseResponse.msg));
                break;
            case 10005:
                isLeftVisiable = true;
                String userPhone = map.get("userPhone");
                // Falls back to the phoneCode string when the request had no userPhone.
                messageCharSequence = Html.fromHtml(mContext.getString(R.string.phone_black_fotmat, TextUtils.isEmpty(userPhone) ? mContext.getString(R.string.phoneCode) : userPhone));
                rightText = mContext.getString(R.string.continue_warehousing);
                break;
            case 10006:
                isLeftVisiable = true;
                isRightVisible = false;
                rightText = mContext.getString(R.string.continue_warehousing);
                String openCodeRepeat = map.get("openCode");
                // True when SMART_HJ_DELIVERY is active with the smart mode preference (default 5)
                // at 6, or the general mode preference (default 1) at 6. For example, a general
                // value of 6 selects pickup_code_repeat2 whatever the access type.
                if ((accessTypeCurrent == AccessType.SMART_HJ_DELIVERY && SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5) == 6) ||
                        SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1) == 6) {
                    messageCharSequence = Html.fromHtml(String.format(mContext.getString(R.string.pickup_code_repeat2), openCodeRepeat));
                    leftText = mContext.getString(R.string.define_ok);
                } else {
                    messageCharSequence = Html.fromHtml(String.format(mContext.getString(R.string.pickup_code_repeat), openCodeRepeat));
                    leftText = mContext.getString(R.string.regain);
                }
                // Orange left button colours for the repeated-code case replace the grey defaults.
                leftBackStart = ContextCompat.getColor(mContext, R.color.color_ffb31d);
                leftBackEnd = ContextCompat.getColor(mContext, R.color.color_ff8d00);
                break;
            case 10010:
                // When expressId is "6" the server text is shown as is; any other id wraps it in
                // the company_no_delivery template.
                if (TextUtils.equals("6", map.get("expressId"))) {
                    messageCharSequence = baseResponse.msg;
                } else {
                    messageCharSequence = Html.fromHtml(String.format(mContext.getString(R.string.company_no_delivery), baseResponse.msg));
                }
                leftText = mContext.getString(R.string.cancle_warehousing);
                rightText = mContext.getString(R.string.continue_warehousing);
                isLeftVisiable = true;
                break;
            case 10013:
                messageCharSequence = mContext.getString(R.string.post_close);
                break;
            case 10020:
                messageCharSequence = mContext.getString(R.string.amount_less);
                rightText = mContext.getString(R.string.go_recharge);
                isLeftVisiable = true;
                break;
            case 10025:
                isLeftVisiable = true;
                String userPhone10025 = map.get("userPhone");
                messageCharSequence = Html.fromHtml(mContext.getString(R.string.phone_door_fotmat, TextUtils.isEmpty(userPhone10025) ? mContext.getString(R.string.phoneCode) : userPhone10025));
                rightText = mContext.getString(R.string.continue_warehousing);
                break;
        }
        // Dismisses a dialog that is still showing before the field is replaced, so only one
        // decision dialog is on screen.
        if (mCommonDialog != null && mCommonDialog.isShowing()) {
            mCommonDialog.dismiss();
        }
        mCommonDialog = new CommonDialog(mContext)
                .setDialogMessage(messageCharSequence)
                .setLeftVisiable(isLeftVisiable)
                .setRightVisiable(isRightVisible)
                .setRightText(rightText)
                .setLeftText(leftText)
                .setLeftTextCol(isRightVisible ? ContextCompat.getColor(mContext, R.color.text_color_gray) : ContextCompat.getColor(mContext, R.color.white))
                .setLeftBackCol(leftBackStart, leftBackEnd)
                .setLeftBtnClick(v -> {
                    hideCommonDialog();
                    if (!isViewAttached()) {
                        return;
                    }
                    switch (baseResponse.code) {
                        case 10006:
                            if ((accessTypeCurrent == AccessType.SMART_HJ_DELIVERY && SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5) == 6) ||
                                    SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1) == 6) {
                                mView.cleanData();
                            } else {
                                // Concatenating with "" turns a missing openCode into the text
                                // "null".
                                mView.reGetPickUpCode(map.get("openCode") + "");
                            }
                            break;
                        case 10010:
                            //取消入仓
                            mView.cleanData();
                            break;
                    }
                })
                .setRightBtnClick(v -> {
                    hideCommonDialog();
                    if (!isViewAttached()) {
                        return;
                    }
                    switch (baseResponse.code) {

                        case 10003:
                        case 10020:
                            //余额不足：跳转到钱包页
                            IntentUtil.getInstance().startActivity((Activity) mContext, WalletLookActivity.class);
                            ((Activity) mContext).finish();
                            break;
                        case 10004:
                            //单号被拦截
                            mView.cleanData();
                            break;
                        case 10005:
                            //继续入库
                            mView.continueDelivery(baseResponse.code);
                            break;
                        case 10006:
                            if ((accessTypeCurrent == AccessType.SMART_HJ_DELIVERY && SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5) == 6) ||
                                    SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1) == 6) {
                                //继续入仓（不重取取件码）
                                mView.cleanData();
                            } else {
                                //重新获取取件码
                                mView.reGetPickUpCode(map.get("openCode") + "");
                            }
                            break;
                        case 10025:
                        case 10010:
                            //继续投递
                            mView.continueDelivery(baseResponse.code);
                            break;
                        case 10002:
                        case 10013:
                            //仓库未开启/驿站关闭：关闭当前页
                            ((Activity) mContext).finish();
                            break;
                    }


                });
        // The dialog is shown immediately; its buttons read baseResponse, map and the access type
        // captured above.
        mCommonDialog.show();
    }

    /**
     * Clears the field only when the dialog was showing; a hidden but unreleased dialog keeps its
     * reference.
     */
    public void hideCommonDialog() {
        if (mCommonDialog != null && mCommonDialog.isShowing()) {
            mCommonDialog.dismiss();
            mCommonDialog = null;
        }
    }


    /**
     * Also reached from the popup's own dismiss listener.
     */
    public void hideCustomerPop() {
        if (spwCustomer != null && spwCustomer.isShowing()) {
            spwCustomer.dismiss();
            spwCustomer = null;
        }
    }

    /**
     * Reuses a stored dialog that isn't showing and returns early if one already shows. Nothing
     * happens when ProgressDialogUtil returns null.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogUtil.createDialog((Activity) mContext, "加载中...");
            // The new dialog stays in the field even when it comes back null, so the next call
            // repeats the creation attempt.
            if (loadingDialog == null) {
                return;
            }
            loadingDialog.setCancelable(true);
        } else if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        loadingDialog.show();
    }

    /**
     * Dismisses and clears without checking isShowing, so it can be called freely after any
     * response.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void setOnSelectCustomerListener(OnSelectCustomerListener mOnSelectCustomerListener) {
        this.mOnSelectCustomerListener = mOnSelectCustomerListener;
    }

    public void setOnSelectPayModeListener(OnSelectPayModeListener mOnSelectPayModeListener) {
        this.mOnSelectPayModeListener = mOnSelectPayModeListener;
    }


    /**
     * Copies Constants.exp_name_tips in order into a new list that callers can change.
     */
    public List<String> getExpNameTips() {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < Constants.exp_name_tips.length; i++) {
            result.add(Constants.exp_name_tips[i]);
        }
        return result;
    }

    /**
     * Shown only while the stored flag is false (default false).
     */
    public void showScanDeliveryTipsDialog() {
        if (!SPUtil.getInstance().getBoolean("is_show_scan_delivery_tips", false)) {
            scanDeliveryTipsDialog = new CommonDialog(mContext)
                    .setDialogMessage(Html.fromHtml(mContext.getString(R.string.hj_scan_delivery_tips))).setDialogMessageGravity(3)
                    .setLeftVisiable(false)
                    .setRightText(mContext.getString(R.string.define_know))
                    .setRightBtnClick(v -> {
                        // The flag is set only by this button, so closing the dialog any other way
                        // shows it again on the next call.
                        SPUtil.getInstance().putBoolean("is_show_scan_delivery_tips", true);
                        hideScanDeliveryTipsDialog();
                    });
            scanDeliveryTipsDialog.show();
        }

    }

    public void hideScanDeliveryTipsDialog() {
        if (scanDeliveryTipsDialog != null && scanDeliveryTipsDialog.isShowing()) {
            scanDeliveryTipsDialog.dismiss();
            scanDeliveryTipsDialog = null;
        }
    }

    /**
     * 匹配 快递 手机号 信息
     *
     * @param phone
     * @param date_list
     * @param l
     */
    public void matchResult(String phone, List<ExpressPhoneInfoBean> date_list, onResultListener l) {
        // One record goes through getReturnFirstData; several go through getReturnMoreData; an
        // empty list never calls the listener.
        if (date_list.size() == 1) {
            l.onResult(getReturnFirstData(phone, date_list), date_list.get(0));
        } else if (date_list.size() > 1) {
            getReturnMoreData(phone, date_list, l);
        }
    }

    /**
     * An empty phone yields the record's phone. Otherwise the last four characters are compared,
     * so both numbers need at least four. For example, "12345678" against a record "99995678"
     * matches on "5678" and keeps the typed phone.
     */
    public String getReturnFirstData(String phone, List<ExpressPhoneInfoBean> optimTelInfo) {
        if (TextUtils.isEmpty(phone))
            return optimTelInfo.get(0).consigneePhone;
        if (TextUtils.equals(phone.substring(phone.length() - 4),
                optimTelInfo.get(0).consigneePhone.substring(optimTelInfo.get(0).consigneePhone.length() - 4))) {
            return phone;
        } else {
            return optimTelInfo.get(0).consigneePhone;
        }
    }

    /**
     * 手机号大于一条
     */
    public void getReturnMoreData(String phone, List<ExpressPhoneInfoBean> date_list, onResultListener l) {
        // The first exact match is returned directly. Without one, a record holding only the typed
        // phone is inserted at index 0 of the caller's list, which changes it, and the picker
        // opens; an empty phone opens the picker with the list as given.
        if (!TextUtils.isEmpty(phone)) {
            boolean hasTel = false;
            ExpressPhoneInfoBean hasTelInfo = null;
            for (int i = 0; i < date_list.size(); i++) {
                if (phone.equals(date_list.get(i).consigneePhone)) {
                    hasTel = true;
                    hasTelInfo = date_list.get(i);
                    break;
                }
            }
            if (hasTel) { //列表中存在该手机号
                l.onResult(phone, hasTelInfo);
            } else {
                ExpressPhoneInfoBean defalInfo = new ExpressPhoneInfoBean();
                defalInfo.consigneePhone = phone;
                date_list.add(0, defalInfo);
                showMatchResultDialog(date_list, l);
            }
        } else {
            showMatchResultDialog(date_list, l);
        }
    }

    /**
     * The dialog and its click listener are created on the first call only, so the listener passed
     * then serves every later call and later l arguments are not used.
     */
    public void showMatchResultDialog(List<ExpressPhoneInfoBean> date_list, onResultListener l) {
        if (matchResultDialog == null) {
            matchResultDialog = new MatchResultDialog(mContext);
            matchResultDialog.setOnItemClickListener((rPhone, info) -> l.onResult(rPhone, info));
        }
        // While the dialog shows, a new list is ignored rather than replacing the visible one.
        if (matchResultDialog.isShowing()) {
            return;
        }
        matchResultDialog.setDate(date_list);
        matchResultDialog.show();
    }


    /**
     * 接口回调，匹配手机号结果
     */
    public interface onResultListener {
        /**
         * info may be a record built from the typed phone alone, with only consigneePhone set.
         */
        void onResult(String result, ExpressPhoneInfoBean info);
    }

    public interface OnSelectCustomerListener {
        void onSelectCustomer(UserLabelBean name);
    }

    public interface OnSelectPayModeListener {
        void onSelectPayMode(String name, int pos);
    }

    /**
     * 获取手机号来源
     *
     * @param info     查询返回的手机号信息
     * @param tempTel  上次使用的手机号
     * @param useration 当前用户选择的手机号
     */
    public String getPhoneSource(ExpressPhoneInfoBean info, String tempTel, String useration) {
        // The last-used check comes first, so a number equal to both the last-used and the
        // looked-up phone gives "10". With no info and an empty or different tempTel the result is
        // "6"; a looked-up record matching nothing also falls through to "6".
        if (info != null) {
            if (TextUtils.equals(tempTel, useration)) {
                return "10";
            } else if (TextUtils.equals(info.consigneePhone, useration)) {
                return info.phoneFrom;
            }
        } else {
            if (!TextUtils.isEmpty(tempTel)) {
                if (TextUtils.equals(tempTel, useration)) {
                    return "10";
                }
            }
        }
        return "6";
    }

    /**
     * 获取codetype
     *
     * @param curCode
     * @return
     */
    public int getCodeType(String curCode) {
        // The first matching rule wins, so order matters. "[3]" must be the whole string while the
        // other markers only need to be contained, and types 5 and 6 also need a "-". For example,
        // "[2]A" gives 2, "[5]A-01" gives 5 and "[5]A" gives 0.
        int codeType = 0;
        if (curCode.contains("[1]")) {
            codeType = 1;
        } else if (curCode.contains("[2]")) {
            codeType = 2;
        } else if (curCode.equals("[3]")) {
            codeType = 3;
        } else if (curCode.contains("[4]")) {
            codeType = 4;
        } else if (curCode.contains("[5]") && curCode.contains("-")) {
            codeType = 5;
        } else if (curCode.contains("[z5]") && curCode.contains("-")) {
            codeType = 5;
        } else if (curCode.contains("[6]") && curCode.contains("-")) {
            codeType = 6;
        } else if (curCode.contains("[z6]") && curCode.contains("-")) {
            codeType = 6;
        }
        return codeType;
    }

    /**
     * 校验取件码
     *
     * @param isApiDelivery
     * @param codeStr
     * @param codeType
     * @param presenter
     * @param expressId
     */
    public void checkCode(boolean isApiDelivery, String codeStr, int codeType, PickUpCodeModePresenter presenter, int expressId) {
        // Splitting on "]" leaves the marker in codes[0] and the text after it in codes[1]. For
        // "[2]A" the parts are "[2" and "A"; the length 4 differs from 3, so getMaxCode gets "A".
        String[] codes = codeStr.split("]");
        if (1 == codeType) {
            presenter.getMaxCode(isApiDelivery, 1, "1", expressId);
        } else if (2 == codeType) {
            // For a bare "[2]" the split drops the trailing empty part and the lengths are equal,
            // so no request is made and codes[1] is never read.
            if (codeStr.length() != codes[0].length() + 1) {
                presenter.getMaxCode(isApiDelivery, 2, codes[1], expressId);
            }
        } else if (3 == codeType) {
            // Type 3 uses today's date, type 4 joins the suffix with that date, and type 1 always
            // sends "1". Types 0 and 6 send nothing.
            presenter.getMaxCode(isApiDelivery, 3, DateUtils.nowDay(), expressId);
        } else if (4 == codeType) {
            if (codeStr.length() != codes[0].length() + 1) {
                presenter.getMaxCode(isApiDelivery, 4, codes[1] + "-" + DateUtils.nowDay(), expressId);
            }
        } else if (5 == codeType) {
            if (codeStr.length() != codes[0].length() + 1) {
                presenter.getMaxCode(isApiDelivery, 5, codes[1], expressId);
            }
        }
    }

    /**
     * 解析hj code
     *
     * @param text
     * @return
     */
    public String parseHjCode(String text) {

        // Cuts the first three characters, so it expects "[6]" at the start. For example,
        // "[6]A-01" gives "A-01", and text without both "[6]" and "-" gives "".
        if (text.contains("[6]") && text.contains("-")) {
            return text.substring(3);
        }
        return "";
    }

    /**
     * Same as parseHjCode for the four-character "[z6]" marker. For example, "[z6]B-02" gives
     * "B-02".
     */
    public String parseSmartHjCode(String text) {

        if (text.contains("[z6]") && text.contains("-")) {
            return text.substring(4);
        }
        return "";
    }

    /**
     * 提取“仓库-货架”编号
     *
     * @return 无货架时为 "仓库-"，输入为空时为 ""
     */
    public String getShelvesNo(String shelvesNo) {
        // Keeps only the first two trimmed segments. For example, " A - 3 - 7" gives "A-3".
        if (!TextUtils.isEmpty(shelvesNo)) {
            // A lone "-" splits into no elements, so the length check returns "" instead of
            // indexing.
            String[] result = shelvesNo.split("-");
            if (result.length > 0) {
                String str = result[0].trim() + "-";
                if (result.length > 1) {
                    str += result[1].trim();
                }
                return str;
            }
        }
        return "";
    }

}
