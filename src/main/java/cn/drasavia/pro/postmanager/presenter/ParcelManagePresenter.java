/*
 * Backs the parcel management screens: it builds filter option lists and request parameter maps,
 * sends them through ParcelManageModel, and forwards each result to the attached view as onSuccess
 * or onFailure, with an integer code that tells the view which call finished. Every network
 * callback is a MyObserver subclass. Most of them check isViewAttached before touching mView, and
 * the action calls also show a toast and play an alarm sound. Confirmation dialogs are built on
 * demand and kept in fields, so each matching hide method can dismiss and clear its dialog; their
 * confirm buttons start the matching request. Photo pickup relies on call order: setCommonParams
 * builds the signed form map that requestUploadImage then reads.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.ParcelManageContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.DepositOrderBean;
import cn.drasavia.pro.postmanager.entity.DispatchOutListBean;
import cn.drasavia.pro.postmanager.entity.ExWarehouseBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.entity.ParcelManageBean;
import cn.drasavia.pro.postmanager.entity.ScreenPopBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.model.ParcelManageModel;
import cn.drasavia.pro.postmanager.net.BaseResponse;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.ui.home.print.BluetoothPrinterActivity;
import cn.drasavia.pro.postmanager.ui.mine.wallet.WalletLookActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.JlbProgressDialog;
import cn.drasavia.pro.postmanager.utils.ProgressDialogUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SignUtils;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.CommonDropDownDialog;
import cn.drasavia.pro.postmanager.view.FlowLayout;
import cn.drasavia.pro.postmanager.view.ScreenPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ParcelManagePresenter extends BasePresenter<ParcelManageContract.View> implements ParcelManageContract.Presenter {

    /**
     * Held for the presenter's lifetime and used to build the model, the dialogs and the toast
     * strings. Several methods cast it to Activity, so it must be an Activity for those paths.
     */
    private Context mContext = null;
    private ParcelManageContract.Model mModel = null;
    /**
     * Each dialog field keeps the instance last shown so its hide method can dismiss it and drop
     * the reference. Showing a new dialog overwrites the field without dismissing the earlier
     * instance. The one exception is mCommonDialog, which showCommonDialog dismisses first.
     */
    private CommonDialog moneyDialog;
    private CommonDialog cancleDeliveryDialog;
    private CommonDialog retryMessageDialog;
    private CommonDialog callDialog;
    private CommonDropDownDialog exWareHouseDialog;
    private CommonDialog printDialog;
    private CommonDialog pushToCabDialog;
    private CommonDialog openPickUpDialog;
    private CommonDialog cancleDepositDialog;
    private CommonDialog retryNoticeDialog;
    private CommonDialog mCommonDialog;
    /**
     * Created lazily by showLoading and cleared by hideLoading, so one loading dialog is reused
     * while it exists and rebuilt after each hide.
     */
    private JlbProgressDialog loadingDialog;

    /**
     * The model is built from the same context and mModel is never reassigned, so every request in
     * this presenter goes through this one model.
     */
    public ParcelManagePresenter(Context context) {
        this.mContext = context;
        this.mModel = new ParcelManageModel(context);
    }

    /**
     * getStatusIds joins the type values of the selected entries into the statusList parameter.
     * Its default string for type 0 repeats these six types in this order, so adding or reordering
     * entries here needs the same change there.
     */
    public List<ScreenPopBean> getStayOutData() {
        List<ScreenPopBean> stayOutDatas = new ArrayList<>();
        stayOutDatas.add(new ScreenPopBean("待出库", false, 2));
        stayOutDatas.add(new ScreenPopBean("待核对手机号", false, 1));
        stayOutDatas.add(new ScreenPopBean("移库中", false, 7));
        stayOutDatas.add(new ScreenPopBean("待柜体响应", false, 5));
        stayOutDatas.add(new ScreenPopBean("待退回", false, 6));
        stayOutDatas.add(new ScreenPopBean("预投递", false, -1));
        return stayOutDatas;
    }

    /**
     * Statuses for the second group. Their types 3 and 8 match getStatusIds' default string for
     * type 1.
     */
    public List<ScreenPopBean> getOutData() {
        List<ScreenPopBean> outDatas = new ArrayList<>();
        outDatas.add(new ScreenPopBean("已出库", false, 3));
        outDatas.add(new ScreenPopBean("废弃", false, 8));
        return outDatas;
    }

    /**
     * Only the first entry starts selected. Each entry also carries a hint text and an id from 1
     * to 3.
     */
    public List<ScreenPopBean> getSearchTypeData() {
        List<ScreenPopBean> searchTypeData = new ArrayList<>();
        searchTypeData.add(new ScreenPopBean("运单号", true, "运单号或运单号后四位", 1));
        searchTypeData.add(new ScreenPopBean("手机号", false, "手机号或手机号后四位", 2));
        searchTypeData.add(new ScreenPopBean("取件码", false, "取件码", 3));
        return searchTypeData;

    }

    /**
     * Four choices with ids 1 to 4, where the phone option is split into two entries. The ids
     * differ from getSearchTypeData's, where 2 is the phone option and 3 the pickup code.
     */
    public List<ScreenPopBean> getSearchBuffetTypeData() {
        List<ScreenPopBean> searchTypeData = new ArrayList<>();
        searchTypeData.add(new ScreenPopBean("运单号", true, "请输入运单号", 1));
        searchTypeData.add(new ScreenPopBean("取件码", false, "请输入取件码", 2));
        searchTypeData.add(new ScreenPopBean("手机号后4位", false, "请输入手机号后4位", 3));
        searchTypeData.add(new ScreenPopBean("手机号11位", false, "请输入手机号11位", 4));
        return searchTypeData;
    }

    /**
     * Statuses for the third group. Types 4, 9 and 10 match getStatusIds' default string for type
     * 2.
     */
    public List<ScreenPopBean> getReturnData() {
        List<ScreenPopBean> searchTypeData = new ArrayList<>();
        searchTypeData.add(new ScreenPopBean("已退回", false, 4));
        searchTypeData.add(new ScreenPopBean("已取回", false, 9));
        searchTypeData.add(new ScreenPopBean("已取消", false, 10));
        return searchTypeData;
    }

    /**
     * A single unselected entry with type 0.
     */
    public List<ScreenPopBean> getBuffetData() {
        List<ScreenPopBean> stayOutDatas = new ArrayList<>();
        stayOutDatas.add(new ScreenPopBean("滞留件", false, 0));
        return stayOutDatas;
    }

    /**
     * Deposit statuses with types 1, 3 and 2, in that order. getStatusIds has no default string
     * built from these types.
     */
    public List<ScreenPopBean> getDepositData() {
        List<ScreenPopBean> stayOutDatas = new ArrayList<>();
        stayOutDatas.add(new ScreenPopBean("待确认", false, 1));
        stayOutDatas.add(new ScreenPopBean("待取件", false, 3));
        stayOutDatas.add(new ScreenPopBean("待柜体相应", false, 2));
        return stayOutDatas;
    }

    /**
     * 获取选择的statusType，未选择时按type返回默认状态
     *
     * @param type 0:待出库类 1:已出库类 2:退回类
     */
    public String getStatusIds(List<ScreenPopBean> data, int type) {
        // Null or empty input returns an empty string before the type fallback is reached, so the
        // defaults apply only to a non-empty list with nothing selected. Example: entries with
        // types 2 and 7 selected build "2,7,", and cutting the trailing comma gives "2,7". With
        // nothing selected, any type other than 0, 1 or 2 also returns an empty string.
        if (data == null || data.isEmpty()) {
            return "";
        }
        StringBuffer statusIds = new StringBuffer();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect) {
                statusIds.append(data.get(i).type + ",");
            }
        }
        if (statusIds.length() > 0) {
            return statusIds.toString().substring(0, statusIds.toString().length() - 1);
        } else {
            if (type == 0) {
                return "2,1,7,5,6,-1";
            } else if (1 == type) {
                return "3,8";
            } else if (2 == type) {
                return "4,9,10";
            }
        }
        return "";
    }

    /**
     * Only the first preset starts selected. Ranges start from DateUtils.getNinetyDate with a
     * negative day offset and end with today's date. The single-day presets use the same day for
     * both bounds, and the custom preset has empty strings for both.
     */
    public List<ScreenPopBean> getScreenDate() {
        List<ScreenPopBean> screenDates = new ArrayList<>();
        screenDates.add(new ScreenPopBean("近15天", true, DateUtils.getNinetyDate(-15), DateUtils.getTodayDate()));
        screenDates.add(new ScreenPopBean("今天", false, DateUtils.getTodayDate(), DateUtils.getTodayDate()));
        screenDates.add(new ScreenPopBean("昨天", false, DateUtils.getNinetyDate(-1), DateUtils.getNinetyDate(-1)));
        screenDates.add(new ScreenPopBean("近7天", false, DateUtils.getNinetyDate(-7), DateUtils.getTodayDate()));
        screenDates.add(new ScreenPopBean("近30天", false, DateUtils.getNinetyDate(-30), DateUtils.getTodayDate()));
        screenDates.add(new ScreenPopBean("自定义", false, "", ""));
        return screenDates;
    }


    /**
     * 添加筛选数据
     *
     * @param screenPopupWindow
     */
    public void addScreenData(ScreenPopupWindow screenPopupWindow, CompanyPresenter companyPresenter) {
        // A null popup returns before the company request as well, so companies are fetched only
        // when a popup exists. The request is delegated to CompanyPresenter, and its result is not
        // handled here.
        if (screenPopupWindow == null) return;
        screenPopupWindow.addTwoData(getScreenDate());
        screenPopupWindow.addThreeData(getScreenStorageType());
        if (companyPresenter == null) return;
        companyPresenter.getCooperationCompany(2, 5);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
     * dialog is hidden before the dialer starts.
     */
    public void callDialog(Activity activity, String phone) {
        this.callDialog = new CommonDialog(activity)
                .setDialogMessage(activity.getString(R.string.skip_tel_title))
                .setRightText(activity.getString(R.string.call))
                .setRightBtnClick(v -> {
                    hideCallDialog();
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    activity.startActivity(intent);
                });
        this.callDialog.show();
    }

    /**
     * Confirming resends the SMS with userType 2 and then hides the dialog. On success repeatSms
     * only toasts and plays a sound; the view is not notified.
     */
    public void retryMessageDialog(Activity activity, String orderId) {
        this.retryMessageDialog = new CommonDialog(activity)
                .setDialogTitle(activity.getString(R.string.reminder))
                .setDialogMessage(activity.getString(R.string.resend_sms_sure) + "?")
                .setRightText("确定")
                .setRightBtnClick(v -> {
                    repeatSms(orderId, 2);
                    hideRetryMessageDialog();
                });
        this.retryMessageDialog.show();
    }

    /**
     * Confirming calls cancleDelivery, whose success reaches the view with code 2183.
     */
    public void cancleDeliveryDialog(Activity activity, String orderId) {
        this.cancleDeliveryDialog = new CommonDialog(activity)
                .setDialogTitle(activity.getString(R.string.reminder))
                .setDialogMessage(activity.getString(R.string.cancle_delivery_sure))
                .setRightText("确定")
                .setRightBtnClick(v -> {
                    cancleDelivery(orderId);
                    hidecancleDeliveryDialog();
                });
        this.cancleDeliveryDialog.show();
    }

    /**
     * The type chosen in the drop-down is passed as requestDispatchOut's open value, and the view
     * receives the outcome with code 6.
     */
    public void showExWareHouseDialog(Activity activity, String orderIds) {
        this.exWareHouseDialog = new CommonDropDownDialog(activity).setDialogTitle("提示")
                .setDialogDes("提示：如果需要支付取件费用，此出库将无法获得收入")
                .setDialogHint("请选择操作类型")
                .setDialogAdapterData(exWarehouseTypeList())
                .setRightText("确定")
                .setRightClickListener((type, str) -> {
                    requestDispatchOut(orderIds, type, 6);
                    hideExWareHouseDialog();
                });
        this.exWareHouseDialog.show();
    }

    /**
     * Uses mContext instead of a passed Activity. The button casts mContext to Activity to open
     * BluetoothPrinterActivity.
     */
    public void printDialog() {
        this.printDialog = new CommonDialog(mContext).setDialogMessage(mContext.getString(R.string.print_no_contect))
                .setRightText(mContext.getString(R.string.contect))
                .setRightBtnClick(v -> {
                    hidePrintDialog();
                    IntentUtil.getInstance().startActivity((Activity) mContext, BluetoothPrinterActivity.class);
                });
        this.printDialog.show();
    }


    /**
     * The two labels shown in showExWareHouseDialog's drop-down, in display order.
     */
    public List<String> exWarehouseTypeList() {
        List<String> exWarehouseTypeList = new ArrayList<>();
        exWarehouseTypeList.add("仅出库");
        exWarehouseTypeList.add("开箱并出库");
        return exWarehouseTypeList;
    }

    /**
     * Each company becomes an unselected entry built from its name and id, and then a selected
     * entry with id 0 is inserted at the front. Example: two companies give three entries, with
     * the first selected. Null or empty input returns an empty list without that front entry.
     */
    public List<ScreenPopBean> getExpressCompany(List<CourierCompanyBean> companyBeans) {
        List<ScreenPopBean> screenPopBeans = new ArrayList<>();
        if (companyBeans != null && !companyBeans.isEmpty()) {
            for (CourierCompanyBean bean : companyBeans) {
                screenPopBeans.add(new ScreenPopBean(bean.name, false, bean.id));
            }
            screenPopBeans.add(0, new ScreenPopBean("全部", true, 0));
        }
        return screenPopBeans;
    }

    /**
     * Storage filters whose values are strings. The first entry has an empty value and starts
     * selected, so by default storageType is an empty string.
     */
    public List<ScreenPopBean> getScreenStorageType() {
        List<ScreenPopBean> screenDates = new ArrayList<>();
        screenDates.add(new ScreenPopBean("全部", true, ""));
        screenDates.add(new ScreenPopBean("货架", false, "1"));
        screenDates.add(new ScreenPopBean("柜体", false, "3"));
        screenDates.add(new ScreenPopBean("暂存区", false, "4"));
        screenDates.add(new ScreenPopBean("送货上门", false, "5"));
        return screenDates;
    }


    /**
     * Every parameter is sent as given, including empty strings, with the page size taken from
     * Constants.PAGE_SIZE. The view hears back with code 0 on success, on a null result and on
     * failure. The exception is server code 11001: it is passed with its own code and message and
     * returns true without calling super.onHandleCode. Other codes go to MyObserver's own
     * handling.
     */
    @Override
    public void requestParcelList(int statusType, String statusList, int reportStatus, int delayTime, String expressId, String startTime, String endTime, String storageType, String cabinetCode, int page) {
        Map<String, Object> pamams = new HashMap<>();
        pamams.put("statusType", statusType);
        pamams.put("statusList", statusList);
        pamams.put("reportStatus", reportStatus);
        pamams.put("delayTime", delayTime);
        pamams.put("expressId", expressId);
        pamams.put("startTime", startTime);
        pamams.put("endTime", endTime);
        pamams.put("storageType", storageType);
        pamams.put("cabinetCode", cabinetCode);
        pamams.put("page", page);
        pamams.put("pSize", Constants.PAGE_SIZE);
        mModel.requestParcelList(pamams, new MyObserver<ParcelManageBean>(mContext, false) {
            @Override
            protected void onSuccess(ParcelManageBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }


            @Override
            protected boolean onHandleCode(BaseResponse<ParcelManageBean> baseResponse) {
                if (!isViewAttached()) return true;
                if (baseResponse.code == 11001) {
                    mView.onFailure(baseResponse.code, baseResponse.msg);
                    return true;
                }
                return super.onHandleCode(baseResponse);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(0, errorMsg);
            }

        });
    }

    /**
     * Builds the body for requestDispatchOut. orderIds is sent as one string under orderIdList,
     * with userType fixed at 2 and operaType at 0.
     */
    private Map<String, Object> requestSubmitDispatchOutPamams(String orderIds, int open) {
        Map<String, Object> pamams = new HashMap<>();
        pamams.put("orderIdList", orderIds);
        pamams.put("userType", 2);
        // A negative open leaves "open" out of the request entirely; 0 and above are sent as is.
        if (open > -1) {
            pamams.put("open", open);
        }
        pamams.put("operaType", 0);
        return pamams;
    }

    /**
     * Only a dialog that is still showing is dismissed and cleared. If it was closed some other
     * way, the field keeps its reference until the next show overwrites it. Every other hide
     * method in this class follows the same rule.
     */
    public void hideCallDialog() {
        if (callDialog != null && callDialog.isShowing()) {
            callDialog.dismiss();
            callDialog = null;
        }
    }

    public void hideRetryMessageDialog() {
        if (retryMessageDialog != null && retryMessageDialog.isShowing()) {
            retryMessageDialog.dismiss();
            retryMessageDialog = null;
        }
    }

    public void hidecancleDeliveryDialog() {
        if (cancleDeliveryDialog != null && cancleDeliveryDialog.isShowing()) {
            cancleDeliveryDialog.dismiss();
            cancleDeliveryDialog = null;
        }
    }

    public void hideMoneyDialog() {
        if (moneyDialog != null && moneyDialog.isShowing()) {
            moneyDialog.dismiss();
            moneyDialog = null;
        }
    }

    public void hideExWareHouseDialog() {
        if (exWareHouseDialog != null && exWareHouseDialog.isShowing()) {
            exWareHouseDialog.dismiss();
            exWareHouseDialog = null;
        }
    }

    public void hidePrintDialog() {
        if (printDialog != null && printDialog.isShowing()) {
            printDialog.dismiss();
            printDialog = null;
        }
    }

    public void hideCommonDialog() {
        if (mCommonDialog != null && mCommonDialog.isShowing()) {
            mCommonDialog.dismiss();
            mCommonDialog = null;
        }
    }


    /**
     * On success the toast text depends on result.isPickupFree being 1; sound 101 plays and the
     * result goes to the view with the caller's what code. Any non-success response code reaches
     * the view as onFailure with the server code. For 10012 handling stops there; every other code
     * then also goes to MyObserver.
     */
    @Override
    public void requestDispatchOut(String orderIds, int open, int what) {
        mModel.requestDispatchOut(requestSubmitDispatchOutPamams(orderIds, open), new MyObserver<ExWarehouseBean>(mContext, true) {
            @Override
            protected void onSuccess(ExWarehouseBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(what, "null");
                    return;
                }

                JlbApp.getApp().toast(mContext.getString(result.isPickupFree == 1 ? R.string.dispatch_out_success : R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(what, "", result);
            }


            @Override
            protected boolean onHandleCode(BaseResponse<ExWarehouseBean> baseResponse) {
                if (!isViewAttached()) return true;
                if (baseResponse.code == 10012) {
                    mView.onFailure(baseResponse.code, baseResponse.msg);
                    return true;
                }
                mView.onFailure(baseResponse.code, baseResponse.msg);
                return super.onHandleCode(baseResponse);
            }


        });
    }

    /**
     * Uses MyObserver's three-argument constructor. Results and failures both reach the view with
     * the caller's what code, and a null result is reported as a failure.
     */
    @Override
    public void requestFreeList(String expCode, int what) {
        mModel.requestFreeList(expCode, new MyObserver<DispatchOutListBean>(mContext, false, true) {
            @Override
            protected void onSuccess(DispatchOutListBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(what, "result == null");
                    return;
                }
                mView.onSuccess(what, "", result);
            }


            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(what, errorMsg);
            }

        });
    }

    /**
     * Every non-success response code is reported to the view with the server code before
     * MyObserver's handling runs. This observer adds no view callback for transport failures.
     */
    @Override
    public void requestCheckPhoneOrder(String phone, int what) {
        mModel.requestCheckPhoneOrder(phone, new MyObserver<DispatchOutListBean>(mContext, false) {
            @Override
            protected void onSuccess(DispatchOutListBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(what, "result == null");
                    return;
                }
                mView.onSuccess(what, "", result);
            }


            @Override
            protected boolean onHandleCode(BaseResponse<DispatchOutListBean> baseResponse) {
                if (!isViewAttached()) return true;
                mView.onFailure(baseResponse.code, baseResponse.msg);
                return super.onHandleCode(baseResponse);
            }


        });
    }

    /**
     * Sends the map last built by setCommonParams together with the image part, so setCommonParams
     * must run first, as submitPickUp does; before any call the map is null. An empty message
     * falls back to the define_success string.
     */
    @Override
    public void requestUploadImage(MultipartBody.Part part, int what, String message) {
        mModel.requestUploadImage(getCommonParams(), part, new MyObserver<Object>(mContext, true, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.getApp().toast(TextUtils.isEmpty(message) ? mContext.getString(R.string.define_success) : message);
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(what, "", result);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> baseResponse) {
                if (!isViewAttached()) return true;
                if (baseResponse.code == 10012) {
                    mView.onFailure(baseResponse.code, baseResponse.msg);
                    return true;
                }
                mView.onFailure(baseResponse.code, baseResponse.msg);
                return super.onHandleCode(baseResponse);
            }
        });
    }

    /**
     * Shared state: setCommonParams rebuilds it for each upload, and requestUploadImage reads it
     * through getCommonParams.
     */
    Map<String, String> mapOcr = null;

    private Map<String, String> getCommonParams() {
        return mapOcr;
    }

    public void setCommonParams(String orderId) {
        // A fresh map is built on each call. Station and session ids are added only when a login
        // bean is stored. A millisecond timestamp, the sign type, sn and every device info entry
        // are then added before signing.
        mapOcr = new HashMap<>();
        LoginUserBean.StationRoleBean loginBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
        if (loginBean != null) {
            mapOcr.put("stationId", loginBean.stationId + "");
            mapOcr.put("sessionId", loginBean.sessionId + "");
        }
        mapOcr.put("ts", System.currentTimeMillis() + "");
        mapOcr.put("sign_type", "MD5");
        mapOcr.put("sn", "YOUR_OCR_SN");
        for (Map.Entry<String, String> item : DeviceInfoUtil.getInstance().deviceInfos.entrySet()) {
            mapOcr.put(item.getKey(), item.getValue());
        }
        // The MD5 signature covers every field put so far. orderId is added afterwards, so it is
        // sent but is not part of the signed fields. Adding a field above this line changes the
        // signature input.
        String sign = SignUtils.signByMd5(mapOcr);
        mapOcr.put("sign", sign);
        mapOcr.put("orderId", orderId + "");
    }

    /**
     * Order matters here: setCommonParams must build the signed map before requestUploadImage
     * reads it. The file goes out as form field picture with type image/jpg. An isFree of 1
     * selects the dispatch_out_success toast text.
     */
    public void submitPickUp(String orderId, File file, int what, int isFree) {
        setCommonParams(orderId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("picture", file.getName(), requestBody);
        requestUploadImage(part, what, mContext.getString(isFree == 1 ? R.string.dispatch_out_success : R.string.define_success));
    }

    /**
     * On success only a sound and a toast occur; the view is not notified. Codes 10003 and 10020
     * open a recharge dialog and return true, which skips both the view callback and the
     * superclass handling. Other codes reach the view with the server code and then go to
     * MyObserver.
     */
    @Override
    public void repeatSms(String orderId, int userType) {
        mModel.repeatSms(orderId, userType, new MyObserver<Object>(mContext, true) {
            @Override
            public void onSuccess(Object result) {
                if (!isViewAttached()) return;
                AlarmSoundUtil.getInstance().play(101);
                JlbApp.getApp().toast(mContext.getString(R.string.repeat_sms_success));
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> baseResponse) {
                if (!isViewAttached()) return true;
                if (baseResponse.code == 10003 || baseResponse.code == 10020) {
                    AlarmSoundUtil.getInstance().play(104);
                    // The dialog's button casts mContext to Activity to open the wallet screen.
                    moneyDialog = new CommonDialog(mContext)
                            .setDialogMessage(mContext.getString(R.string.amount_less))
                            .setRightText(mContext.getString(R.string.go_recharge))
                            .setRightBtnClick(v -> {
                                hideMoneyDialog();
                                IntentUtil.getInstance().startActivity((Activity) mContext, WalletLookActivity.class);
                            });
                    moneyDialog.show();
                    return true;
                }
                mView.onFailure(baseResponse.code, baseResponse.msg);
                return super.onHandleCode(baseResponse);
            }

        });
    }

    /**
     * The date window is fixed from DateUtils.getNinetyDate(-90) to today; month is sent as a
     * separate field. Results are reported with code 0, as in requestParcelList.
     */
    @Override
    public void requestPackageSearchList(String expCode, String phone, String openCode, String month, int page) {
        Map<String, Object> pamams = new HashMap<>();
        pamams.put("expCode", expCode);
        pamams.put("phone", phone);
        pamams.put("startTime", DateUtils.getNinetyDate(-90));
        pamams.put("endTime", DateUtils.getTodayDate());
        pamams.put("openCode", openCode);
        pamams.put("month", month);
        pamams.put("page", page);
        pamams.put("pSize", Constants.PAGE_SIZE);
        mModel.requestPackageSearchList(pamams, new MyObserver<ParcelManageBean>(mContext, false) {

            @Override
            protected void onSuccess(ParcelManageBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(0, errorMsg);
            }

        });
    }


    /**
     * Unset filters are left out: an empty statusList and an isDelay of -1 are not sent. The
     * remaining fields are sent even when they are empty or null.
     */
    @Override
    public void requestBuffetOrderSearchList(String statusList, int isDelay, String expCode, String openCode, String courierPhoneSuffix, String courierPhone, String startTime, String endTime, int page) {
        Map<String, Object> pamams = new HashMap<>();

        if (!TextUtils.isEmpty(statusList))
            pamams.put("statusList", statusList);

        if (isDelay != -1)
            pamams.put("isDelay", isDelay);

        pamams.put("expCode", expCode);
        pamams.put("openCode", openCode);
        pamams.put("courierPhone", courierPhone);
        pamams.put("courierPhoneSuffix", courierPhoneSuffix);
        pamams.put("startTime", startTime);
        pamams.put("endTime", endTime);
        pamams.put("page", page);
        pamams.put("pSize", Constants.PAGE_SIZE);
        mModel.requestBuffetOrderSearchList(pamams, new MyObserver<ParcelManageBean>(mContext, false) {

            @Override
            protected void onSuccess(ParcelManageBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(0, errorMsg);
            }

        });
    }

    /**
     * Success reaches the view with code 1, the same code pushToCabByDeposit uses, so the view
     * cannot tell the two apart by code. The failure path toasts and plays sound 102 without a
     * view check. The empty-string concatenation turns a null errorMsg into the text null.
     */
    @Override
    public void pushToCab(String orderId) {
        mModel.pushToCab(orderId, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(1, "", result);
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                JlbApp.mApp.toast("" + errorMsg);
                AlarmSoundUtil.getInstance().play(102);
            }

        });
    }

    /**
     * MEAL resends through pushToCab and DEPOSIT through pushToCabByDeposit. Any other access type
     * sends nothing, but the dialog still closes.
     */
    public void showPushToCabDialog(String orderId, AccessType accessType) {
        pushToCabDialog = new CommonDialog(mContext).setDialogTitle(mContext.getString(R.string.reminder))
                .setDialogMessage("确定重发柜体吗？")
                .setRightText("确定")
                .setRightBtnClick(v -> {
                    if (accessType == AccessType.MEAL) {
                        pushToCab(orderId);
                    } else if (accessType == AccessType.DEPOSIT) {
                        pushToCabByDeposit(orderId);
                    }
                    hidePushToCabDialog();
                });
        pushToCabDialog.show();
    }

    public void hidePushToCabDialog() {
        if (pushToCabDialog != null && pushToCabDialog.isShowing()) {
            pushToCabDialog.dismiss();
            pushToCabDialog = null;
        }
    }

    /**
     * Unlike showPushToCabDialog, every type other than MEAL, null included, goes to
     * openPickupDeposit. The same MEAL test also chooses the message text.
     */
    public void showOpenPickUpDialog(String orderId, AccessType accessType) {
        openPickUpDialog = new CommonDialog(mContext).setDialogTitle(mContext.getString(R.string.reminder))
                .setDialogMessage(accessType == AccessType.MEAL ? "确定开箱取餐吗？" : "确定开箱取件吗")
                .setRightText("确定")
                .setRightBtnClick(v -> {
                    if (accessType == AccessType.MEAL) {
                        openPickupMeal(orderId);
                    } else {
                        openPickupDeposit(orderId);
                    }
                    hideOpenPickUpDialog();
                });
        openPickUpDialog.show();
    }

    public void hideOpenPickUpDialog() {
        if (openPickUpDialog != null && openPickUpDialog.isShowing()) {
            openPickUpDialog.dismiss();
            openPickUpDialog = null;
        }
    }

    /**
     * Confirming cancels the deposit, and success reaches the view with code 5.
     */
    public void cancleDepositDialog(String orderId) {
        cancleDepositDialog = new CommonDialog(mContext).setDialogTitle(mContext.getString(R.string.reminder))
                .setDialogMessage("确定取消存件吗")
                .setRightText("确定")
                .setRightBtnClick(v -> {
                    cancleDeposit(orderId);
                    hideCancleDepositDialog();
                });
        cancleDepositDialog.show();
    }

    public void hideCancleDepositDialog() {
        if (cancleDepositDialog != null && cancleDepositDialog.isShowing()) {
            cancleDepositDialog.dismiss();
            cancleDepositDialog = null;
        }
    }

    /**
     * Confirming calls retryNoticeDeposit, which reports success with code 3.
     */
    public void showRetryNoticeDialog(String orderId) {
        retryNoticeDialog = new CommonDialog(mContext).setDialogTitle(mContext.getString(R.string.reminder))
                .setDialogMessage("确定重发通知吗")
                .setRightText("确定")
                .setRightBtnClick(v -> {
                    retryNoticeDeposit(orderId);
                    hideRetryNoticeDialog();
                });
        retryNoticeDialog.show();
    }

    public void hideRetryNoticeDialog() {
        if (retryNoticeDialog != null && retryNoticeDialog.isShowing()) {
            retryNoticeDialog.dismiss();
            retryNoticeDialog = null;
        }
    }

    /**
     * Reports success with code 2, the same code openPickupDeposit uses. Failures only toast the
     * message and play sound 102.
     */
    @Override
    public void openPickupMeal(String orderId) {
        mModel.openPickupMeal(orderId, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(2, "", result);
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);

            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                JlbApp.mApp.toast("" + errorMsg);
                AlarmSoundUtil.getInstance().play(102);
            }

        });
    }


    /**
     * Codes 10002, 10020 and 10201 open showCommonDialog when a view is attached and return true,
     * skipping MyObserver's handling. Other codes go straight to MyObserver with no view callback.
     * Success reports Constants.CONFIRM_DELIVERY as the view code and plays sound 109.
     */
    @Override
    public void confirmDelivery(String orderId) {
        mModel.confirmDelivery(orderId, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(Constants.CONFIRM_DELIVERY, "", result);
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(109);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> baseResponse) {
                if (baseResponse.code == 10002 || baseResponse.code == 10020 || baseResponse.code == 10201) {
                    if (!isViewAttached()) return true;
                    showCommonDialog(baseResponse);
                    return true;
                } else {
                    return super.onHandleCode(baseResponse);
                }

            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                JlbApp.mApp.toast("" + errorMsg);
                AlarmSoundUtil.getInstance().play(102);
            }

        });

    }

    /**
     * Success is reported with the fixed code 2183 and sound 110. Failures toast the message and
     * play sound 102, like the other action calls.
     */
    @Override
    public void cancleDelivery(String orderId) {
        mModel.cancleDelivery(orderId, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(2183, "", result);
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(110);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                JlbApp.mApp.toast("" + errorMsg);
                AlarmSoundUtil.getInstance().play(102);
            }

        });
    }

    /**
     * statusList is left out when empty, while searchNumber and the dates are always sent. An
     * empty list still counts as success; only a null result is reported as a failure, with code
     * 0.
     */
    @Override
    public void requestDepositList(String statusList, String searchNumber, String startTime, String endTime, int page) {
        Map<String, Object> pamams = new HashMap<>();
        if (!TextUtils.isEmpty(statusList))
            pamams.put("statusList", statusList);
        pamams.put("searchNumber", searchNumber);
        pamams.put("startTime", startTime);
        pamams.put("endTime", endTime);
        pamams.put("page", page);
        pamams.put("pSize", Constants.PAGE_SIZE);
        mModel.requestDepositList(pamams, new MyObserver<List<DepositOrderBean>>(mContext, false) {

            @Override
            protected void onSuccess(List<DepositOrderBean> result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }


            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(0, errorMsg);
            }

        });
    }

    /**
     * Deposit counterpart of pushToCab; it reports success with the same code 1.
     */
    @Override
    public void pushToCabByDeposit(String orderId) {
        mModel.pushToCabByDeposit(orderId, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(1, "", result);
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                JlbApp.mApp.toast("" + errorMsg);
                AlarmSoundUtil.getInstance().play(102);
            }

        });
    }

    /**
     * Deposit counterpart of openPickupMeal; it reports success with code 2.
     */
    @Override
    public void openPickupDeposit(String orderId) {
        mModel.openPickupDeposit(orderId, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(2, "", result);
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                JlbApp.mApp.toast("" + errorMsg);
                AlarmSoundUtil.getInstance().play(102);
            }

        });
    }


    /**
     * No other call in this class reports code 3 on success, so the view can match that code to
     * this resend.
     */
    @Override
    public void retryNoticeDeposit(String orderId) {
        mModel.retryNoticeDeposit(orderId, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(3, "", result);
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                JlbApp.mApp.toast("" + errorMsg);
                AlarmSoundUtil.getInstance().play(102);
            }

        });
    }


    /**
     * Success is reported with code 4. Unlike confirmDelivery, no response code opens a dialog
     * here.
     */
    @Override
    public void confirmDeposit(String orderId) {
        mModel.confirmDeposit(orderId, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(4, "", result);
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);

            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                JlbApp.mApp.toast("" + errorMsg);
                AlarmSoundUtil.getInstance().play(102);
            }

        });

    }

    /**
     * Reports success with code 5, the call behind cancleDepositDialog's confirm button.
     */
    @Override
    public void cancleDeposit(String orderId) {
        mModel.cancleDeposit(orderId, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(5, "", result);
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                JlbApp.mApp.toast("" + errorMsg);
                AlarmSoundUtil.getInstance().play(102);
            }

        });

    }


    public void showCommonDialog(BaseResponse<?> response) {
        // Sound 104 plays before the dialog is built. For any code other than the three listed,
        // message stays null and the right button keeps the define_know text. Only 10020 shows the
        // left button and relabels the right one.
        AlarmSoundUtil.getInstance().play(104);
        String message = null;
        String right = mContext.getString(R.string.define_know);
        boolean isShowLeft = false;
        if (response.code == 10002) {//货柜未开通
            message = mContext.getString(R.string.cab_ware_house_no_open);
        } else if (response.code == 10020) {//驿站资金不足
            message = mContext.getString(R.string.amount_less);
            right = mContext.getString(R.string.go_recharge);
            isShowLeft = true;
        } else if (response.code == 10201) {
            message = mContext.getString(R.string.post_close);
        }
        // Dismissing the current dialog first keeps only one shared dialog on screen when
        // responses arrive back to back.
        if (mCommonDialog != null && mCommonDialog.isShowing()) {
            mCommonDialog.dismiss();
        }
        mCommonDialog = new CommonDialog(mContext)
                .setDialogMessage((!TextUtils.isEmpty(message)) ? message : null)
                .setLeftVisiable(isShowLeft)
                .setRightText(right)
                .setLeftBtnClick(v -> {
                    hideCommonDialog();
                    if (!isViewAttached()) return;
                })
                .setRightBtnClick(v -> {
                    hideCommonDialog();
                    if (!isViewAttached()) return;
                    // 10002 and 10201 close the current activity. 10020 opens the wallet screen
                    // first and then closes it. Both paths cast mContext to Activity, and any
                    // other code only closes the dialog.
                    switch (response.code) {
                        case 10002:
                        case 10201:
                            ((Activity) mContext).finish();
                            break;
                        case 10020:
                            IntentUtil.getInstance().startActivity((Activity) mContext, WalletLookActivity.class);
                            ((Activity) mContext).finish();
                            break;
                        default:
                            break;
                    }
                });
        mCommonDialog.show();
    }

    public void showLoading() {
        // If ProgressDialogUtil returns null, nothing is shown and nothing is stored. A stored
        // dialog that is already showing is left alone, so repeated calls never stack a second
        // dialog.
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogUtil.createDialog((Activity) mContext, "加载中...");
            if (loadingDialog == null) {
                return;
            }
            loadingDialog.setCancelable(false);
        } else if (loadingDialog.isShowing()) {
            return;
        }
        // This runs on every show, so reused dialogs get the animation style too.
        loadingDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        loadingDialog.show();
    }

    public void hideLoading() {
        // The reference is dropped after dismiss, so the next showLoading creates a new dialog.
        // When no dialog exists this does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public SpannableString getClickableSpan(TextView textView, ClickableSpan clickableSpan) {
        // The text is appended, not set, so each call adds another copy to the TextView. The
        // transparent highlight color hides the tap highlight, and LinkMovementMethod is what lets
        // the ClickableSpan receive taps.
        textView.setHighlightColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        SpannableString spanableInfo = new SpannableString("如订单入库时间较早，请点击历史订单查询");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_ffb31d));
        // Indices 13 to 19 cover the last six of the string's 19 characters; the end index is
        // exclusive, so 19 stops at the string's end. The three spans share these bounds, and
        // changing the text means recomputing them.
        spanableInfo.setSpan(new UnderlineSpan(), 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(clickableSpan, 13, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(foregroundColorSpan, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spanableInfo);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setLongClickable(false);
        return spanableInfo;
    }

    /**
     * 条签view
     */
    public void setFlowLayout(Context context, FlowLayout flowLayout, List<String> mLabels, OnFlowItemClickListener onFlowItemClickListener) {
        // Clearing first means a repeat call replaces the labels instead of adding to them, and a
        // null or empty list leaves the layout empty. Each label gets its own wrap-content params
        // and its own click listener.
        flowLayout.removeAllViews();
        if (mLabels == null || mLabels.isEmpty()) {
            return;
        }

        for (int i = 0; i < mLabels.size(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Inflating with a null parent leaves the layout params to the addView call below. The
            // cast requires context to be an Activity.
            View view = LayoutInflater.from((Activity) context).inflate(R.layout.item_flow_labels2, null);
            TextView tx = view.findViewById(R.id.tv_flow_name);
            tx.setText(mLabels.get(i));
            tx.setOnClickListener(v -> {
                if (onFlowItemClickListener != null) {
                    // The listener gets the label's current text, not its index, so duplicate
                    // labels cannot be told apart.
                    onFlowItemClickListener.onFlowItemClick(tx.getText().toString());
                }
            });
            flowLayout.addView(view, lp);
        }
    }

    /**
     * Callback for setFlowLayout; it receives the text of the clicked label.
     */
    public interface OnFlowItemClickListener {
        void onFlowItemClick(String clickContent);
    }

}
