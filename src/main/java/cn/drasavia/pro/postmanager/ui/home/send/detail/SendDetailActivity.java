/*
 * Shows one send order and lets staff edit, collect, print, photograph, cancel or collect payment
 * for it. Every server call goes through SendPresenter tagged with one of the int request codes
 * below, and the replies come back to onSuccess or onFailure, which switch on that code. Each
 * detail reply replaces mDetailBean, and setOrderDetailData redraws text and visibility from its
 * status, receptWay, isShowOpenCell, isShowDropSend and canChange fields. Weight and fee edits
 * feed calculateExpressFee and calcTotalFee. Printing runs a permission check, printSet, a
 * presenter call, then startPrint or a poll clock. Many handlers read mDetailBean, so they need
 * the first detail reply to have arrived.
 */
package cn.drasavia.pro.postmanager.ui.home.send.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAlbumAndCameraActivity;
import cn.drasavia.pro.postmanager.contract.SendContract;
import cn.drasavia.pro.postmanager.entity.AddressInfo;
import cn.drasavia.pro.postmanager.entity.ChangeFeeReasonBean;
import cn.drasavia.pro.postmanager.entity.CostBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.PrintDataResult;
import cn.drasavia.pro.postmanager.entity.SendDetailResultBean;
import cn.drasavia.pro.postmanager.entity.SerializableHashMap;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.event.PrintEvent;
import cn.drasavia.pro.postmanager.event.SendEvent;
import cn.drasavia.pro.postmanager.presenter.SendPresenter;
import cn.drasavia.pro.postmanager.ui.common.ImageScaleActivity;
import cn.drasavia.pro.postmanager.ui.common.SelectCourierCompanyPriceActivity;
import cn.drasavia.pro.postmanager.ui.home.send.RepairDiffPriceActivity;
import cn.drasavia.pro.postmanager.ui.home.send.SendCancelReasonActivity;
import cn.drasavia.pro.postmanager.ui.home.send.SendScanReceiptQrCodeActivity;
import cn.drasavia.pro.postmanager.ui.home.send.entry.AddressEntryActivity;
import cn.drasavia.pro.postmanager.utils.AbViewUtil;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.BleManager;
import cn.drasavia.pro.postmanager.utils.DecimalDigitsInputFilter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.LogUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.PrintDataUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.utils.timer.CountDownClock;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.CommonItemView;
import cn.drasavia.pro.postmanager.view.ImgEditText;
import cn.drasavia.pro.postmanager.view.SimpleTextWatch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 寄件订单详情
 */
