/*
 * Shows the details of one parcel order, looked up by the "orderId" intent extra. It lets the
 * operator act on that order: print, call, copy, edit the phone number, return it, resend the SMS
 * and dispatch it. ExpressQueryPresenter loads the order, and onSuccess with code 0 stores it in
 * mOrderDetailBean and calls setData. setData then sets every label, tag, money row and bottom
 * button, and builds or updates the two-tab pager. Clicks open dialogs or the shared popup, call
 * the presenters, or start child screens with request codes. onActivityResult and the presenter
 * callbacks then reload the order and refresh the notice tab. Most handlers need mOrderDetailBean
 * to be loaded first. Both back paths go through backData, which returns the list position and the
 * latest order to the caller.
 */
package cn.drasavia.pro.postmanager.ui.home.express_query;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.CommonContract;
import cn.drasavia.pro.postmanager.contract.ExpressQueryContract;
import cn.drasavia.pro.postmanager.entity.OrderDetailBean;
import cn.drasavia.pro.postmanager.presenter.CommonPresenter;
import cn.drasavia.pro.postmanager.presenter.ExpressQueryPresenter;
import cn.drasavia.pro.postmanager.ui.home.dispatch_out.ScanPayDeliverActivity;
import cn.drasavia.pro.postmanager.ui.home.print.BluetoothPrinterActivity;
import cn.drasavia.pro.postmanager.ui.home.print.PrintPickUpCodePopupWindowActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.BleManager;
import cn.drasavia.pro.postmanager.utils.CameraUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.PrintDataUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.CustomViewPager;
import cn.drasavia.pro.postmanager.view.smartpopupwindow.SmartPopupWindow;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * The presenters report back through the two contract View interfaces (onSuccess/onFailure), and
 * the log fragment asks for a reload through onErrorListener.
 */
public class ExpressQueryDetailActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ExpressQueryContract.View, EasyPermissions.PermissionCallbacks, CommonContract.View, ExpressQueryLogFragment.onErrorListener {

    @BindView(R.id.iv_update)
    ImageView iv_update;
    @BindView(R.id.iv_print)
    ImageView iv_print;
    @BindView(R.id.tv_pickup_type)
    TextView tv_pickup_type;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_await_time)
    TextView tv_await_time;
    @BindView(R.id.tv_await_time_scanner)
    TextView tv_await_time_scanner;
    @BindView(R.id.tv_pickup_code)
    TextView tv_pickup_code;
    @BindView(R.id.ll_has_phone)
    LinearLayout ll_has_phone;
    @BindView(R.id.tv_ocr_fail)
    TextView tv_ocr_fail;
    @BindView(R.id.tv_receiver_phone)
    TextView tv_receiver_phone;
    @BindView(R.id.tv_receiver_name)
    TextView tv_receiver_name;
    @BindView(R.id.tv_sms_address)
    TextView tv_sms_address;
    @BindView(R.id.cb_eyes)
    CheckBox cb_eyes;
    @BindView(R.id.tv_exp_code)
    TextView tv_exp_code;
    @BindView(R.id.tv_exp_name)
    TextView tv_exp_name;
    @BindView(R.id.iv_copy_exp_code)
    ImageView iv_copy_exp_code;
    @BindView(R.id.iv_ex_warehous)
    ImageView iv_ex_warehous;
    @BindView(R.id.iv_call)
    ImageView iv_call;
    @BindView(R.id.btn_more)
    CommonButton btn_more;
    @BindView(R.id.iv_df_tag)
    ImageView iv_df_tag;
    @BindView(R.id.iv_dpd_tag)
    ImageView iv_dpd_tag;
    @BindView(R.id.iv_hmd_tag)
    ImageView iv_hmd_tag;
    @BindView(R.id.iv_shsm_tag)
    ImageView iv_shsm_tag;
    @BindView(R.id.iv_sms_fail_tag)
    ImageView iv_sms_fail_tag;
    @BindView(R.id.tv_ex_warehous)
    TextView tv_ex_warehous;
    /**
     * 打电话弹出compont
     */
    private CommonDialog callDialog;
    /**
     * 应收实收layout(应收实收layout显示)
     */
    @BindView(R.id.linear_money)
    LinearLayout linear_money;//应收;应收背景图;
    @BindView(R.id.linear_real_money)
    LinearLayout linear_real_money;//实收;实收背景图;
    /**
     * 应收
     */
    @BindView(R.id.tv_pick_pay)
    TextView tv_pick_pay;//取件费应收
    @BindView(R.id.view_line_receivable)
    View view_line_receivable;//应收之间的分割线
    @BindView(R.id.tv_arrive_pay)
    TextView tv_arrive_pay;//派件费应收
    /**
     * 实收
     */
    @BindView(R.id.tv_pick_real_pay)
    TextView tv_pick_real_pay;//取件费实收
    @BindView(R.id.iv_pick_real_pay)
    ImageView iv_pick_real_pay;//实收提示图标;
    @BindView(R.id.tv_arrive_real_pay)
    TextView tv_arrive_real_pay;//派件费实收
    /**
     * bottom layout
     */
    @BindView(R.id.linear_bottom)
    LinearLayout linear_bottom;
    /**
     * The list order fixes the indexes setData uses: 0 is tag return, 1 is return, 2 is cancel
     * return.
     */
    @BindViews({R.id.btn_tag_return, R.id.btn_return, R.id.btn_cancel_return})
    List<CommonButton> commonButtonList;
    /**
     * The return button is also bound here on its own, beside its slot at index 1 of
     * commonButtonList.
     */
    @BindView(R.id.btn_return)
    CommonButton btn_return;
    /**
     * 通知记录,操作日志tablayout,fragment. viewpager,adapter
     */
    @BindView(R.id.tab_layout)
    TabLayout tabLayout; //TabLayout
    @BindView(R.id.pager_viewpager)
    CustomViewPager viewPager; //ViewPager
    /**
     * Filled in getFragmentList together with fragmentList; the adapter's getPageTitle reads
     * titles from here by position.
     */
    private List<String> titleList = null; //页卡标题集合
    private List<Fragment> fragmentList = null;//页卡视图集合
    private ViewPagerAdapter mAdapter;
    /**
     * popupWindow
     */
    private View mPopupMoreView;//pop 页面view
    /**
     * The popup buttons are looked up from the inflated popup view rather than bound by
     * ButterKnife, so initUI sets their listeners by hand and they reach onClick.
     */
    private CommonButton btn_resend_sms_pop; //重发短信 button
    private CommonButton btn_take_phone_pop; //拍照出库 button
    private CommonButton btn_cancle_pop; //取消 button
    /**
     * 传递参数
     */
    String orderId = null; //订单id
    /**
     * Null until the first successful load (onSuccess code 0), then replaced on every reload.
     */
    OrderDetailBean mOrderDetailBean = null; //实体类
    /**
     * Rebuilt before each child-activity launch so extras from an earlier action are not carried
     * over.
     */
    Bundle mBundle; //传递bundle
    /**
     * Read from the "mark" extra in initData to hide the real-amount row, but setData later sets
     * that row's visibility again from the amounts.
     */
    private boolean mark; //true:实收隐藏  false:实收显示
    /**
     * Not used on this screen; backData hands it back unchanged so the caller can find the row it
     * opened.
     */
    private int pos; //listview点击position位置
    /**
     * dialog 短信、打印、退回、实收提示
     */
    private CommonDialog smsDialog;
    private CommonDialog printDialog;
    private CommonDialog returnDialog;
    private CommonDialog pickUpTipDialog;


    private ExpressQueryPresenter mPresenter = null;
    private CommonPresenter mCommonPresenter = null;
    /**
     * One popup is shared by "more" and "dispatch out"; each caller switches which popup button is
     * visible before showing it.
     */
    SmartPopupWindow smartPopupWindow;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_express_query_detail;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        // The popup content is inflated with no parent because it is placed in the popup window,
        // not in the activity layout.
        mPopupMoreView = getLayoutInflater().inflate(R.layout.item_express_query_detail_more, null);
        btn_resend_sms_pop = mPopupMoreView.findViewById(R.id.btn_resend_sms_pop);
        btn_take_phone_pop = mPopupMoreView.findViewById(R.id.btn_take_phone_pop);
        btn_cancle_pop = mPopupMoreView.findViewById(R.id.btn_cancle_pop);
        btn_resend_sms_pop.setOnClickListener(this);
        btn_take_phone_pop.setOnClickListener(this);
        btn_cancle_pop.setOnClickListener(this);
        // Full width, wrap-content height, half alpha, and closed by a touch outside.
        smartPopupWindow = SmartPopupWindow.Builder
                .build(this, mPopupMoreView)
                .setOutsideTouchDismiss(true)
                .setSize(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .setAlpha(0.5f)
                .createPopupWindow();
        // The title back arrow goes through backData so the caller always gets a result, not a
        // plain finish.
        commonBack.setOnClickListener(view -> backData());
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        pos = getIntent().getIntExtra("pos", 0);
        mark = getIntent().getBooleanExtra("mark", false);
        // With no order id, no presenter is created and no request is sent, so the screen stays
        // unfilled.
        if (null == orderId) {
            return;
        }
        linear_real_money.setVisibility(mark ? View.GONE : View.VISIBLE);
        // The view is attached before the request so the response can reach onSuccess/onFailure.
        mPresenter = new ExpressQueryPresenter(this);
        mPresenter.attachView(this);
        mPresenter.getOrderInfoData(orderId);
        // The common presenter is only used for cancel-return in onClick.
        mCommonPresenter = new CommonPresenter(this);
        mCommonPresenter.attachView(this);
    }

    /**
     * Fills the whole screen from mOrderDetailBean and runs again after each reload, so every
     * view's visibility is set both ways and no state from the previous order remains.
     */
    private void setData() {
        String typeDesc = mOrderDetailBean.storageTypeDesc;
        // Fallback labels apply only when the server description is empty: types 1 and 2 give the
        // shelf label, 4 the staging area, 3 the cabinet, 5 door delivery; any other type falls
        // through to default_words.
        if (TextUtils.isEmpty(typeDesc) && (mOrderDetailBean.storageType == 2 || mOrderDetailBean.storageType == 1))
            typeDesc = "货架";
        else if (TextUtils.isEmpty(typeDesc) && mOrderDetailBean.storageType == 4)
            typeDesc = "暂存区";
        else if (TextUtils.isEmpty(typeDesc) && mOrderDetailBean.storageType == 3)
            typeDesc = "柜体";
        else if (TextUtils.isEmpty(typeDesc) && mOrderDetailBean.storageType == 5)
            typeDesc = "送货上门";
        tv_pickup_type.setText(TextUtils.isEmpty(typeDesc) ? getString(R.string.default_words) : typeDesc);
        tv_status.setText(TextUtils.isEmpty(mOrderDetailBean.statusDesc) ? getString(R.string.default_words) : mOrderDetailBean.statusDesc);
        tv_status.setTextColor(ContextCompat.getColor(this, StringUtils.getInstance().getOrderStatusColor(mOrderDetailBean.status)));
        // The waiting-time line appears only when isDelay is 1 and status is 1 or 2.
        tv_await_time.setVisibility(mOrderDetailBean.isDelay == 1 && (mOrderDetailBean.status==1||mOrderDetailBean.status==2)  ? View.VISIBLE : View.GONE);
        // On devices where isIwristPhone is true, the text goes to the scanner variant and
        // tv_await_time only gets its visibility.
        if (!SystemUtils.getInstance().isIwristPhone()) {
            tv_await_time.setText(String.format(getString(R.string.await_time_format), mOrderDetailBean.delayTime));
        } else {
            tv_await_time_scanner.setVisibility(mOrderDetailBean.isDelay == 1 && (mOrderDetailBean.status==1||mOrderDetailBean.status==2)? View.VISIBLE : View.GONE);
            tv_await_time_scanner.setText(String.format(getString(R.string.await_time_format), mOrderDetailBean.delayTime));
        }
        //pickupCode
        tv_pickup_code.setText(TextUtils.isEmpty(mOrderDetailBean.pickupCode) ? getString(R.string.default_words) : mOrderDetailBean.pickupCode);
        //isOcrSuccess
        ll_has_phone.setVisibility(mOrderDetailBean.isOcrSuccess == 1 ? View.VISIBLE : View.GONE);
        tv_ocr_fail.setVisibility(mOrderDetailBean.isOcrSuccess == 1 ? View.GONE : View.VISIBLE);
        tv_ocr_fail.setText(StringUtils.getInstance().getOcrStatus(mOrderDetailBean.ocrStatus));
        iv_update.setVisibility((mOrderDetailBean.status==1||mOrderDetailBean.status==2)? View.VISIBLE : View.GONE);
        // The print icon becomes INVISIBLE rather than GONE, so it keeps its space in the row.
        iv_print.setVisibility((mOrderDetailBean.status==1||mOrderDetailBean.status==2)? View.VISIBLE : View.INVISIBLE);
        // The false flag asks for the masked form; cb_eyes switches between masked and full text
        // in onCheckedChanged.
        tv_receiver_phone.setText(StringUtils.getInstance().getSafePhone("" + mOrderDetailBean.userPhone, false));
        tv_receiver_name.setText(StringUtils.getInstance().getSafeName("" + mOrderDetailBean.userName, false));
        tv_sms_address.setText(TextUtils.isEmpty(mOrderDetailBean.addr) ? getString(R.string.default_words) : mOrderDetailBean.addr);
        // Unchecked before the listener is attached; onCheckedChanged also ignores changes that
        // are not from a press.
        cb_eyes.setChecked(false);
        cb_eyes.setOnCheckedChangeListener(this);
        tv_exp_code.setText(TextUtils.isEmpty(mOrderDetailBean.expCode) ? getString(R.string.default_words) : mOrderDetailBean.expCode);
        tv_exp_name.setText(TextUtils.isEmpty(mOrderDetailBean.expName) ? getString(R.string.default_words) : mOrderDetailBean.expName);
        /***
         * 快递单右标签
         */
        //到付
        iv_df_tag.setVisibility(mOrderDetailBean.isArrivePay == 1 ? View.VISIBLE : View.GONE);
        //调度
        iv_dpd_tag.setVisibility(mOrderDetailBean.isInventory == 1 ? View.VISIBLE : View.GONE);
        //黑名单
        iv_hmd_tag.setVisibility(mOrderDetailBean.isBlackUser == 1 && mOrderDetailBean.status == 1 ? View.VISIBLE : View.GONE);
        //送货上门
        iv_shsm_tag.setVisibility(mOrderDetailBean.isDeliverDoor == 1 ? View.VISIBLE : View.GONE);
        //短信失败
        iv_sms_fail_tag.setVisibility(mOrderDetailBean.noticeStatus == 2 ? View.VISIBLE : View.GONE);
        /***
         * 应收,实收Layout显示隐藏决定
         */
        linear_money.setVisibility(mOrderDetailBean.isFree != 1 && (mOrderDetailBean.isPickupFree != 1 || (TextUtils.equals(mOrderDetailBean.pickupAmount, "0") && TextUtils.equals(mOrderDetailBean.arriveAmount, "0") && TextUtils.equals(mOrderDetailBean.realArriveAmount, "0") && TextUtils.equals(mOrderDetailBean.realPickupAmount, "0"))) ? View.GONE : View.VISIBLE);
        tv_pick_pay.setVisibility(TextUtils.equals(mOrderDetailBean.pickupAmount, "0") ? View.GONE : View.VISIBLE);//取件费应收是否显示
        tv_arrive_pay.setVisibility(TextUtils.equals(mOrderDetailBean.arriveAmount, "0") ? View.GONE : View.VISIBLE);//派件费应收是否显示
        if ((mOrderDetailBean.isPickupFree == 1 && mOrderDetailBean.status == 3 && !TextUtils.equals(mOrderDetailBean.pickupAmount, "0")) || (mOrderDetailBean.isPickupFree == 2 && !TextUtils.equals(mOrderDetailBean.realPickupAmount, "0"))) {
            tv_pick_real_pay.setVisibility(View.VISIBLE);
        } else {
            tv_pick_real_pay.setVisibility(View.GONE);
        }
        tv_arrive_real_pay.setVisibility(TextUtils.equals(mOrderDetailBean.realArriveAmount, "0") ? View.GONE : View.VISIBLE);//派件费实收是否显示
        // The real row is hidden only when both real amounts are "0" and isPickupFree is 2.
        linear_real_money.setVisibility(TextUtils.equals(mOrderDetailBean.realPickupAmount, "0") && TextUtils.equals(mOrderDetailBean.realArriveAmount, "0") && mOrderDetailBean.isPickupFree == 2 ? View.GONE : View.VISIBLE);
        // Must come after the two receivable lines get their visibility, because it reads them;
        // the divider shows only when both are visible.
        view_line_receivable.setVisibility(tv_pick_pay.getVisibility() == View.VISIBLE && tv_arrive_pay.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);//分割线显示隐藏
        // Amounts are passed through MathUtil.fenToyuan before they go into the format strings.
        tv_pick_pay.setText(String.format(getString(R.string.pick_pay_format), MathUtil.getInstance().fenToyuan(mOrderDetailBean.pickupAmount)));
        tv_arrive_pay.setText(String.format(getString(R.string.arrive_pay_fotmat), MathUtil.getInstance().fenToyuan(mOrderDetailBean.arriveAmount)));
        tv_pick_real_pay.setText((mOrderDetailBean.isPickupFree == 1 && mOrderDetailBean.status == 3) ? getString(R.string.white_list) : String.format(getString(R.string.pick_real_pay_format), MathUtil.getInstance().fenToyuan(mOrderDetailBean.realPickupAmount)));
        tv_arrive_real_pay.setText(String.format(getString(R.string.arrive_real_pay_fotmat), MathUtil.getInstance().fenToyuan(mOrderDetailBean.realArriveAmount)));
        /***
         * bottom layout
         */
        linear_bottom.setVisibility(mOrderDetailBean.status == 1 || mOrderDetailBean.status == 2 || mOrderDetailBean.status == 7 || mOrderDetailBean.status == 6 ? View.VISIBLE : View.GONE);
        btn_more.setVisibility(mOrderDetailBean.status == 2 || mOrderDetailBean.status == 7 ? View.VISIBLE : View.GONE);
        commonButtonList.get(0).setVisibility(mOrderDetailBean.status == 1 || mOrderDetailBean.status == 2 ? View.VISIBLE : View.GONE);
        commonButtonList.get(1).setVisibility(mOrderDetailBean.status == 6 ? View.VISIBLE : View.GONE);
        commonButtonList.get(2).setVisibility(mOrderDetailBean.status == 6 ? View.VISIBLE : View.GONE);
        //fragmentList
        initTabLayout();
    }


    /**
     * Handles both the ButterKnife-bound views and the popup buttons whose listeners were set in
     * initUI.
     */
    @Override
    @OnClick({R.id.iv_print, R.id.iv_call, R.id.iv_update, R.id.iv_copy_exp_code, R.id.btn_more, R.id.btn_return,
            R.id.tv_ex_warehous, R.id.iv_ex_warehous, R.id.tv_pickup_code, R.id.tv_exp_code,
            R.id.btn_tag_return, R.id.btn_cancel_return, R.id.iv_pick_real_pay})
    public void onClick(View v) {
        // Every branch starts from an empty bundle.
        mBundle = new Bundle();
        // This guard covers every case below, popup buttons included, since each one reads
        // mOrderDetailBean.
        if (null == mOrderDetailBean) {
            JlbApp.getApp().toast("数据异常");
            return;
        }
        switch (v.getId()) {
            case R.id.btn_more: //更多
                // "More" offers only SMS resend; the dispatch icon below reuses the same popup
                // with only photo dispatch.
                btn_take_phone_pop.setVisibility(View.GONE);
                btn_resend_sms_pop.setVisibility(View.VISIBLE);
                // 4: show above the anchor view
                smartPopupWindow.showAtAnchorView(linear_bottom, 4, 0);
                break;
            case R.id.btn_resend_sms_pop: //重发短信
                hidePopWindow(false);
                smsDialog = new CommonDialog(this)
                        .setDialogMessage(getString(R.string.resend_sms_sure))
                        .setRightText(getString(R.string.define_ok))
                        .setRightBtnClick(rightClick -> {
                            hideSmsDialog();
                            // The result of the resend comes back through onSuccess/onFailure.
                            mPresenter.repeatSms(mOrderDetailBean.id, 2);
                        });
                smsDialog.show();
                break;
            case R.id.iv_print: /*补打印*/
                // Printing needs a pickup code; without a printer connection the user is sent to
                // BluetoothPrinterActivity first.
                if (TextUtils.isEmpty(mOrderDetailBean.pickupCode)) {
                    JlbApp.getApp().toast("取件码为空");
                    break;
                } else {
                    if (BleManager.getInstance().isConnectDevices()) {
                        mBundle.putString("open_code", mOrderDetailBean.pickupCode);
                        mBundle.putString("exp_code", StringUtils.getInstance().last4String(mOrderDetailBean.expCode));
                        // Request 120 returns to onActivityResult, which sends the actual print
                        // job once the popup reports RESULT_OK.
                        IntentUtil.getInstance().startActivityResult(this, PrintPickUpCodePopupWindowActivity.class, mBundle, 120);
                    } else {
                        printDialog = new CommonDialog(this)
                                .setDialogMessage(getString(R.string.print_no_contect))
                                .setRightText(getString(R.string.contect))
                                .setRightBtnClick(rightClick -> {
                                    hidePrintDialog();
                                    IntentUtil.getInstance().startActivity(this, BluetoothPrinterActivity.class);
                                });
                        printDialog.show();
                    }
                    break;
                }
                // The print case breaks in both branches, so control never falls into this case.
                case R.id.iv_update: /*修改手机号*/
                mBundle = new Bundle();
                mBundle.putString("orderId", mOrderDetailBean.id);
                mBundle.putString("userName", mOrderDetailBean.userName);
                mBundle.putString("userPhone", mOrderDetailBean.userPhone);
                // Request 121 is shared with tag return; onActivityResult tells them apart only by
                // result code, and either one triggers a reload.
                IntentUtil.getInstance().startActivityResult(this, ExpressQueryUpdatePhoneActivity.class, mBundle, 121);
                break;
            case R.id.iv_pick_real_pay: //dialog
                pickUpTipDialog = new CommonDialog(this)
                        .setDialogMessage(getString(R.string.express_pickup_real_pay_tips))
                        .setRightText(getString(R.string.define_know))
                        .setRightBtnClick(rightClick -> hidePickUpTipDialog());
                pickUpTipDialog.show();
                break;
            case R.id.iv_call: //打电话
                 // Captured for the dialog lambda, which dials it later.
                 String number = mOrderDetailBean.userPhone;
                if (TextUtils.isEmpty(number)) {
                    JlbApp.mApp.toast("手机号为空");
                    break;
                } else {
                    callDialog = new CommonDialog(this)
                            .setDialogMessage(getString(R.string.skip_tel_title))
                            .setRightText(getString(R.string.call))
                            .setRightBtnClick(rightClick -> {
                                hideCallDialog();
                                // ACTION_DIAL only opens the dialer with the number filled in and
                                // does not place the call itself.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + number);
                                intent.setData(data);
                                startActivity(intent);
                            });
                    callDialog.show();
                }
                break;
            case R.id.tv_pickup_code: //取件码
                SystemUtils.getInstance().copyText(this, mOrderDetailBean.pickupCode);
                JlbApp.mApp.toast(getString(R.string.copy_success));
                break;
            case R.id.tv_exp_code: //快递单号
                SystemUtils.getInstance().copyText(this, mOrderDetailBean.expCode);
                JlbApp.mApp.toast(getString(R.string.copy_success));
                break;
            case R.id.btn_cancle_pop: //取消
                hidePopWindow(false);
                break;
            case R.id.iv_ex_warehous://出库
                btn_resend_sms_pop.setVisibility(View.GONE);
                btn_take_phone_pop.setVisibility(View.VISIBLE);
                // 4: show above the anchor view
                smartPopupWindow.showAtAnchorView(linear_bottom, 4, 0);
                break;
            case R.id.tv_ex_warehous://出库
                // The text button dispatches at once, with no photo, unlike the icon beside it.
                mPresenter.requestDispatchOut(mOrderDetailBean.id);
                break;
            case R.id.btn_take_phone_pop://拍照出库
                hidePopWindow(false);
                // The popup is closed first, then the permission check starts the camera flow.
                checkPermission();
                break;
            case R.id.iv_copy_exp_code://复制
                SystemUtils.getInstance().copyText(this, mOrderDetailBean.expCode);
                JlbApp.mApp.toast(getString(R.string.copy_success));
                break;
            case R.id.btn_tag_return://标签退回
                Bundle newBundle = new Bundle();
                newBundle.putString("orderId", "" + mOrderDetailBean.id);
                // Extras go in their own bundle with "open" set to -1; the result comes back under
                // request 121.
                newBundle.putInt("open", -1);
                IntentUtil.getInstance().startActivityResult(this, ReturnReasonActivity.class, newBundle, 121);
                break;
            case R.id.btn_return://退回
                returnDialog = new CommonDialog(this)
                        .setDialogMessage(getString(R.string.return_message))
                        .setRightText(getString(R.string.define_ok))
                        .setRightBtnClick(rightClick -> {
                            hideReturnDialog();
                            // The order id is passed as a string, with the fixed arguments 2 and
                            // -1.
                            mPresenter.requestOrderReturn("" + mOrderDetailBean.id, 2, -1);
                        });
                returnDialog.show();
                break;
            case R.id.btn_cancel_return://取消退回
                mCommonPresenter.showCancelReturn(mOrderDetailBean.id, 2);
                break;
        }
    }

    /***
     * 显示或隐藏收件人号码和姓名
     *
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed filters out programmatic changes such as setChecked(false) in setData, so only
        // a user tap changes the masking.
        if (buttonView.isPressed()) {
            tv_receiver_phone.setText(StringUtils.getInstance().getSafePhone("" + mOrderDetailBean.userPhone, isChecked));
            tv_receiver_name.setText(StringUtils.getInstance().getSafeName("" + mOrderDetailBean.userName, isChecked));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The print job runs here, after the popup confirms, together with a toast and sound 101.
        if (requestCode == 120 && resultCode == RESULT_OK) {//打印取件码成功
            JlbApp.getApp().toast(getString(R.string.define_success));
            AlarmSoundUtil.getInstance().play(101);
            PrintDataUtil.getInstatce().printPickCode(mOrderDetailBean.expCode, mOrderDetailBean.pickupCode);
        } else if (requestCode == 121) {  //修改手机号,修改标签退回原因.页面刷新
            // Any other result code for request 121, such as a cancelled edit, leaves the screen
            // as it is.
            if (resultCode == Constants.EXPRESS_RETURN_SUCCESS_RESULTCODE || resultCode == Constants.EXPRESSQUERYDETAILS_UPDATAPHONE_RESULTCODE) {
                mPresenter.getOrderInfoData(mOrderDetailBean.id);
                onTabRefresh();
            }
        } else if (requestCode == ScanPayDeliverActivity.KEY_SCAN_PAY && null != data) {//调度出库
            if (null == mOrderDetailBean) {
                return;
            }
            if (TextUtils.isEmpty(data.getStringExtra("filePath"))) {
                mPresenter.requestDispatchOut("" + mOrderDetailBean.id);
            } else {
                submitPickUp(data.getStringExtra("orderId"), new File(data.getStringExtra("filePath")), mOrderDetailBean.isPickupFree);
            }
        } else if (requestCode == 134 && resultCode == RESULT_OK) {
            mPresenter.getOrderInfoData(mOrderDetailBean.id);
            onTabRefresh();
        }
    }

    /**
     * The order id is set on the presenter before the upload. The file is sent as the multipart
     * part "picture" with type image/jpg, and the success text depends on isPickupFree being 1.
     */
    private void submitPickUp(String orderId, File file, int isPickupFree) {
        mPresenter.setCommonParams(orderId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("picture", file.getName(), requestBody);
        mPresenter.requestUploadImage(body, getString(isPickupFree == 1 ? R.string.dispatch_out_success : R.string.define_success));
    }

    /**
     * Both presenters are detached, and every dialog and the popup are closed, before
     * super.onDestroy. Dismissing them first keeps their windows from outliving the activity.
     */
    @Override
    protected void onDestroy() {
        if (null != mPresenter) {
            mPresenter.hideMoneyDialog();
            mPresenter.detachView();
        }
        if (null != mCommonPresenter) {
            mCommonPresenter.detachView();
        }
        hideCallDialog();
        hidePrintDialog();
        hidePickUpTipDialog();
        hideSmsDialog();
        hideReturnDialog();
        hidePopWindow(true);
        super.onDestroy();
    }

    /**
     * Code 0 carries the loaded order. Codes 2 and 4 are follow-up actions that reload the order
     * and refresh the notice tab.
     */
    @Override
    public void onSuccess(int what, String message, Object o) {
        switch (what) {
            case 0:
                mOrderDetailBean = (OrderDetailBean) o;
                setData();
                break;
            case 2:
            case 4:
                mPresenter.getOrderInfoData(mOrderDetailBean.id);
                onTabRefresh();
                break;
        }
    }

    @Override
    public void onFailure(int what, String message) {
        // A failed initial load (code 0) closes the screen, since there is nothing to show.
        switch (what) {
            case 0:
                finish();
                break;
            case 10000:
            case 10014:
            case 10015:
                // These three failure codes still reload the order so the screen matches the
                // server.
                mPresenter.getOrderInfoData(mOrderDetailBean.id);
                onTabRefresh();
                break;
            case 10012: //调度出库
                // For code 10012, an order with isPickupFree 1 and isCollectPay 2 is dispatched
                // directly. Any other order opens ScanPayDeliverActivity with an empty filePath
                // under KEY_SCAN_PAY.
                if (1 == mOrderDetailBean.isPickupFree && 2 == mOrderDetailBean.isCollectPay) {
                    mPresenter.requestDispatchOut(mOrderDetailBean.id);
                } else {
                    mBundle = new Bundle();
                    mBundle.putString("orderId", mOrderDetailBean.id);
                    mBundle.putString("filePath", "");
                    IntentUtil.getInstance().startActivityResult(this, ScanPayDeliverActivity.class, mBundle, ScanPayDeliverActivity.KEY_SCAN_PAY);
                    break;
                }
                default:
        }
        }

/**
 * Only the notice tab, index 1, is refreshed, and only while it is selected. instantiateItem
 * returns the fragment the adapter already holds for that position.
 */
public void onTabRefresh(){
        if(tabLayout.getSelectedTabPosition()==1){
        ((ExpressQueryPushFragment)mAdapter.instantiateItem(viewPager,tabLayout.getSelectedTabPosition())).byValue(true);
        }
        }

@Override
public void onErrorClick(){
        mPresenter.getOrderInfoData(mOrderDetailBean.id);
        }

/**
 * Built once and cached. Both fragments get the same bundle holding orderId; index 0 is the log
 * and index 1 the notices, the positions that onTabRefresh and initTabLayout cast against.
 */
public List<Fragment> getFragmentList(){
        if(null!=fragmentList){
        return fragmentList;
        }
        titleList=new ArrayList<>();
        titleList.add("操作日志");
        titleList.add("通知记录");
        fragmentList=new ArrayList<>();
        Bundle bundle=new Bundle();
        bundle.putString("orderId",orderId);
        ExpressQueryLogFragment mLogFg=new ExpressQueryLogFragment();
        mLogFg.setArguments(bundle);
        fragmentList.add(mLogFg);
        ExpressQueryPushFragment mPushFg=new ExpressQueryPushFragment();
        mPushFg.setArguments(bundle);
        fragmentList.add(mPushFg);
        return fragmentList;
        }

@AfterPermissionGranted(101)
private void checkPermission(){
        String[] perms={Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if(EasyPermissions.hasPermissions(this,perms)){
        CameraUtil.getInstance().openCamera(this,"pic_express_out",file->{
        if(mOrderDetailBean.isFree==2){
        submitPickUp(mOrderDetailBean.id,file,mOrderDetailBean.isPickupFree);
        }else if(mOrderDetailBean.isPickupFree==1&&mOrderDetailBean.isCollectPay==2){
        mPresenter.requestDispatchOut(mOrderDetailBean.id+"");
        }else{
        mBundle=new Bundle();
        mBundle.putString("orderId",mOrderDetailBean.id);
        mBundle.putString("filePath",file.getAbsolutePath());
        IntentUtil.getInstance().startActivityResult(this,ScanPayDeliverActivity.class,mBundle,ScanPayDeliverActivity.KEY_SCAN_PAY);
        }
        });
        }else{
        // Request code 101 must match the annotation above for the retry after granting to happen.
        EasyPermissions.requestPermissions(new PermissionRequest.Builder(this,101,perms).setRationale(getString(R.string.home_fragment_take_photos_permissions)).setPositiveButtonText("确定").setNegativeButtonText("取消").build());
        }
        }

@Override
public void onPermissionsGranted(int requestCode,List<String> perms){

        }

@Override
public void onPermissionsDenied(int requestCode,List<String> perms){
        // When the user has chosen not to be asked again, only the system settings screen can
        // grant the permission, so a dialog leads there.
        if(EasyPermissions.somePermissionPermanentlyDenied(this,perms)){
        new AppSettingsDialog.Builder(this).setTitle(getString(R.string.system_required_permissions)).setRationale(getString(R.string.system_required_permissions_notice)).build().show();
        }
        }

@Override
public void onRequestPermissionsResult(int requestCode,String[]permissions,int[]grantResults){
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // Forwarding to EasyPermissions is what drives the callbacks below and the annotated retry
        // of checkPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
        }

@Override
public boolean onKeyDown(int keyCode,KeyEvent event){
        // The back key also goes through backData, so the caller gets pos and the current order.
        if(keyCode==KeyEvent.KEYCODE_BACK){
        backData();
        }
        return super.onKeyDown(keyCode,event);
        }

/**
 * Depends on fragmentList staying null until getFragmentList first runs: the first call creates
 * the adapter and links the tabs, and later calls only hand the refreshed order to the log
 * fragment at index 0.
 */
public void initTabLayout(){
        if(null!=fragmentList){
        ((ExpressQueryLogFragment)mAdapter.instantiateItem(viewPager,0)).setData(commonTitle,mOrderDetailBean);
        return;
        }
        mAdapter=new ViewPagerAdapter(getSupportFragmentManager(),getFragmentList());
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        ((ExpressQueryLogFragment)mAdapter.instantiateItem(viewPager,0)).setData(commonTitle,mOrderDetailBean);
        }

/**
 * Returns RESULT_OK with the original pos and the latest order as a Parcelable; the order is null
 * if it never loaded.
 */
public void backData(){
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        bundle.putInt("pos",pos);
        bundle.putParcelable("details",mOrderDetailBean);
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
        finish();
        }

/**
 * Each hide helper dismisses only a dialog that is showing, then drops it so the next use builds a
 * new one.
 */
private void hideCallDialog(){
        if(null!=callDialog&&callDialog.isShowing()){
        callDialog.dismiss();
        callDialog=null;
        }
        }

private void hidePrintDialog(){
        if(null!=printDialog&&printDialog.isShowing()){
        printDialog.dismiss();
        printDialog=null;
        }
        }

/**
 * Only onDestroy passes true, which drops the popup after dismissing it; other callers keep it for
 * reuse.
 */
private void hidePopWindow(boolean needReBuild){
        if(null!=smartPopupWindow&&smartPopupWindow.isShowing()){
        smartPopupWindow.dismiss();
        if(needReBuild){
        smartPopupWindow=null;
        }
        }
        }

private void hideSmsDialog(){
        if(null!=smsDialog&&smsDialog.isShowing()){
        smsDialog.dismiss();
        smsDialog=null;
        }
        }

private void hidePickUpTipDialog(){
        if(null!=pickUpTipDialog&&pickUpTipDialog.isShowing()){
        pickUpTipDialog.dismiss();
        pickUpTipDialog=null;
        }
        }

private void hideReturnDialog(){
        if(null!=returnDialog&&returnDialog.isShowing()){
        returnDialog.dismiss();
        returnDialog=null;
        }
        }

/**
 * Pages come from the list passed in and titles from the outer titleList.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible tab reach the resumed state.
 */
private class ViewPagerAdapter extends FragmentPagerAdapter{

    private List<Fragment> fragmentList;

    public ViewPagerAdapter(FragmentManager fm,List<Fragment> fragments){
        super(fm,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragmentList=fragments;
    }

    @Override
    public Fragment getItem(int position){
        return fragmentList.get(position);
    }

    @Override
    public int getCount(){
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position){
        return  titleList.get(position);
    }
}

}