public class SendDetailActivity extends BaseAlbumAndCameraActivity implements SendContract.View, EasyPermissions.PermissionCallbacks, SoftKeyBoardUtil.OnSoftKeyBoardChangeListener {
    /**
     * The views below are injected through ButterKnife's BindView from activity_send_detail. On
     * every detail reply, notOperationViewHideOrShow and operationViewHideOrShow decide which of
     * them are visible.
     */
    @BindView(R.id.bt_collect_and_print)
    CommonButton btCollectAndPrint;
    @BindView(R.id.bt_print_face_bill)
    CommonButton btPrintFaceBill;
    @BindView(R.id.bt_repair_diff_price)
    CommonButton btRepairDiffPrice;
    @BindView(R.id.bt_repair_print)
    CommonButton btRepairPrint;
    @BindView(R.id.bt_receivables)
    CommonButton btReceivables;
    @BindView(R.id.bt_take_photo)
    CommonButton bt_take_photo;
    @BindView(R.id.bt_print_send_code)
    CommonButton bt_print_send_code;
    @BindView(R.id.bt_open_cab_take_photo)
    CommonButton bt_open_cab_take_photo;
    @BindView(R.id.bt_order_copy)
    CommonButton bt_order_copy;
    @BindView(R.id.bt_urgent)
    CommonButton bt_urgent;
    @BindView(R.id.bt_delivery_cab_photo)
    CommonButton bt_delivery_cab_photo;
    @BindView(R.id.view_divider_two)
    View view_divider_two;
    @BindView(R.id.ll_cancel_reason)
    FrameLayout ll_cancel_reason;
    @BindView(R.id.bt_look_receipt_qrcode)
    CommonButton bt_look_receipt_qrcode;
    @BindView(R.id.bt_pickup_take_photo)
    CommonButton bt_pickup_take_photo;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_contacts1)
    TextView tvContacts1;
    @BindView(R.id.tv_contacts1_address)
    TextView tvContacts1Address;
    @BindView(R.id.tv_contacts2)
    TextView tvContacts2;
    @BindView(R.id.tv_contacts2_address)
    TextView tvContacts2Address;
    /**
     * Always shown checked and disabled by setOrderDetailData, so the user can never change it.
     */
    @BindView(R.id.cb_wechat_pay)
    CheckBox cb_wechat_pay;
    @BindView(R.id.civ_pkg_type)
    CommonItemView civ_pkg_type;
    @BindView(R.id.iet_pkg_weight)
    EditText iet_pkg_weight;
    @BindView(R.id.civ_allin_cost)
    CommonItemView civ_allin_cost;
    @BindView(R.id.civ_default_sale_price)
    CommonItemView civ_default_sale_price;
    @BindView(R.id.civ_default_real_fee)
    CommonItemView civ_default_real_fee;
    @BindView(R.id.civ_cancel_reason)
    CommonItemView civ_cancel_reason;
    @BindView(R.id.iet_receivable_fee)
    ImgEditText iet_receivable_fee;
    @BindView(R.id.iet_pkg_fee)
    ImgEditText iet_pkg_fee;
    @BindView(R.id.civ_pay_total_fee)
    CommonItemView civ_pay_total_fee;
    @BindView(R.id.civ_pay_base_freight)
    CommonItemView civ_pay_base_freight;
    @BindView(R.id.civ_pay_insured_price)
    CommonItemView civ_pay_insured_price;
    @BindView(R.id.civ_pay_pack_fee)
    CommonItemView civ_pay_pack_fee;
    @BindView(R.id.civ_pay_sale_price)
    CommonItemView civ_pay_sale_price;
    @BindView(R.id.civ_pay_should_price)
    CommonItemView civ_pay_should_price;
    @BindView(R.id.civ_pay_real_price)
    CommonItemView civ_pay_real_price;
    @BindView(R.id.civ_pay_change_reason)
    CommonItemView civ_pay_change_reason;
    @BindView(R.id.civ_pay_method)
    CommonItemView civ_pay_method;
    @BindView(R.id.civ_pay_time)
    CommonItemView civ_pay_time;
    @BindView(R.id.civ_pay_diff_price)
    CommonItemView civ_pay_diff_price;
    @BindView(R.id.civ_diff_pay_remark)
    CommonItemView civ_diff_pay_remark;
    @BindView(R.id.civ_diff_pay_method)
    CommonItemView civ_diff_pay_method;
    @BindView(R.id.civ_diff_pay_time)
    CommonItemView civ_diff_pay_time;
    @BindView(R.id.civ_exp_freight)
    CommonItemView civ_exp_freight;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_pay_info_title)
    TextView tv_pay_info_title;
    @BindView(R.id.ll_consignee)
    LinearLayout ll_consignee;
    @BindView(R.id.ll_sender)
    LinearLayout ll_sender;
    @BindView(R.id.ll_adjust_price_reason)
    LinearLayout ll_adjust_price_reason;
    @BindView(R.id.ll_pay_select)
    LinearLayout ll_pay_select;
    @BindView(R.id.ll_select_exp_company)
    LinearLayout ll_select_exp_company;
    @BindView(R.id.tv_exp_company)
    TextView tv_exp_company;
    @BindView(R.id.iv_exp_company)
    ImageView iv_exp_company;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.iv_subtract)
    ImageView iv_subtract;
    @BindView(R.id.civ_express_code)
    CommonItemView civ_express_code;
    @BindView(R.id.fl_diff_pay_info)
    FrameLayout fl_diff_pay_info;
    @BindView(R.id.fl_pay_info)
    FrameLayout fl_pay_info;
    @BindView(R.id.ll_look_more)
    LinearLayout ll_look_more;
    @BindView(R.id.ll_cab_name)
    LinearLayout ll_cab_name;
    @BindView(R.id.ll_cab_addr)
    LinearLayout ll_cab_addr;
    @BindView(R.id.ll_cab_cell_desc)
    LinearLayout ll_cab_cell_desc;
    @BindView(R.id.civ_cab_name)
    CommonItemView civ_cab_name;
    @BindView(R.id.civ_cab_addr)
    CommonItemView civ_cab_addr;
    @BindView(R.id.civ_cab_cell_desc)
    CommonItemView civ_cab_cell_desc;
    @BindView(R.id.iv_reason_select)
    ImageView iv_reason_select;
    @BindView(R.id.iet_pkg_remark)
    ImgEditText iet_pkg_remark;
    @BindView(R.id.fl_default_hide)
    FrameLayout fl_default_hide;
    @BindView(R.id.iv_contacts1_call)
    ImageView iv_contacts1_call;
    @BindView(R.id.iv_contacts2_call)
    ImageView iv_contacts2_call;
    @BindView(R.id.tv_send_channel)
    TextView tv_send_channel;
    /**
     * Shared by every launch of a child screen; each click path assigns a new Bundle before
     * filling it, so no extras carry over from an earlier launch.
     */
    private Bundle mBundle;
    /**
     * The adjust-price reason picked in the CHANGE_FEE_REASON picker. It stays null until the user
     * picks one, and qrCodePayAndPrintParamsJudge rejects collection while the reason row is
     * visible and this is still null.
     */
    private ChangeFeeReasonBean checkReasonBean;
    /**
     * Remembers which of the three print buttons was tapped. The permission result arrives later
     * in onReadWriteSuccess, which needs to know what to print.
     */
    private int printPressId;

    /**
     * The order id from the intent extra "id", or -1 when the extra is missing. It is sent as a
     * string in most requests. onViewClicked declares a local id for the view, so that method
     * reads this field as this.id.
     */
    private int id;
    private String[] orderTypeTitle = {"待揽收", "待支付", "已支付", "已完成", "已取消"};
    private String[] receptWays = {"未知", "门店", "柜体"};

    /**
     * Created in initData before the first request and detached in onDestroy; every network reply
     * reaches this activity through it.
     */
    private SendPresenter mPresenter;

    /**
     * The running poll clock, if any. getCountDownClock releases the previous clock first, so at
     * most one clock polls at a time.
     */
    private CountDownClock fetchPrintTime;
    /**
     * True while a poll clock is running. In that state startPrint keeps the loading dialog up
     * when a poll reply carries no print data, so the next tick can try again.
     */
    private boolean isNeedPoll;

    /**
     * CANCEL_REASON_REQUEST_CODE and DETAIL_REFRESH_REQUEST are startActivityForResult codes. The
     * address screens use the plain codes 1 and 2 for the same purpose.
     */
    private final int CANCEL_REASON_REQUEST_CODE = 20;//取消订单
    private final int DETAIL_REFRESH_REQUEST = 40;//详情刷新标识
    /**
     * The values 1 to 6 are compared with mDetailBean.status. The values from 7 up are presenter
     * request codes that come back as requestCode in onSuccess. Both ranges are separate from the
     * activity result codes, even where the numbers coincide.
     */
    private final int SEND_EXPRESS_WAITING = 1;//寄件运单 待接单
    private final int SEND_WAITING_COLLECT = 2;//寄件运单 待揽收
    private final int SEND_WAITING_PAY = 3;//寄件运单 待支付
    private final int SEND_PAID = 4;//寄件运单 已支付
    private final int SEND_COMPLETED = 5;//寄件运单 已完成
    private final int SEND_CANCEL = 6;//寄件运单 已取消
    private final int SEND_ORDER_DETAIL = 7;//订单详情
    private final int CHECK_EXPRESS_ALLOW = 18;//检查该快递公司是否允许寄件
    /**
     * Used both as a request code and as a takePhotoType value, which onPhotoResult reads to
     * choose the office-copy upload.
     */
    private final int OFFICE_COPY = 8;//拍照留档
    private final int SEND_ORDER_COPY = 9;//订单复制
    private final int CALC_FEE = 10;//实时运费
    private final int CHANGE_FEE_REASON = 11;//调价原因
    private final int COLLECT_AND_PRINT = 12;//揽收并打印
    private final int PRINT_EXPRESS_SHEET = 13;//打印运单
    private final int ORDER_URGENT = 14;//订单催收
    private final int SEND_ORDER_OPEN_CELL = 15;//订单开箱
    private final int OPEN_CELL_UPLOAD_IMAGE = 16;//开箱图片上传
    private final int REMARK_INFO_UPDATE = 17;//备注信息修改
    private final int SEND_DROP_PICKUP_IMAGE = 19;//取件拍照
    /**
     * Confirmation shown when the receivable fee is zero. It is dismissed and nulled by
     * hideZeroDialog after confirmation and again in onDestroy.
     */
    private CommonDialog shouldFeeZeroDialog;
    /**
     * Null until the first SEND_ORDER_DETAIL reply and replaced by each later one. Local edits
     * write into it between replies: the chosen expressId, isAllowExpress and the edited
     * addresses.
     */
    private SendDetailResultBean mDetailBean = null;

    /**
     * Set before the camera opens so that onPhotoResult picks the upload endpoint. While it is -1
     * or any value other than the three photo codes, a photo result uploads nothing.
     */
    private int takePhotoType = -1;

    /**
     * Stays true until the first detail reply has been rendered. calculateExpressFee returns early
     * while it is true, so the weight text that the first render writes does not trigger a freight
     * request.
     */
    private boolean isFirstEnter = true;
    private AccessType accessType;

    /**
     * Set once the user expands "look more". Because it survives refreshes,
     * notOperationViewHideOrShow keeps the extra block open after reloads.
     */
    private boolean isClickMore = false;

    private String expSheetPath = "expSheet.pdf";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_send_detail;
    }

    @Override
    protected void onDestroy() {
        // The steps below stop callbacks that arrive after the screen is gone: EventBus events,
        // presenter replies, poll ticks that would keep requesting prints, and the zero-fee
        // dialog.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter.hideAllDialog();
        }
        releaseTime();
        hideZeroDialog();
    }

    @Override
    protected void initUI() {
        initTitleBar();
        // This registration is paired with the unregister in onDestroy, and printEventReceiver
        // needs it to receive PrintEvent.
        EventBus.getDefault().register(this);
        SystemUtils.getInstance().etCursorLast(iet_pkg_weight);
        // The same DecimalDigitsInputFilter is applied to weight and to both fee fields, limiting
        // what the user can type into them.
        iet_pkg_weight.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(9, 2)});
        iet_pkg_fee.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(9, 2)});
        iet_receivable_fee.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(9, 2)});
    }

    private void setRightTitleText() {
        // The title's right text acts as the cancel-order button and appears only when canCancel
        // is 1. Its click reaches the common_right case in onViewClicked.
        commonRight.setVisibility(mDetailBean.canCancel == 1 ? View.VISIBLE : View.GONE);
        commonRight.setText(getString(R.string.cancel_order));
        commonRight.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public int getTipString() {
        return R.string.take_photos_leave_record_permissions;
    }

    @Override
    protected void initData() {
        // The presenter must exist and be attached before getSendDetailInfo below, because the
        // reply is delivered back to this view.
        mPresenter = new SendPresenter(this);
        mPresenter.attachView(this);
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getIntExtra("id", -1);
            // The status passed in the intent only decides whether the edit watchers are attached.
            // It is read before any detail is loaded, and a missing extra gives -1, which attaches
            // none.
            int status = intent.getIntExtra("status", -1);
            initStatusChangeView(status);
            mPresenter.getSendDetailInfo(SEND_ORDER_DETAIL, String.valueOf(id), true);
        }

        civ_express_code.setRightClickListener(view -> {
            // The copy handler reads mDetailBean.expCode when tapped, not when registered, so it
            // always copies the code from the latest reply.
            SystemUtils.getInstance().copyText(this, mDetailBean.expCode);
            JlbApp.mApp.toast(getString(R.string.copy_success));
        });

        iet_pkg_remark.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Pressing Done on the remark keyboard saves the remark at once. keyBoardHide offers a
            // second save path when the keyboard is simply closed.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                updateRemarkInfo();
                return true;
            }
            return false;
        });
        // This listener drives keyBoardShow and keyBoardHide below, which snapshot and save the
        // remark.
        SoftKeyBoardUtil.getInstance().setListener(this, this);
    }

    private void updateRemarkInfo() {
        // Sends the whole current remark together with the order id. The REMARK_INFO_UPDATE reply
        // only shows a toast.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("remark", iet_pkg_remark.getRealText());
        mPresenter.updateRemark(REMARK_INFO_UPDATE, map);
    }

    private void initStatusChangeView(int status) {
        // The watchers are added once for the life of the activity and never removed. Later status
        // changes therefore rely on each watcher's own canChange check.
        if (status == SEND_WAITING_COLLECT || status == SEND_EXPRESS_WAITING) {// 待揽收 或者待接单
            addListener();
        }
    }

    private void addListener() {
        // Package fee edits recompute totals locally. The watcher first requires a loaded detail
        // with canChange 1 and text that isCheckMoneyFormat accepts.
        iet_pkg_fee.addTextChangedListener(new SimpleTextWatch(editable -> {
            if (mDetailBean == null || mDetailBean.canChange != 1) return;
            if (!StringUtils.getInstance().isCheckMoneyFormat(editable.toString()))
                return;
            calcTotalFee();
        }));
        // Weight edits ask the server for a new freight through calculateExpressFee. The answer
        // comes back as CALC_FEE and then runs calcTotalFee. Weights that isZero accepts are
        // skipped.
        iet_pkg_weight.addTextChangedListener(new SimpleTextWatch(editable -> {
            if (mDetailBean == null || mDetailBean.canChange != 1) return;
            if (!StringUtils.getInstance().isCheckMoneyFormat(editable.toString()))
                return;
            if (StringUtils.getInstance().isZero(editable.toString())) return;
            calculateExpressFee();
        }));
        // Receivable fee edits only re-decide whether the adjust-price reason row is needed.
        // calcTotalFee writes this field too, so this watcher also fires after every total
        // recalculation.
        iet_receivable_fee.addTextChangedListener(new SimpleTextWatch(editable -> {
            if (mDetailBean == null || mDetailBean.canChange != 1) return;
            changeFeeReasonViewIsShow();
        }));
    }

    /**
     * 计算总费用
     */
    private void calcTotalFee() {
        // The all-in cost is the package fee plus the freight text with its 元 suffix removed. For
        // example, 2.5 and "12.00元" give 14.5, formatted by format2. That result is written both
        // to the all-in row and to the receivable field, so a hand-typed receivable is overwritten
        // whenever package fee or freight changes.
        Double packageFee = getDoubleFee(iet_pkg_fee.getRealText());
        Double expressFee = getDoubleFee(civ_exp_freight.getRightText().replaceAll("元", ""));
        double allCost = packageFee + expressFee;
        civ_allin_cost.setRightText(String.format("%s元", MathUtil.getInstance().format2(allCost)));
        iet_receivable_fee.setText(MathUtil.getInstance().format2(allCost));
        changeFeeReasonViewIsShow();
    }

    private Double getDoubleFee(String s) {
        // Text that isZero accepts gives 0.0 without parsing. Any other text goes to
        // Double.parseDouble, which throws NumberFormatException if it is not a number. The
        // package fee watcher checks isCheckMoneyFormat before reaching this.
        if (StringUtils.getInstance().isZero(s))
            return 0.0;
        else return Double.parseDouble(s);
    }

    private void changeFeeReasonViewIsShow() {
        Double shouldFee = getDoubleFee(iet_receivable_fee.getRealText());
        Double allInCost = getDoubleFee(civ_allin_cost.getRightText().replaceAll("元", ""));
        // Both amounts go through format2 before the comparison, so values that differ only beyond
        // format2's precision count as equal. The reason row appears only when the receivable
        // differs from the all-in cost.
        boolean equals = TextUtils.equals(MathUtil.getInstance().format2(shouldFee), MathUtil.getInstance().format2(allInCost));
        ll_adjust_price_reason.setVisibility(equals ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.ll_look_more, R.id.bt_collect_and_print, R.id.bt_print_face_bill, R.id.bt_repair_diff_price, R.id.bt_repair_print,
            R.id.bt_take_photo, R.id.bt_print_send_code, R.id.bt_open_cab_take_photo, R.id.bt_order_copy,
            R.id.bt_urgent, R.id.common_right, R.id.ll_adjust_price_reason, R.id.tv_exp_company, R.id.iv_add,
            R.id.iv_subtract, R.id.bt_delivery_cab_photo, R.id.bt_look_receipt_qrcode, R.id.bt_pickup_take_photo,
            R.id.ll_consignee, R.id.ll_sender, R.id.iv_contacts1_call, R.id.iv_contacts2_call, R.id.bt_receivables})
    public void onViewClicked(View view) {
        // Taps arriving faster than isNotFastClick allows are dropped before any action.
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        int id = view.getId();
        // commonHandle runs for every click that passes the throttle and can stop
        // collect-and-print or the QR code before the switch.
        if (commonHandle(id)) return;
        switch (id) {
            case R.id.bt_look_receipt_qrcode://查看收款二维码
                lookPayQrCode();
                break;
            case R.id.bt_collect_and_print://揽收并打印
            case R.id.bt_print_face_bill://打印面单
            case R.id.bt_repair_print: {//补打面单
                // The button id is stored because requestReadWritePermission finishes
                // asynchronously. onReadWriteSuccess then passes printPressId to printSet.
                printPressId = view.getId();
                requestReadWritePermission();
                break;
            }
            case R.id.bt_delivery_cab_photo: {//查看放件照片
                ImageScaleActivity.start(this, mDetailBean.putinimageUrl);
                break;
            }
            case R.id.bt_print_send_code: {
                // With a printer connected the send code prints at once. checkIsOpenPrint still
                // runs afterwards whether or not a device is connected.
                if (BleManager.getInstance().isConnectDevices()) {
                    mPresenter.showLoading("打印中");
                    printSet(view.getId());
                }
                mPresenter.checkIsOpenPrint();//打印运单
                break;
            }
            case R.id.bt_repair_diff_price: {//补差价
                mBundle = new Bundle();
                // Starts from the on-screen amounts in getNeedParams and adds status, order id and
                // the WeChat flag as a string. RESULT_OK comes back as DETAIL_REFRESH_REQUEST and
                // reloads the order.
                HashMap<String, Object> mHashMap = getNeedParams();
                mHashMap.put("orderStatus", mDetailBean.status);
                mHashMap.put("orderId", String.valueOf(this.id));
                mHashMap.put("isShowDifferenceWeixin", String.valueOf(mDetailBean.isShowDifferenceWeixin));

                SerializableHashMap myMap = new SerializableHashMap();
                myMap.setMap(mHashMap);
                mBundle.putSerializable("params", myMap);
                IntentUtil.getInstance().startActivityResult(this, RepairDiffPriceActivity.class, mBundle, DETAIL_REFRESH_REQUEST);
                break;
            }
            case R.id.bt_take_photo://拍照留档 或 查看照片
                // The label decides the mode. operationViewHideOrShow shows the take-photo text
                // only while fetchimageUrl is empty; otherwise this button opens the stored photo.
                if (TextUtils.equals(bt_take_photo.getText().toString(), getString(R.string.take_photo_record))) {
                    takePhotoType = OFFICE_COPY;
                    takePhoto();
                } else {
                    ImageScaleActivity.start(this, mDetailBean.fetchimageUrl);
                }
                break;
            case R.id.bt_open_cab_take_photo://开箱投递件拍照
                // takePhotoType is set before the open-cell request. The camera opens only after
                // the SEND_ORDER_OPEN_CELL success in onSuccess, and the photo is then uploaded
                // through openCellUploadImage.
                takePhotoType = SEND_ORDER_OPEN_CELL;
                mPresenter.sendOrderOpenCell(SEND_ORDER_OPEN_CELL, String.valueOf(this.id));//开箱
                break;
            case R.id.bt_order_copy://订单复制
                mPresenter.sendOrderCopy(SEND_ORDER_COPY, String.valueOf(this.id));
                break;
            case R.id.bt_pickup_take_photo://取件拍照
                // Works like the open-cell path but uses the SEND_DROP_PICKUP_IMAGE request code.
                // onPhotoResult sends both kinds of photo to the same upload call.
                takePhotoType = SEND_DROP_PICKUP_IMAGE;
                mPresenter.sendOrderOpenCell(SEND_DROP_PICKUP_IMAGE, String.valueOf(this.id));
                break;
            case R.id.bt_urgent://订单催收
                mPresenter.orderUrgent(ORDER_URGENT, String.valueOf(this.id));
                break;
            case R.id.common_right://取消订单
                mBundle = new Bundle();
                // A RESULT_OK from the cancel reason screen closes this activity in
                // onActivityResult.
                mBundle.putInt("id", mDetailBean.id);
                IntentUtil.getInstance().startActivityResult(SendDetailActivity.this, SendCancelReasonActivity.class, mBundle, CANCEL_REASON_REQUEST_CODE);
                break;
            case R.id.ll_adjust_price_reason: {
                // The reason list is fetched on each tap, and only while the order is editable.
                if (mDetailBean == null || mDetailBean.canChange != 1) return;
                mPresenter.getChangeFeeReasonList(CHANGE_FEE_REASON);
                break;
            }
            case R.id.tv_exp_company: {
                if (mDetailBean == null) return;
                mBundle = new Bundle();
                // The whole detail bean is passed to the company price screen. The chosen company
                // comes back in onActivityResult under SELECT_COURIER_PRICE_REQUEST_CODE.
                mBundle.putParcelable("sendDetail", mDetailBean);
                mBundle.putBoolean("showPriceSheet", true);
                mBundle.putSerializable("access_type", AccessType.SEND_ORDER_DETAIL);
                IntentUtil.getInstance().startActivityResult(this, SelectCourierCompanyPriceActivity.class, mBundle, SelectCourierCompanyPriceActivity.SELECT_COURIER_PRICE_REQUEST_CODE);
                break;
            }
            case R.id.iv_add://增加重量
            case R.id.iv_subtract:
                changeWeight(view.getId());
                break;
            case R.id.ll_consignee://收件人
            case R.id.ll_sender:
                if (mDetailBean == null || mDetailBean.canChange != 1) return;
                intentAddressPage(view.getId());
                break;
            case R.id.iv_contacts1_call:
            case R.id.iv_contacts2_call: {
                if (mDetailBean == null) return;
                // Contacts 1 is the sender and contacts 2 the consignee, matching how
                // setOrderDetailData fills those rows.
                AddressInfo address = view.getId() == R.id.iv_contacts1_call ? mDetailBean.sendAddr : mDetailBean.consigneeAddr;
                mPresenter.callDialog(this, address.phone);
                break;
            }
            case R.id.ll_look_more:
                // Expanding happens once and is remembered in isClickMore, so refreshes keep the
                // hidden block open.
                isClickMore = true;
                ll_look_more.setVisibility(View.GONE);
                fl_default_hide.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 如果点击的是揽收并打印 或者 查看收款二维码,
     * 并且订单是待揽收状态, 选择的快递公司不允许寄件, 需要重新选择快递公司
     *
     * @param id
     */
    private boolean commonHandle(int id) {
        // In awaiting-collection status, an isAllowExpress of 2 blocks collection and payment. The
        // user hears the alarm, sees a toast asking for another company, and true tells
        // onViewClicked to stop.
        if ((id == R.id.bt_collect_and_print || id == R.id.bt_look_receipt_qrcode)
                && mDetailBean.status == SEND_WAITING_COLLECT && mDetailBean.isAllowExpress == 2) {
            AlarmSoundUtil.getInstance().play(104);
            JlbApp.mApp.toast(getString(R.string.please_again_choose_express_company));
            return true;
        }
        return false;
    }

    @Override
    protected void onReadWriteSuccess() {
        // With this preference on, the printer prints only when connected and checkIsOpenPrint
        // always runs. With it off, printSet runs directly whether or not a device is connected.
        if (SPUtil.getInstance().getBoolean("KEY_OPEN_SEND_PRINT_EXPRESS_SHEET")) {//如果打开 打印运单之后才能打印面单或者揽收,那么去打印运单,然后刷新界面,关闭loading
            if (BleManager.getInstance().isConnectDevices())
                printSet(printPressId);//打印 面单 补打面单  揽收并打印 和打印运单 提示
            mPresenter.checkIsOpenPrint();//打印运单
        } else {//没有打开 打印运单 那么直接执行
            printSet(printPressId);//打印 面单 补打面单  揽收并打印 和打印运单 提示
        }
    }

    @Override
    public void onSuccess(int requestCode, String message, Object response) {
        switch (requestCode) {
            case SEND_ORDER_DETAIL://订单详情
                // Each detail reply replaces the bean and redraws everything. isFirstEnter is
                // cleared only after the first render, so the weight text written during that
                // render does not request a new freight.
                mDetailBean = (SendDetailResultBean) response;
                setOrderDetailData();
                if (isFirstEnter) {
                    isFirstEnter = false;
                }
                break;
            case OFFICE_COPY://拍照留档
            case OPEN_CELL_UPLOAD_IMAGE://开箱图片上传
                AlarmSoundUtil.getInstance().play(101);
                JlbApp.mApp.toast("图片上传成功");
                // Both photo upload paths reload the detail so that the photo buttons and labels
                // reflect the stored image.
                mPresenter.getSendDetailInfo(SEND_ORDER_DETAIL, String.valueOf(this.id), true);
                break;
            case SEND_ORDER_COPY://订单复制
                AlarmSoundUtil.getInstance().play(101);
                JlbApp.mApp.toast("订单复制成功");
                // Copying only changes other lists, so only the change event is posted; this
                // screen is not reloaded.
                postChangeStatusEvent();
                break;
            case CALC_FEE:
                CostBean costBean = (CostBean) response;
                if (costBean != null) {
                    // The freight from the reply is converted with fenToYuan after intValue and
                    // shown with the 元 suffix. calcTotalFee then runs even when the reply is null,
                    // recomputing totals from whatever freight text is shown.
                    String expresssFee = mPresenter.fenToYuan(costBean.expressFee.intValue());
                    civ_exp_freight.setRightText(String.format("%s元", expresssFee));//快递费用
                }
                calcTotalFee();
                break;
            case CHANGE_FEE_REASON://调价原因
                List<ChangeFeeReasonBean> changeFeeReasonBeans = (List<ChangeFeeReasonBean>) response;
                if (changeFeeReasonBeans != null) {
                    // The picker returns an index into the same list, so the chosen bean is looked
                    // up by that index and its text is shown in the reason row.
                    mPresenter.showChangeFeeReasonOptions(changeFeeReasonBeans, (option, optionText) -> {
                        checkReasonBean = changeFeeReasonBeans.get(option);
                        tv_reason.setText(optionText);
                    });
                } else {
                    JlbApp.mApp.toast("调价原因获取失败,请稍后重试");
                }
                break;
            case COLLECT_AND_PRINT: //揽收并打印
            case PRINT_EXPRESS_SHEET: {//打印运单
                // With the preference off, no printing happens here and the order is just
                // reloaded. With it on, collect-and-print either starts polling or prints at once
                // and then reloads without clearing. A plain PRINT_EXPRESS_SHEET reply, including
                // each poll reply, only prints.
                if (SPUtil.getInstance().getBoolean("KEY_OPEN_SEND_PRINT_EXPRESS_SHEET")) {//打开了打印运单 走打印
                    PrintDataResult printDataResult = (PrintDataResult) response;
                    if (requestCode == COLLECT_AND_PRINT) {//如果是揽收并打印 那么打印完运单还需要刷新
                        if (printDataResult.getIsNeedPoll() == 1) {//面单 需要轮询
                            handleIntervalPrint(printDataResult);
                        } else {
                            startPrint(printDataResult);//首次 打印数据
                        }
                        refreshOrder(false);//刷新
                    } else {
                        startPrint(printDataResult);//首次 打印数据
                    }
                } else {//走刷新逻辑
                    refreshOrder(true);//刷新
                }
                break;
            }
            case ORDER_URGENT:
                AlarmSoundUtil.getInstance().play(101);
                JlbApp.mApp.toast("订单催收成功");
                break;
            case SEND_ORDER_OPEN_CELL://订单开箱
                // Reloads the order, then opens the camera. The takePhotoType set before the
                // request decides the upload.
                refreshOrder(true);
                AlarmSoundUtil.getInstance().play(101);
                JlbApp.mApp.toast("开箱成功");
                takePhoto();//去拍照
                break;
            case REMARK_INFO_UPDATE:
                JlbApp.mApp.toast("备注信息更新成功");
                break;
            case SEND_DROP_PICKUP_IMAGE:
                refreshOrder(true);
                AlarmSoundUtil.getInstance().play(114);
                JlbApp.mApp.toast("已取件，请拍照");
                takePhoto();
                break;
            case CHECK_EXPRESS_ALLOW: {
                // The flag arrives as a Double and is truncated with intValue, so 1.0 becomes 1.
                // The editability rules are reapplied, and a new freight is requested only when
                // the company is allowed.
                if (response == null) return;
                Map<String, Double> responseData = (Map<String, Double>) response;
                Double isAllowExpress = responseData.get("isAllowExpress");
                if (isAllowExpress != null) {
                    mDetailBean.isAllowExpress = isAllowExpress.intValue();
                    setChangeOperation();
                    if (mDetailBean.isAllowExpress == 1) {//如果允许寄件 那么去计算费用
                        calculateExpressFee();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    //刷新详情
    private void refreshOrder(boolean isClear) {
        // isClear is passed through unchanged to getSendDetailInfo. Every refresh also posts the
        // change event so list screens reload.
        mPresenter.getSendDetailInfo(SEND_ORDER_DETAIL, String.valueOf(id), isClear);
        postChangeStatusEvent();//刷新之后, 状态变化 需要去刷新对应的列表
    }

    private void startPrint(PrintDataResult printDataResult) {
        // The loading dialog stays up after printing starts. printEventReceiver hides it when a
        // PrintEvent arrives.
        mPresenter.showLoading("打印中");
        String expSheet = printDataResult.getPrintData();
        if (!TextUtils.isEmpty(expSheet)) {
            // Data has arrived, so polling stops. timeCancel keeps the clock reference, and
            // releaseTime later drops it.
            timeCancel();
            isNeedPoll = false;

            int printType = printDataResult.getPrintType();//打印的类型
            // Types 1 to 4 each map to one PrintDataUtil call. Any other printType prints nothing
            // and leaves the loading dialog shown.
            if (printType == 1) {//打印普通图片运单
                PrintDataUtil.getInstatce().printExpressSheetBmp(expSheet, PrintDataUtil.getInstatce().PICTURE_EXP_SHEET);
            } else if (printType == 2) {//打印指令
                PrintDataUtil.getInstatce().printInstruct(expSheet);
            } else if (printType == 3) {//打印pdf格式运单
                PrintDataUtil.getInstatce().printExpressSheetBmp(expSheet, tv_exp_company.getText().toString(), PrintDataUtil.getInstatce().PDF_EXP_SHEET);
            } else if (printType == 4) {//自定义运单打印格式
                PrintDataUtil.getInstatce().printExpressSheetBmp(expSheet, tv_exp_company.getText().toString(), PrintDataUtil.getInstatce().CUSTOM_EXP_SHEET);
            }
        } else {
            // An empty reply during polling keeps the dialog so the next tick can retry. Outside
            // polling it hides the dialog, and in both cases the print buttons are re-enabled.
            if (!isNeedPoll) {//非轮询打印
                mPresenter.hideLoading();
            }
            printBtnIsEnable(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void printEventReceiver(PrintEvent printEvent) {
        // Any PrintEvent ends the print wait: it hides loading and re-enables all four print
        // buttons.
        mPresenter.hideLoading();
        printBtnIsEnable(true);
    }

    @Override
    public void onFailure(int requestCode, String errorMsg) {
        // Every failed request re-enables the print buttons, so a failed print call does not leave
        // them disabled, and then the server message is shown.
        printBtnIsEnable(true);
        JlbApp.mApp.toast(errorMsg);
    }

    /**
     * 查看支付二维码
     */
    private void lookPayQrCode() {
        // Here isPaid and differenceIsPaid values 1 or 3 count as paid. payType 1 is sent when the
        // main fee counts as paid; otherwise payType 2 with differenceFee is sent when the
        // difference counts as paid; with neither, no payType is set.
        int isPaid = mDetailBean.isPaid;
        int differenceIsPaid = mDetailBean.differenceIsPaid;
        boolean shouldFeeIsPaid = isPaid == 1 || isPaid == 3;
        boolean differencePaid = differenceIsPaid == 1 || differenceIsPaid == 3;
        Bundle bundle = new Bundle();
        SerializableHashMap params = new SerializableHashMap();
        HashMap<String, Object> paramsMap = getNeedParams();
        // Validation can stop here with a toast before anything is put in the bundle. On success
        // it has already put changeFeeReasonId into paramsMap.
        if (qrCodePayAndPrintParamsJudge(paramsMap)) return;
        paramsMap.put("orderId", String.valueOf(this.id));
        if (shouldFeeIsPaid) {
            paramsMap.put("payType", 1);
        } else if (differencePaid) {
            paramsMap.put("payType", 2);
            paramsMap.put("differenceFee", mDetailBean.differenceFee);
        }
        params.setMap(paramsMap);
        bundle.putSerializable("params", params);
        bundle.putSerializable("accessType", AccessType.SEND_ORDER_DETAIL);
        IntentUtil.getInstance().startActivityResult(this, SendScanReceiptQrCodeActivity.class, bundle, DETAIL_REFRESH_REQUEST);
    }

    /**
     * 开箱投递件 揽收并打印  查看收款二维码, 进入都需要 参数判定
     *
     * @return
     */
    private boolean qrCodePayAndPrintParamsJudge(HashMap<String, Object> paramsMap) {
        // The checks run in order and stop at the first failure with the alarm and a toast: zero
        // all-in cost, zero weight, empty package fee, empty receivable, then a missing reason
        // while the reason row is visible and editable.
        if (StringUtils.getInstance().isZero(civ_allin_cost.getRightText().replaceAll("元", ""))) {
            AlarmSoundUtil.getInstance().play(104);
            JlbApp.mApp.toast(getString(R.string.please_again_choose_express_company));
            return true;
        }
        if (StringUtils.getInstance().isZero(iet_pkg_weight.getText().toString())) {
            AlarmSoundUtil.getInstance().play(104);
            JlbApp.mApp.toast(getString(R.string.please_input_package_weight));
            return true;
        }
        if (TextUtils.isEmpty(iet_pkg_fee.getRealText())) {
            AlarmSoundUtil.getInstance().play(104);
            JlbApp.mApp.toast(getString(R.string.please_input_package_fee));
            return true;
        }
        if (TextUtils.isEmpty(iet_receivable_fee.getRealText())) {
            AlarmSoundUtil.getInstance().play(104);
            JlbApp.mApp.toast(getString(R.string.please_input_should_fee));
            return true;
        }
        if (mDetailBean.canChange == 1 && ll_adjust_price_reason.getVisibility() == View.VISIBLE && checkReasonBean == null) {
            AlarmSoundUtil.getInstance().play(104);
            JlbApp.mApp.toast("请选择调价原因");
            return true;
        }
        if (mDetailBean.canChange == 1 && ll_adjust_price_reason.getVisibility() == View.VISIBLE && checkReasonBean != null) {
            paramsMap.put("changeFeeReasonId", checkReasonBean.getId());
            return false;
        }
        // When no reason applies, an empty id is still sent so the key is always present.
        paramsMap.put("changeFeeReasonId", "");
        return false;
    }

    /**
     * 开箱投递之后打印 和揽收并打印
     *
     * @param id
     */
    private void printSet(int id) {
        switch (id) {
            case R.id.bt_collect_and_print: {//揽收并打印(外面是开箱投递件)
                HashMap<String, Object> mHashMap = getNeedParams();
                if (qrCodePayAndPrintParamsJudge(mHashMap)) return;
                mHashMap.put("id", String.valueOf(this.id));
                // getNeedParams stores shouldFee as an Integer, so the cast holds. A zero fee
                // needs confirmation in shouldFeeZeroDialog, whose right button sends the collect
                // request and dismisses the dialog.
                if (((Integer) mHashMap.get("shouldFee")) == 0) {
                    shouldFeeZeroDialog = new CommonDialog(this).setDialogMessage(getString(R.string.should_fee_is_zero)).setRightBtnClick(v -> {
                        mPresenter.collectAndPrint(COLLECT_AND_PRINT, mHashMap);//揽收并打印
                        hideZeroDialog();
                    });
                    shouldFeeZeroDialog.show();
                } else {
                    mPresenter.collectAndPrint(COLLECT_AND_PRINT, mHashMap);//揽收并打印
                }
                break;
            }
            case R.id.bt_repair_print://补打面单
            case R.id.bt_print_face_bill: {//打印面单
                // Both face-bill buttons use the same request with flag true. The reply arrives as
                // PRINT_EXPRESS_SHEET and goes to startPrint when printing is enabled.
                mPresenter.printExpressSheet(PRINT_EXPRESS_SHEET, String.valueOf(this.id), true);//打印运单
                break;
            }
            case R.id.bt_print_send_code:
                PrintDataUtil.getInstatce().printSendCode(mDetailBean.sendCode);
                break;
        }
        // Reached by every path except failed validation. The buttons stay disabled until
        // printEventReceiver, onFailure or an empty startPrint re-enables them.
        printBtnIsEnable(false);
    }

    private void printBtnIsEnable(boolean isEnable) {
        // All four print buttons toggle together, so no second print can start while one is
        // pending.
        btCollectAndPrint.setEnabled(isEnable);
        btPrintFaceBill.setEnabled(isEnable);
        btRepairPrint.setEnabled(isEnable);
        bt_print_send_code.setEnabled(isEnable);
    }


    /**
     * 处理 打印轮询
     */
    private void handleIntervalPrint(PrintDataResult printDataResult) {
        // Both values come from the collect-and-print reply and are passed to CountDownClock
        // unchanged.
        int pollTimes = printDataResult.getPollTimes();
        int pollInterval = printDataResult.getPollInterval();
        // One interval per poll: the clock ticks at once and then every interval. The product
        // is computed in int before it widens to long.
        long totalTime = pollTimes * pollInterval;
        // For example, pollTimes 5 and pollInterval 2000 give a totalTime of 10000 with a step of
        // 2000.
        CountDownClock countDownClock = getCountDownClock(totalTime, pollInterval);
        countDownClock.startTime();
    }

    private CountDownClock getCountDownClock(long totalTime, long pollInterval) {
        // Shows loading, marks polling, and releases any earlier clock before the new one is
        // built.
        mPresenter.showLoading("打印中");
        isNeedPoll = true;
        releaseTime();
        CountDownClock countDownClock = new CountDownClock(this, totalTime, pollInterval) {

            @Override
            protected void onProgress(long progress, long second) {//倒计时回调
                LogUtil.d("IntervalCollectPrint", "onProgress() = " + progress);
                // Each tick asks for the print data again with flag false. The reply reaches
                // PRINT_EXPRESS_SHEET and then startPrint, which cancels this clock once data
                // arrives.
                mPresenter.printExpressSheet(PRINT_EXPRESS_SHEET, String.valueOf(id), false);
            }

            @Override
            protected void onComplete() {
                // When the time runs out without data, polling ends and the dialog closes. The
                // print buttons are not re-enabled here.
                isNeedPoll = false;
                LogUtil.d("IntervalCollectPrint", "onComplete()");
                mPresenter.hideLoading();
            }
        };
        // Stored so that startPrint, releaseTime and onDestroy can cancel it.
        fetchPrintTime = countDownClock;
        return countDownClock;
    }

    private void timeCancel() {
        // Cancels but keeps the reference. releaseTime below also nulls it, so that a later
        // getCountDownClock finds nothing to cancel.
        if (fetchPrintTime != null) {
            fetchPrintTime.cancel();
        }
    }

    private void releaseTime() {
        if (fetchPrintTime != null) {
            fetchPrintTime.cancel();
            fetchPrintTime = null;
        }
    }

    //隐藏 支付为0提示弹窗
    private void hideZeroDialog() {
        if (shouldFeeZeroDialog != null) {
            shouldFeeZeroDialog.dismiss();
            shouldFeeZeroDialog = null;
        }
    }

    /**
     * 获取 揽收并打印 对应的需要数据
     *
     * @return
     */
    private HashMap<String, Object> getNeedParams() {
        // Every amount is read from the screen at call time and converted to an int with intValue,
        // which truncates any fraction. The 元 suffix is stripped from the freight before
        // conversion, and chargeWay is always "1".
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("expressId", mDetailBean.expressId);//快递公司
        mHashMap.put("pkgWeight", MathUtil.getInstance().kg2g(iet_pkg_weight.getText().toString().trim()).intValue());//重量(单位 克)
        mHashMap.put("expressFee", MathUtil.getInstance().yuanTofen(civ_exp_freight.getRightText().replace("元", "")).intValue());//快递费用
        mHashMap.put("packageFee", MathUtil.getInstance().yuanTofen(iet_pkg_fee.getRealText()).intValue());//打包费
        mHashMap.put("shouldFee", MathUtil.getInstance().yuanTofen(iet_receivable_fee.getRealText()).intValue());//应收费用
        mHashMap.put("chargeWay", "1");//收费方式
        return mHashMap;
    }

    private void changeWeight(int viewId) {
        // Empty text or a lone "." cannot be parsed, so the buttons do nothing.
        if (TextUtils.isEmpty(iet_pkg_weight.getText().toString()) || ".".equals(iet_pkg_weight.getText().toString())) {
            return;
        }
        double weightValue = Double.parseDouble(iet_pkg_weight.getText().toString());
        if (viewId == R.id.iv_add) {
            // Adding uses String.valueOf, so "2.5" becomes "3.5". The new text fires the weight
            // watcher, which may request a new freight.
            iet_pkg_weight.setText(String.valueOf(weightValue + 1));
        } else if (viewId == R.id.iv_subtract) {
            weightValue = weightValue - 1;
            MathUtil.getInstance().format2(weightValue);
            // A result of zero or below is ignored, so 0.8 minus 1 leaves the weight at 0.8. Valid
            // results go through format2.
            if (weightValue <= 0) return;
            iet_pkg_weight.setText(MathUtil.getInstance().format2(weightValue));
        }
        SystemUtils.getInstance().etCursorLast(iet_pkg_weight);
    }

    /**
     * 跳转 修改 地址页面
     *
     * @param id
     */
    private void intentAddressPage(int id) {
        mBundle = new Bundle();
        // Request code 1 means sender and 2 means consignee; onActivityResult and setAddressInfo
        // switch on the same numbers.
        boolean isSender = id == R.id.ll_sender;
        mBundle.putSerializable("fromPage", AccessType.SEND_ORDER_DETAIL);
        mBundle.putString("orderId", String.valueOf(mDetailBean.id));
        mBundle.putString("title", getString(isSender ? R.string.send_page_title : R.string.consignee_page_title));
        mBundle.putParcelable("addressInfo", isSender ? mDetailBean.sendAddr : mDetailBean.consigneeAddr);//需要解析的数据
        IntentUtil.getInstance().startActivityResult(this, AddressEntryActivity.class, mBundle, isSender ? 1 : 2);
    }

    private void setOrderDetailData() {
        // Visibility is decided before the text is filled. Later lines in this method override
        // some of those visibility choices.
        notOperationViewHideOrShow();
        operationViewHideOrShow();
        setChangeOperation();

        tvOrderType.setText(mDetailBean.statusDesc);//订单状态
        // Cancelled orders show their cancel time in the time row, and all other orders show the
        // creation time.
        String createTime = mDetailBean.status == SEND_CANCEL ? mDetailBean.cancelTime : mDetailBean.datetime;
        tvCreateTime.setText(TextUtils.isEmpty(createTime) ? getString(R.string.default_words) : createTime);//创建时间
        //发件人地址
        AddressInfo sendAddress = mDetailBean.sendAddr;
        tvContacts1.setText(String.format("%s %s", sendAddress.name, sendAddress.phone));
        tvContacts1Address.setText(sendAddress.regionName + sendAddress.address);
        //收件人
        AddressInfo consigneeAddr = mDetailBean.consigneeAddr;
        tvContacts2.setText(String.format("%s %s", consigneeAddr.name, consigneeAddr.phone));
        tvContacts2Address.setText(consigneeAddr.regionName + consigneeAddr.address);
        //寄件渠道
        int receptWay = mDetailBean.receptWay;
        tv_send_channel.setText(mPresenter.getReceptWayString(receptWay));
        tvSendCode.setText(String.format("寄件码:%s", TextUtils.isEmpty(mDetailBean.sendCode) ? getResources().getString(R.string.default_words) : mDetailBean.sendCode));
        civ_cancel_reason.setRightText(mDetailBean.cancelReason);
        tv_exp_company.setText(mDetailBean.expName);//快递公司

        String expCode = mDetailBean.expCode;
        String cabName = mDetailBean.cabinetName;//柜体名称
        String cabAddr = mDetailBean.cabinetAddr;//柜体地址
        String cellDesc = mDetailBean.putinCellDesc;//格口描述

        boolean isEmptyExpCode = TextUtils.isEmpty(expCode);//是否没有运单号
        civ_cab_name.setRightText(TextUtils.isEmpty(cabName) ? getString(R.string.default_words) : cabName);
        civ_cab_addr.setRightText(TextUtils.isEmpty(cabAddr) ? getString(R.string.default_words) : cabAddr);
        civ_cab_cell_desc.setRightText(TextUtils.isEmpty(cellDesc) ? getString(R.string.default_words) : cellDesc);


        civ_express_code.setRightText(isEmptyExpCode ? getResources().getString(R.string.default_words) : mDetailBean.expCode);
        civ_express_code.setVisibility(isEmptyExpCode ? View.GONE : View.VISIBLE);

        //包裹
        civ_pkg_type.setRightText(TextUtils.isEmpty(mDetailBean.pkgType) ? getResources().getString(R.string.default_words) : mDetailBean.pkgType);
        // The stored pkgWeight is converted with g2kg. Setting the text fires the weight watcher,
        // which skips the freight request only on the first render.
        iet_pkg_weight.setText(String.valueOf(MathUtil.getInstance().g2kg(String.valueOf(mDetailBean.pkgWeight))));
        cb_wechat_pay.setChecked(true);//是否微信支付
        cb_wechat_pay.setEnabled(false);
        iet_pkg_remark.setText(TextUtils.isEmpty(mDetailBean.remark) ? getString(R.string.default_words) : mDetailBean.remark);
        SystemUtils.getInstance().etCursorLast(iet_pkg_remark);
        iet_pkg_remark.setRightDrawableClick(() -> iet_pkg_remark.setText(""));

        civ_allin_cost.setRightText(String.format("%s元", mPresenter.fenToYuan(mDetailBean.fee)));//总费用
        civ_exp_freight.setRightText(String.format("%s元", mPresenter.fenToYuan(mDetailBean.expressFee)));//快递费用
        // The package fee is set before the receivable on purpose. Its watcher may run
        // calcTotalFee and overwrite the receivable with the sum, and the next setText then
        // restores the server's shouldFee.
        iet_pkg_fee.setText(mPresenter.fenToYuan(mDetailBean.packageFee));
        iet_pkg_fee.setRightDrawableClick(() -> iet_pkg_fee.setText(""));
        iet_receivable_fee.setText(mPresenter.fenToYuan(mDetailBean.shouldFee));
        iet_receivable_fee.setRightDrawableClick(() -> iet_receivable_fee.setText(""));

        civ_default_sale_price.setRightText(String.format("-￥%s", mPresenter.fenToYuan(mDetailBean.couponCut)));//优惠券费用
        civ_default_real_fee.setRightText(String.format("%s元", mPresenter.fenToYuan(mDetailBean.userShouldFee)));//实际金额

        // The reason row is decided from the server fields shouldFee and fee. This overrides
        // whatever the receivable watcher just decided from the screen text.
        ll_adjust_price_reason.setVisibility(mDetailBean.shouldFee == mDetailBean.fee ? View.GONE : View.VISIBLE);//调价原因隐藏
        iv_reason_select.setVisibility(mDetailBean.canChange == 1 ? View.VISIBLE : View.GONE);
        String changeFeeReason = mDetailBean.changeFeeReason;
        tv_reason.setText(TextUtils.isEmpty(changeFeeReason) ? getResources().getString(R.string.default_words) : changeFeeReason);//修改费用原因

        civ_pay_total_fee.setRightText(String.format("%s元", mPresenter.fenToYuan(mDetailBean.fee)));//总费用
        civ_pay_base_freight.setRightText(String.format("%s元", mPresenter.fenToYuan(mDetailBean.expressFee)));//基础运费
        civ_pay_pack_fee.setRightText(String.format("%s元", mPresenter.fenToYuan(mDetailBean.packageFee)));//打包费
        civ_pay_sale_price.setRightText(String.format("-￥%s", mPresenter.fenToYuan(mDetailBean.couponCut)));//优惠券费用
        civ_pay_should_price.setRightText(String.format("%s元", mPresenter.fenToYuan(mDetailBean.shouldFee)));//应收费用
        civ_pay_real_price.setRightText(String.format("%s元", mPresenter.fenToYuan(mDetailBean.userShouldFee)));//实际费用

        // The paid-info reason row appears only when the server gave a reason text.
        civ_pay_change_reason.setVisibility(TextUtils.isEmpty(changeFeeReason) ? View.GONE : View.VISIBLE);//调价原因
        civ_pay_change_reason.setRightText(TextUtils.isEmpty(changeFeeReason) ? getResources().getString(R.string.default_words) : changeFeeReason);//调价原因

        String chargeWayStr = mPresenter.getChargeWayString(mDetailBean.chargeWay);//支付方式
        civ_pay_method.setRightText(chargeWayStr);
        civ_pay_method.setVisibility(TextUtils.isEmpty(chargeWayStr) ? View.GONE : View.VISIBLE);

        String payTime = mDetailBean.payTime;
        civ_pay_time.setRightText(TextUtils.isEmpty(payTime) ? getString(R.string.default_words) : payTime);

        boolean isShowDiffFeeInfo = mDetailBean.differenceFee != 0;//差价数据 是否显示 根据差价字段
        // This runs after notOperationViewHideOrShow, so a non-zero differenceFee shows the
        // difference block, and a zero one hides it, whatever status decided there.
        fl_diff_pay_info.setVisibility(isShowDiffFeeInfo ? View.VISIBLE : View.GONE);
        civ_pay_diff_price.setRightText(String.format("￥%s", mPresenter.fenToYuan(mDetailBean.differenceFee)));//补差
        civ_diff_pay_remark.setRightText(TextUtils.isEmpty(mDetailBean.differenceRemark) ? getString(R.string.default_words) : mDetailBean.differenceRemark);
        civ_diff_pay_method.setRightText(mPresenter.getChargeWayString(mDetailBean.differenceChargeWay));
        String differencePayTime = mDetailBean.differencePayTime;
        civ_diff_pay_time.setRightText(TextUtils.isEmpty(differencePayTime) ? getString(R.string.default_words) : differencePayTime);
    }

    /**
     * 不用操作的界面展示
     */
    private void notOperationViewHideOrShow() {
        int status = mDetailBean.status;
        int receptWay = mDetailBean.receptWay;
        int isShowOpenCell = mDetailBean.isShowOpenCell;
        //费用明细  待揽收(且 isShowOpenCell 为 2) 或 待支付
        AbViewUtil.setVisible(civ_allin_cost, (status == SEND_WAITING_COLLECT && isShowOpenCell == 2) || status == SEND_WAITING_PAY);
        //查看更多
        boolean isShowAllInfo = status == SEND_WAITING_COLLECT || status == SEND_WAITING_PAY;
        if (isShowAllInfo) {
            // With no difference fee, receptWay 1 to 3 follow isShowOpenCell and receptWay 4
            // follows isShowDropSend. Any other receptWay leaves the "look more" row as it was.
            if (mDetailBean.differenceFee == 0) {//补差费用为0 的情况
                if (mDetailBean.receptWay == 1 || mDetailBean.receptWay == 2 || mDetailBean.receptWay == 3) {
                    AbViewUtil.setVisible(ll_look_more, !isClickMore && isShowOpenCell == 2);
                } else if (mDetailBean.receptWay == 4) {
                    AbViewUtil.setVisible(ll_look_more, !isClickMore && mDetailBean.isShowDropSend == 2);
                }
            } else {//补差费用不为0
                // With a difference fee, either the "look more" row or the hidden block shows,
                // depending on whether the user has expanded it.
                AbViewUtil.setVisible(ll_look_more, !isClickMore);
                AbViewUtil.setVisible(fl_default_hide, isClickMore);
            }
        } else {
            AbViewUtil.setVisible(ll_look_more, false);
            AbViewUtil.setVisible(fl_default_hide, false);
        }


        // The cabinet rows appear only for receptWay 3.
        boolean isCabinet = receptWay == 3;//柜体寄件
        AbViewUtil.setVisible(ll_cab_name, isCabinet);//柜体名称
        AbViewUtil.setVisible(ll_cab_addr, isCabinet);//地址
        AbViewUtil.setVisible(ll_cab_cell_desc, isCabinet);//格口描述

        //优惠券
        boolean isShowRecletFee = status == SEND_WAITING_PAY || status == SEND_PAID || status == SEND_COMPLETED;
        // The coupon rows need status 3, 4 or 5 and a non-zero couponFee. The amount shown in them
        // is couponCut.
        boolean isShowRealFee = isShowRecletFee && mDetailBean.couponFee != 0;
        AbViewUtil.setVisible(civ_default_sale_price, isShowRealFee);//优惠券费用
        AbViewUtil.setVisible(civ_pay_sale_price, isShowRealFee);//优惠券费用

        //自定义实付的界面
        boolean isShowCustomReal = (status == SEND_WAITING_COLLECT || status == SEND_WAITING_PAY) && mDetailBean.isPaid == 2;
        AbViewUtil.setVisible(civ_default_real_fee, isShowCustomReal);//实付

        //支付信息
        //已支付 已完成 显示支付信息
        boolean isShowPayInfo = status == SEND_PAID || status == SEND_COMPLETED;
        AbViewUtil.setVisible(tv_pay_info_title, isShowPayInfo);//支付信息标题
        AbViewUtil.setVisible(fl_pay_info, isShowPayInfo);//包含所有的应付费用
        AbViewUtil.setVisible(fl_diff_pay_info, isShowPayInfo);//补差费用

        // Cancelled orders hide the whole bottom action area.
        AbViewUtil.setVisible(ll_bottom, status != SEND_CANCEL);//底部操作区域

        boolean isShowUrgent = status == SEND_WAITING_PAY && isShowOpenCell == 2;
        AbViewUtil.setVisible(view_divider_two, isShowUrgent);
    }

    /**
     * 可操作区域 进行展示
     */
    private void operationViewHideOrShow() {
        int status = mDetailBean.status;//订单详情状态
        int isShowOpenCell = mDetailBean.isShowOpenCell;
        int isShowDropSend = mDetailBean.isShowDropSend;
        setRightTitleText();
        // receptWay 1 to 3 read isShowOpenCell and receptWay 4 reads isShowDropSend. Value 2 shows
        // the normal collection buttons; value 1 in awaiting-collection status shows the open-cell
        // or pickup photo button and send-code printing. Other receptWay values change none of
        // these.
        if (mDetailBean.receptWay == 1 || mDetailBean.receptWay == 2 || mDetailBean.receptWay == 3) {
            AbViewUtil.setVisible(bt_take_photo, status == SEND_WAITING_COLLECT && isShowOpenCell == 2);
            bt_take_photo.setText(getString(TextUtils.isEmpty(mDetailBean.fetchimageUrl) ? R.string.take_photo_record : R.string.collect_photo));
            AbViewUtil.setVisible(btCollectAndPrint, status == SEND_WAITING_COLLECT && isShowOpenCell == 2);
            AbViewUtil.setVisible(ll_pay_select, status == SEND_WAITING_COLLECT && isShowOpenCell == 2);
            AbViewUtil.setVisible(bt_order_copy, status != SEND_CANCEL && isShowOpenCell == 2);
            boolean isShowOpenCabCell = status == SEND_WAITING_COLLECT && isShowOpenCell == 1;
            AbViewUtil.setVisible(bt_open_cab_take_photo, isShowOpenCabCell);// 开箱待投递件拍照
            AbViewUtil.setVisible(bt_print_send_code, isShowOpenCabCell);//打印寄件码
            AbViewUtil.setVisible(bt_delivery_cab_photo, isShowOpenCabCell && !TextUtils.isEmpty(mDetailBean.putinimageUrl));// 投递拍照查看(投递发件件照片)
        } else if (mDetailBean.receptWay == 4) {
            AbViewUtil.setVisible(bt_take_photo, status == SEND_WAITING_COLLECT && isShowDropSend == 2);
            bt_take_photo.setText(getString(TextUtils.isEmpty(mDetailBean.fetchimageUrl) ? R.string.take_photo_record : R.string.collect_photo));
            AbViewUtil.setVisible(btCollectAndPrint, status == SEND_WAITING_COLLECT && isShowDropSend == 2);
            AbViewUtil.setVisible(ll_pay_select, status == SEND_WAITING_COLLECT && isShowDropSend == 2);
            AbViewUtil.setVisible(bt_order_copy, status != SEND_CANCEL && isShowDropSend == 2);
            boolean isShowOpenCabCell = status == SEND_WAITING_COLLECT && isShowDropSend == 1;
            AbViewUtil.setVisible(bt_pickup_take_photo, isShowOpenCabCell);// 取件拍照
            AbViewUtil.setVisible(bt_print_send_code, isShowOpenCabCell);//打印寄件码
        }

        // The face bill prints in awaiting-payment and paid states, and the urge button also needs
        // isShowUrge 1.
        AbViewUtil.setVisible(btPrintFaceBill, status == SEND_WAITING_PAY || status == SEND_PAID);//打印面单
        boolean isShowUrgent = status == SEND_WAITING_PAY && mDetailBean.isShowUrge == 1;
        AbViewUtil.setVisible(bt_urgent, isShowUrgent);


        // Repairing the difference is offered only for paid orders that have no difference fee
        // yet.
        boolean isManualSend = mDetailBean.status == SEND_PAID && mDetailBean.differenceFee == 0;
        AbViewUtil.setVisible(btRepairDiffPrice, isManualSend);//补差价
        AbViewUtil.setVisible(btRepairPrint, status == SEND_COMPLETED);//补打面单
        AbViewUtil.setVisible(ll_select_exp_company, status != SEND_CANCEL);//快递公司选择
        AbViewUtil.setVisible(civ_express_code, status != SEND_CANCEL);//运单号

        AbViewUtil.setVisible(ll_cancel_reason, status == SEND_CANCEL);//取消原因

        // In this method an isPaid or differenceIsPaid of 2 counts as paid.
        boolean isShouldFeePaid = mDetailBean.isPaid == 2;
        boolean isDifferenceFeePaid = mDetailBean.differenceIsPaid == 2;
        //查看支付二维码
        if (mDetailBean.status == SEND_WAITING_COLLECT) {
            if (mDetailBean.receptWay == 1 || mDetailBean.receptWay == 2 || mDetailBean.receptWay == 3) {
                AbViewUtil.setVisible(bt_look_receipt_qrcode, isShowOpenCell == 2 && !isShouldFeePaid);
            } else if (mDetailBean.receptWay == 4) {
                AbViewUtil.setVisible(bt_look_receipt_qrcode, isShowDropSend == 2 && !isShouldFeePaid);
            }
        } else {
            int shouldFeeInt = mDetailBean.shouldFee;//应收
            int differenceFeeInt = mDetailBean.differenceFee;
            boolean shouldFeeIsShown = !isShouldFeePaid && shouldFeeInt > 0;
            boolean differenceFeeIsShown = !isDifferenceFeePaid && differenceFeeInt > 0;
            if (mDetailBean.receptWay == 1 || mDetailBean.receptWay == 2 || mDetailBean.receptWay == 3) {
                AbViewUtil.setVisible(bt_look_receipt_qrcode, isShowOpenCell == 2 && (shouldFeeIsShown || differenceFeeIsShown));
            } else if (mDetailBean.receptWay == 4) {
                AbViewUtil.setVisible(bt_look_receipt_qrcode, isShowDropSend == 2 && (shouldFeeIsShown || differenceFeeIsShown));
            }
        }
    }

    private void setChangeOperation() {
        // canChange alone unlocks the company picker. Weight, package fee and receivable also need
        // isAllowExpress 1, and the remark needs status 2 or 3 with isAllowExpress 1. This runs on
        // each render and again after CHECK_EXPRESS_ALLOW.
        boolean canChange = mDetailBean.canChange == 1;
        boolean isAllowExpress = mDetailBean.isAllowExpress == 1;
        iv_exp_company.setVisibility(canChange ? View.VISIBLE : View.GONE);
        tv_exp_company.setEnabled(canChange);
        iv_subtract.setVisibility(canChange && isAllowExpress ? View.VISIBLE : View.GONE);
        iv_add.setVisibility(canChange && isAllowExpress ? View.VISIBLE : View.GONE);
        iet_pkg_weight.setCursorVisible(canChange && isAllowExpress);
        iet_pkg_weight.setFocusable(canChange && isAllowExpress);
        iet_pkg_weight.setFocusableInTouchMode(canChange && isAllowExpress);
        mPresenter.editNoEnable(iet_pkg_remark, (mDetailBean.status == SEND_WAITING_COLLECT || mDetailBean.status == SEND_WAITING_PAY) && isAllowExpress);
        mPresenter.editNoEnable(iet_pkg_fee, canChange && isAllowExpress);
        mPresenter.editNoEnable(iet_receivable_fee, canChange && isAllowExpress);
    }


    @Override
    public void onPhotoResult(String path, String base64) {//拍照照片结果返回
        // The photo goes up as base64 with the order id. Both upload replies toast and reload the
        // detail in onSuccess. takePhotoType is not reset, so a later photo reuses the last mode.
        Map<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", String.valueOf(this.id));
        mHashMap.put("image", base64);
        if (takePhotoType == OFFICE_COPY) {
            mPresenter.sendTakePhotoOfficeCopy(OFFICE_COPY, mHashMap);
        } else if (takePhotoType == SEND_ORDER_OPEN_CELL || takePhotoType == SEND_DROP_PICKUP_IMAGE) {//开箱投递件 上传图片
            mPresenter.openCellUploadImage(OPEN_CELL_UPLOAD_IMAGE, mHashMap);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK returns act; cancelled child screens change nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://发件人地址
                case 2://收件人地址
                    AddressInfo addressInfoObj = intent.getParcelableExtra("addressInfo");
                    if (addressInfoObj != null) {
                        setAddressInfo(requestCode, addressInfoObj);
                    }
                    break;
                case SelectCourierCompanyPriceActivity.SELECT_COURIER_PRICE_REQUEST_CODE: {//选择快递公司之后, 检查此快递公司是否可以寄件
                    // The company name and expressId are changed locally first. The allow check
                    // then answers as CHECK_EXPRESS_ALLOW, which updates editability and may
                    // request a new freight.
                    CourierCompanyBean companyBean = (CourierCompanyBean) intent.getParcelableExtra("data");
                    tv_exp_company.setText(companyBean.name);//快递公司
                    mDetailBean.expressId = companyBean.id;
                    mPresenter.expressCheckAllow(CHECK_EXPRESS_ALLOW, String.valueOf(id), String.valueOf(companyBean.id));
                    break;
                }
                case CANCEL_REASON_REQUEST_CODE://取消订单回来
                    finish();
                    break;
                case DETAIL_REFRESH_REQUEST://详情刷新
                    refreshOrder(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 重新计算费用
     */
    private void calculateExpressFee() {
        // While the first detail render is running, weight changes must not request a freight.
        if (isFirstEnter) {
            return;
        }
        Map<String, Object> mHashMap = new HashMap<>();
        // The request uses the weight on screen, the current expressId (which may have been
        // changed locally) and the consignee's regionCode.
        mHashMap.put("pkgWeight", MathUtil.getInstance().kg2g(iet_pkg_weight.getText().toString().trim()).intValue());//千克转克
        mHashMap.put("expressId", mDetailBean.expressId);
        mHashMap.put("regionCode", mDetailBean.consigneeAddr.regionCode);
        mPresenter.calculateExpressFee(CALC_FEE, mHashMap);
    }

    /**
     * 发送订单状态变化事件, 用以刷新列表界面
     */
    private void postChangeStatusEvent() {
        // List screens subscribed for the "orderChange" tag reload when this is posted.
        SendEvent sendEvent = new SendEvent();
        sendEvent.setTag("orderChange");
        EventBus.getDefault().post(sendEvent);
    }

    /**
     * 设置地址
     *
     * @param requestCode
     * @param addressInfo
     */
    private void setAddressInfo(int requestCode, AddressInfo addressInfo) {
        switch (requestCode) {
            case 1://发件人地址
                tvContacts1.setText(addressInfo.name + "\t" + addressInfo.phone);
                tvContacts1Address.setText(addressInfo.regionName + addressInfo.address);
                //修改 发件人地址, 也涉及到 父界面的列表变化
                if (!TextUtils.equals(mDetailBean.sendAddr.regionCode, addressInfo.regionCode)) {
                    postChangeStatusEvent();
                }
                mDetailBean.sendAddr = addressInfo;
                break;
            case 2://收件人地址
                tvContacts2.setText(addressInfo.name + "\t" + addressInfo.phone);
                tvContacts2Address.setText(addressInfo.regionName + addressInfo.address);
                // A new consignee region clears allowExpressList, re-checks the current company
                // and notifies the lists. The bean is updated only after this comparison.
                if (!TextUtils.equals(mDetailBean.consigneeAddr.regionCode, addressInfo.regionCode)){//如果地址变化 那么需要检查 快递公司是否允许寄件
                    mDetailBean.allowExpressList = null;
                    mPresenter.expressCheckAllow(CHECK_EXPRESS_ALLOW, String.valueOf(id), String.valueOf(mDetailBean.expressId));
                    postChangeStatusEvent();
                }
                mDetailBean.consigneeAddr = addressInfo;
                break;
            default:
                break;
        }
    }

    /**
     * The remark as it was when the keyboard last opened, used to tell whether closing the
     * keyboard should save.
     */
    private String lastRemarkInfo = "";

    @Override
    public void keyBoardShow(int height) {
        lastRemarkInfo = iet_pkg_remark.getRealText();
    }

    @Override
    public void keyBoardHide() {
        // Saves when the text changed or is empty. An unchanged "fragile" sends nothing, while a
        // cleared remark always sends.
        if (!TextUtils.equals(lastRemarkInfo, iet_pkg_remark.getRealText()) || TextUtils.isEmpty(iet_pkg_remark.getRealText())) {
            updateRemarkInfo();
        }
    }
}
