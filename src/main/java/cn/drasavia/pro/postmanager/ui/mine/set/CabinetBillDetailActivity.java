/*
 * Shows the details of one order stored in a cabinet and offers the actions allowed for its
 * current status. initData reads the order id, list position and history flag from the launching
 * intent, then asks ExpressQueryPresenter for the order. A successful load (result type 0) stores
 * the bean, and setData fills the views, picks the bottom buttons by status, rebuilds the "more"
 * popup items and sets up a two-tab pager of log and notification fragments. Actions go through
 * the presenters; their success results, or a result from the return-reason or phone-update
 * screens, trigger a reload. Leaving by the title back button or the back key hands the position
 * and latest bean back to the caller.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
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
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CabinetBtItemAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.CommonContract;
import cn.drasavia.pro.postmanager.contract.ExpressQueryContract;
import cn.drasavia.pro.postmanager.entity.OrderDetailBean;
import cn.drasavia.pro.postmanager.presenter.CommonPresenter;
import cn.drasavia.pro.postmanager.presenter.ExpressQueryPresenter;
import cn.drasavia.pro.postmanager.ui.home.express_query.ExpressQueryLogFragment;
import cn.drasavia.pro.postmanager.ui.home.express_query.ExpressQueryPushFragment;
import cn.drasavia.pro.postmanager.ui.home.express_query.ExpressQueryUpdatePhoneActivity;
import cn.drasavia.pro.postmanager.ui.home.express_query.ReturnReasonActivity;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CabinetBtPopupWindow;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.CommonDropDownDialog;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 柜体运单详情页
 */
public class CabinetBillDetailActivity extends BaseActivity implements ExpressQueryContract.View, CompoundButton.OnCheckedChangeListener, CommonContract.View, ExpressQueryLogFragment.onErrorListener {

    /**
     * ButterKnife view bindings; each id must exist in the layout returned by getLayoutID.
     */
    @BindView(R.id.pager_viewpager)     CustomViewPager viewPager;
    @BindView(R.id.tab_layout)          TabLayout tabLayout;
    @BindView(R.id.vs_empty)            ViewStub vs_empty;
    @BindView(R.id.parent_lin)          LinearLayout parent_lin;
    @BindView(R.id.bottom_lin)          LinearLayout bottom_lin;
    @BindView(R.id.tv_status)           TextView tv_status;
    @BindView(R.id.tv_await_time)       TextView tv_await_time;
    @BindView(R.id.tv_await_time_scanner)TextView tv_await_time_scanner;
    @BindView(R.id.ll_pickup_code)      LinearLayout ll_pickup_code;
    @BindView(R.id.iv_update)           ImageView iv_update;
    @BindView(R.id.tv_ocr_fail)         TextView tv_ocr_fail;
    @BindView(R.id.tv_pickup_type)      TextView tv_pickup_type;
    @BindView(R.id.tv_pickup_code)      TextView tv_pickup_code;
    @BindView(R.id.iv_call)             ImageView iv_call;
    @BindView(R.id.tv_receiver_name)    TextView tv_receiver_name;
    @BindView(R.id.tv_receiver_phone)   TextView tv_receiver_phone;
    @BindView(R.id.cb_eyes)             CheckBox cb_eyes;
    @BindView(R.id.tv_sms_address)      TextView tv_sms_address;
    @BindView(R.id.tv_exp_code)         TextView tv_exp_code;
    @BindView(R.id.tv_exp_name)         TextView tv_exp_name;
    @BindView(R.id.iv_copy_exp_code)    ImageView iv_copy_exp_code;
    @BindView(R.id.iv_df_tag)           ImageView iv_df_tag;
    @BindView(R.id.iv_dpd_tag)          ImageView iv_dpd_tag;
    @BindView(R.id.iv_hmd_tag)          ImageView iv_hmd_tag;
    @BindView(R.id.iv_shsm_tag)         ImageView iv_shsm_tag;
    @BindView(R.id.iv_sms_fail_tag)     ImageView iv_sms_fail_tag;
    @BindView(R.id.ll_tag)              LinearLayout ll_tag;
    @BindView(R.id.tv_more)             TextView tvMore;
    @BindView(R.id.tv_repeat_cabinet)   TextView tv_repeat_cabinet;
    @BindView(R.id.tv_sign_return)      TextView tv_sign_return;
    @BindView(R.id.tv_return)           TextView tv_return;
    @BindView(R.id.tv_confirm_deliver)  TextView tv_confirm_deliver;
    @BindView(R.id.tv_cancel_deliver)   TextView tv_cancel_deliver;
    @BindView(R.id.tv_ex_warehouse)     TextView tv_ex_warehouse;
    @BindView(R.id.ll_has_phone)        LinearLayout ll_has_phone;
    @BindView(R.id.linear_money)        LinearLayout linear_money;
    @BindView(R.id.tv_pick_pay)         TextView tv_pick_pay;
    @BindView(R.id.tv_pick_real_pay)    TextView tv_pick_real_pay;

    /**
     * Latest order returned by the presenter; null until the first successful load, then replaced
     * on every reload. Click handlers, the popup actions, the delayed refresh and backData all
     * read it.
     */
    OrderDetailBean mOrderDetailBean = null;
    private ExpressQueryPresenter mPresenter = null;
    private CommonPresenter mCommonPresenter = null;

    /**
     * Starts as "" and is replaced by the "orderId" extra when the intent has extras
     * (Bundle.getString gives null if the key is absent); used for the first load and as the
     * argument of both tab fragments.
     */
    private String orderId = "";
    /**
     * Not used on this screen except to be handed back unchanged by backData, so the caller can
     * match the result to its item.
     */
    private int pos;
    private CommonDialog callDialog;
    private CommonDialog smsDialog;
    private CommonDialog repeatDialog;
    private CommonDropDownDialog exWareHouseDialog;
    private CommonDropDownDialog returnDialog;
    private CommonDialog cancleDeliveryDialog;
    private CommonDialog openDialog;

    /**
     * When true, setBottomBtStatus is given 0, which falls to its default branch and hides the
     * whole bottom bar.
     */
    private boolean isOrderHistory;
    /**
     * The only message code MyHandler reacts to; onDestroy removes pending messages with it.
     */
    private static final int CODE_DELAY_REFRESH = 1;

    /**
     * Created lazily in initPop and shared with popupWindow, so updating its data on a reload also
     * updates the popup's items.
     */
    private CabinetBtItemAdapter simpleItemAdapter;
    private CabinetBtPopupWindow popupWindow;
    /**
     * titleList and fragmentList are built once by getFragmentList; a non-null fragmentList is how
     * initTabLayout tells that the pager is already set up.
     */
    private List<String> titleList = null;
    private ViewPagerAdapter mAdapter = null;
    private List<Fragment> fragmentList = null;
    private Bundle mBundle = null;
    /**
     * Holds the activity through a weak reference and runs the one-second delayed reload after an
     * action succeeds.
     */
    private MyHandler mHandler = new MyHandler(this);

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cabinet_bill_detail;
    }

    @Override
    protected void initUI() {
        // The title bar's back button goes through backData, so it returns the same result as the
        // hardware back key.
        initTitleBar();

        commonBack.setOnClickListener(v -> {
            backData();
        });
    }

    @Override
    protected void initData() {
        // Without an intent or extras, orderId stays "", pos stays 0 and isOrderHistory stays
        // false.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle data = intent.getExtras();
            if (data != null) {
                orderId = data.getString("orderId");
                pos = data.getInt("pos", 0);
                isOrderHistory = data.getBoolean("isOrderHistory", false);
            }
        }

        mPresenter = new ExpressQueryPresenter(this);
        mPresenter.attachView(this);
        // The load is asynchronous; its outcome arrives in onSuccess or onFailure with type 0.
        mPresenter.getOrderInfoData(orderId);

        mCommonPresenter = new CommonPresenter(this);
        // The common presenter is attached after the load request, but it is only used from the
        // popup, which the user can reach only after a load has filled the screen.
        mCommonPresenter.attachView(this);
    }

    @Override
    @OnClick({R.id.iv_update, R.id.iv_call, R.id.tv_exp_code, R.id.iv_copy_exp_code, R.id.tv_more, R.id.tv_repeat_cabinet, R.id.tv_return, R.id.tv_sign_return, R.id.tv_ex_warehouse, R.id.tv_confirm_deliver, R.id.tv_cancel_deliver, R.id.ll_pickup_code})
    public void onClick(View view) {
        // Every case except the two copy actions and sign-return reads mOrderDetailBean directly,
        // so these buttons rely on a bean already being loaded.
        switch (view.getId()) {
            case R.id.tv_cancel_deliver:
                //取消派送
                cancleDeliveryDialog = new CommonDialog(this).setDialogTitle(getString(R.string.reminder)).setDialogMessage(getString(R.string.cancle_delivery_sure)).setRightText("确定").setRightBtnClick(v_c -> {
                    // The cancel request goes out only after the user confirms; its success
                    // reaches onSuccess and schedules the delayed reload like the other actions.
                    mPresenter.cancleDelivery(mOrderDetailBean.id);
                    hidecancleDeliveryDialog();
                });
                cancleDeliveryDialog.show();
                break;
            case R.id.tv_confirm_deliver:
                //确认派送
                mPresenter.confirmDelivery(mOrderDetailBean.id);
                break;
            case R.id.tv_ex_warehouse:
                //出库
                if (mOrderDetailBean != null && mOrderDetailBean.status == 7)
                    exWareHouse(0);
                else
                    showExWareHouseDialog();
                break;
            case R.id.tv_more:
                //更多
                if (popupWindow == null)
                    popupWindow = new CabinetBtPopupWindow(this, simpleItemAdapter, tvMore.getWidth(), 0, 0, 0, false);
                if (simpleItemAdapter == null)
                    return;
                int itemCount = simpleItemAdapter.getItemCount();
                int[] location = new int[2];
                tvMore.getLocationInWindow(location);
                // Places the popup above the button, with each item counted as tvMore's height
                // plus 10dp. For example, with tvMore 120px tall, 10dp equal to 30px and 3 items,
                // the popup starts 450px above tvMore's top.
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - (tvMore.getHeight() + DeviceInfoUtil.getInstance().dp2px(this, 10.0F)) * itemCount);
                break;
            case R.id.tv_repeat_cabinet:
                //重发柜体
                repeatCabinet();
                break;
            case R.id.tv_return:
                //退回
                if (mOrderDetailBean != null && mOrderDetailBean.status == 7) {
                    Bundle data = new Bundle();
                    data.putString("orderId", "" + mOrderDetailBean.id);
                    data.putBoolean("cabinet_check", true);
                    IntentUtil.getInstance().startActivityResult(this, ReturnReasonActivity.class, data, 121);
                } else
                    showReturnDialog();
                break;
            case R.id.tv_sign_return:
                //签回
                Bundle data = new Bundle();
                data.putString("orderId", mOrderDetailBean != null ? "" + mOrderDetailBean.id : "");
                IntentUtil.getInstance().startActivityResult(this, ReturnReasonActivity.class, data, 121);
                break;
            case R.id.ll_pickup_code:
                //复制取件码
                SystemUtils.getInstance().copyText(this, null != mOrderDetailBean ? "" + mOrderDetailBean.pickupCode : "");
                JlbApp.mApp.toast(getString(R.string.copy_success));
                break;
            case R.id.tv_exp_code:
            case R.id.iv_copy_exp_code:
                //复制物流单号
                SystemUtils.getInstance().copyText(this, null != mOrderDetailBean ? mOrderDetailBean.expCode : "");
                JlbApp.mApp.toast(getString(R.string.copy_success));
                break;
            case R.id.iv_call:
                //打电话
                String phone = mOrderDetailBean.userPhone;
                if (TextUtils.isEmpty(phone)) {
                    JlbApp.mApp.toast("手机号为空");
                    return;
                }
                callDialog = new CommonDialog(this).setDialogMessage(getString(R.string.skip_tel_title)).setRightText(getString(R.string.call)).setRightBtnClick(view1 -> {
                    hideCallDialog();
                    Intent i = new Intent(Intent.ACTION_DIAL);
                    i.setData(Uri.parse("tel:" + phone));
                    startActivity(i);
                });
                callDialog.show();
                break;
            case R.id.iv_update:
                //修改电话
                mBundle = new Bundle();
                mBundle.putString("orderId",  mOrderDetailBean.id);
                mBundle.putString("userName",  mOrderDetailBean.userName);
                mBundle.putString("userPhone",  mOrderDetailBean.userPhone);
                IntentUtil.getInstance().startActivityResult(this, ExpressQueryUpdatePhoneActivity.class, mBundle, 121);
                break;
        }
    }

    @Override
    public void onSuccess(int type, String msg, Object object) {
        // Type 0 is the order load; the listed action types instead send a CODE_DELAY_REFRESH
        // message, so the order and notification tab are reloaded one second later.
        switch (type) {
            case 0:
                mOrderDetailBean = (OrderDetailBean) object;
                vs_empty.setVisibility(View.GONE);
                parent_lin.setVisibility(View.VISIBLE);

                setData();
                break;
            case 2:
            case 4:
            case 7:
            case 2183:
            case Constants.CONFIRM_DELIVERY:
                mHandler.sendEmptyMessageDelayed(CODE_DELAY_REFRESH, 1000);
                break;
        }
    }

    @Override
    public void onFailure(int type, String message) {
        // Only a failed order load changes the screen, swapping the content for the empty-state
        // stub; failures of other types leave it as it is.
        switch (type) {
            case 0:
                //页面暂无数据
                vs_empty.setVisibility(View.VISIBLE);
                parent_lin.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed reload, so the handler does not call the presenter after the
        // views are detached.
        mHandler.removeMessages(CODE_DELAY_REFRESH);
        if (mPresenter != null)
            mPresenter.detachView();
        if (mCommonPresenter != null)
            mCommonPresenter.detachView();
    }

    /***
     * 设置运单详情数据
     */
    private void setData() {
        //运单的存储类型：2 货架，3 柜体，4 暂存区
        if (mOrderDetailBean.storageType == 4)
            tv_pickup_type.setText("暂存区");
        else if (mOrderDetailBean.storageType == 2)
            tv_pickup_type.setText("货架");
        else if (mOrderDetailBean.storageType == 3)
            tv_pickup_type.setText("柜体");

        // Missing values fall back to the default_words string throughout setData; the status
        // colour is looked up by the numeric status.
        tv_status.setText(TextUtils.isEmpty(mOrderDetailBean.statusDesc) ? getString(R.string.default_words) : mOrderDetailBean.statusDesc);
        tv_status.setTextColor(ContextCompat.getColor(this, StringUtils.getInstance().getOrderStatusColor(mOrderDetailBean.status)));
        // The waiting-time line appears only when isDelay is 1 and the status is 1 or 2.
        tv_await_time.setVisibility(mOrderDetailBean.isDelay == 1 && (mOrderDetailBean.status == 1 || mOrderDetailBean.status == 2) ? View.VISIBLE : View.GONE);

        // Phones for which isIwristPhone is true show the waiting time in tv_await_time_scanner,
        // with the same visibility rule; on those phones tv_await_time keeps its visibility but
        // gets no text.
        if (!SystemUtils.getInstance().isIwristPhone())
            tv_await_time.setText(String.format(getString(R.string.await_time_format), mOrderDetailBean.delayTime));
        else {
            tv_await_time_scanner.setVisibility(mOrderDetailBean.isDelay == 1 && (mOrderDetailBean.status == 1 || mOrderDetailBean.status == 2) ? View.VISIBLE : View.GONE);
            tv_await_time_scanner.setText(String.format(getString(R.string.await_time_format), mOrderDetailBean.delayTime));
        }

        // The pickup code row is hidden only for statuses -1 and 10.
        ll_pickup_code.setVisibility((mOrderDetailBean.status != -1 && mOrderDetailBean.status != 10)? View.VISIBLE : View.GONE);
        tv_pickup_code.setText(TextUtils.isEmpty(mOrderDetailBean.pickupCode) ? getString(R.string.default_words) : mOrderDetailBean.pickupCode);

        // The OCR label appears whenever isOcrSuccess is not 1, with its text chosen from
        // ocrStatus.
        tv_ocr_fail.setVisibility(mOrderDetailBean.isOcrSuccess == 1 ? View.GONE : View.VISIBLE);
        tv_ocr_fail.setText(StringUtils.getInstance().getOcrStatus(mOrderDetailBean.ocrStatus));

        // The phone can be edited only for statuses 1 and 2, matching the rule for the
        // waiting-time line.
        iv_update.setVisibility((mOrderDetailBean.status == 1 || mOrderDetailBean.status == 2) ? View.VISIBLE : View.GONE);

        // Appending "" turns a null phone or name into the text "null", so the StringUtils helpers
        // always get a non-null string; the call icon appears only if the phone passes isPhone.
        iv_call.setVisibility(StringUtils.getInstance().isPhone(mOrderDetailBean.userPhone + "") ? View.VISIBLE : View.GONE);
        tv_receiver_phone.setText(StringUtils.getInstance().getSafePhone(mOrderDetailBean.userPhone + "", false));
        tv_receiver_name.setText(StringUtils.getInstance().getSafeName(mOrderDetailBean.userName + "", false));
        // The eye box is reset to masked before the listener is attached. On a reload the old
        // listener is still attached, but it ignores changes the user did not press, so the reset
        // does not unmask.
        cb_eyes.setChecked(false);
        cb_eyes.setOnCheckedChangeListener(this);

        tv_sms_address.setText(TextUtils.isEmpty(mOrderDetailBean.addr) ? getString(R.string.default_words) : mOrderDetailBean.addr);
        tv_exp_code.setText(TextUtils.isEmpty(mOrderDetailBean.expCode) ? getString(R.string.default_words) : mOrderDetailBean.expCode);
        tv_exp_name.setText(TextUtils.isEmpty(mOrderDetailBean.expName) ? getString(R.string.default_words) : mOrderDetailBean.expName);

        // Each tag is shown only when its flag is 1; the blacklist tag also needs status 1.
        iv_df_tag.setVisibility(mOrderDetailBean.isArrivePay == 1 ? View.VISIBLE : View.GONE);
        iv_dpd_tag.setVisibility(mOrderDetailBean.isInventory == 1 ? View.VISIBLE : View.GONE);
        iv_hmd_tag.setVisibility(mOrderDetailBean.isBlackUser == 1 && mOrderDetailBean.status == 1 ? View.VISIBLE : View.GONE);
        iv_shsm_tag.setVisibility(mOrderDetailBean.isDeliverDoor == 1 ? View.VISIBLE : View.GONE);
        iv_sms_fail_tag.setVisibility(mOrderDetailBean.isSmsReport == 1 ? View.VISIBLE : View.GONE);

        // Amounts are strings compared with "0". The money row shows when isFree is 1, or when
        // isPickupFree is 1 with a pickup amount other than "0" and a real amount of "0". For
        // example, with isFree 0, isPickupFree 1, pickupAmount "200" and realPickupAmount "0", the
        // row is visible.
        linear_money.setVisibility(mOrderDetailBean.isFree == 1 || (mOrderDetailBean.isPickupFree == 1 && !TextUtils.equals(mOrderDetailBean.pickupAmount, "0") && TextUtils.equals(mOrderDetailBean.realPickupAmount, "0")) ? View.VISIBLE : View.GONE);
        tv_pick_pay.setVisibility(TextUtils.equals(mOrderDetailBean.pickupAmount, "0") ? View.GONE : View.VISIBLE);
        // The real-pay line shows for isPickupFree 1 with status 3 and a nonzero amount, or for
        // isPickupFree 2 with a nonzero real amount; otherwise it is hidden.
        if (mOrderDetailBean.isPickupFree == 1 && mOrderDetailBean.status == 3 && !TextUtils.equals(mOrderDetailBean.pickupAmount, "0"))
            tv_pick_real_pay.setVisibility(View.VISIBLE);
        else if (mOrderDetailBean.isPickupFree == 2 && !TextUtils.equals(mOrderDetailBean.realPickupAmount, "0"))
            tv_pick_real_pay.setVisibility(View.VISIBLE);
        else
            tv_pick_real_pay.setVisibility(View.GONE);
        tv_pick_pay.setText(String.format(getString(R.string.pick_pay_format), MathUtil.getInstance().fenToyuan(mOrderDetailBean.pickupAmount)));
        // In the isPickupFree 1, status 3 case the line shows the white_list string instead of an
        // amount.
        tv_pick_real_pay.setText(mOrderDetailBean.isPickupFree == 1 && mOrderDetailBean.status == 3 ? getString(R.string.white_list) : String.format(getString(R.string.pick_real_pay_format), MathUtil.getInstance().fenToyuan(mOrderDetailBean.realPickupAmount)));

        // This reads the five tag visibilities set above, so it must stay after them; the tag row
        // is hidden only when all five are hidden.
        ll_tag.setVisibility(iv_df_tag.getVisibility() == View.GONE && iv_dpd_tag.getVisibility() == View.GONE && iv_hmd_tag.getVisibility() == View.GONE && iv_sms_fail_tag.getVisibility() == View.GONE && iv_shsm_tag.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);

        // History orders always pass 0, which hides the bottom bar whatever their real status.
        setBottomBtStatus(isOrderHistory ? 0 : mOrderDetailBean.status);
        // The popup items are rebuilt from the real status on every load, even for history orders.
        initPop(mOrderDetailBean.status);

        initTabLayout();
    }

    /**
     * Chooses the bottom buttons by status. -1 shows cancel, plus confirm only when storageId is
     * nonzero. 1 and 2 show more, sign-return and out. 5 shows more, resend-to-cabinet and out. 6
     * shows more, return and out. 7 shows return and out, without more. Any other value hides the
     * whole bar.
     */
    private void setBottomBtStatus(int status) {
        switch (status) {
            case -1:
                bottom_lin.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.GONE);
                tv_repeat_cabinet.setVisibility(View.GONE);
                tv_sign_return.setVisibility(View.GONE);
                tv_return.setVisibility(View.GONE);
                tv_ex_warehouse.setVisibility(View.GONE);

                tv_cancel_deliver.setVisibility(View.VISIBLE);
                tv_confirm_deliver.setVisibility(null != mOrderDetailBean && mOrderDetailBean.storageId != 0 ? View.VISIBLE : View.GONE);
                break;
            case 1:
            case 2:
                bottom_lin.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.VISIBLE);
                tv_repeat_cabinet.setVisibility(View.GONE);
                tv_sign_return.setVisibility(View.VISIBLE);
                tv_return.setVisibility(View.GONE);
                tv_cancel_deliver.setVisibility(View.GONE);
                tv_confirm_deliver.setVisibility(View.GONE);
                tv_ex_warehouse.setVisibility(View.VISIBLE);
                break;
            case 5:
                bottom_lin.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.VISIBLE);
                tv_repeat_cabinet.setVisibility(View.VISIBLE);
                tv_sign_return.setVisibility(View.GONE);
                tv_return.setVisibility(View.GONE);
                tv_cancel_deliver.setVisibility(View.GONE);
                tv_confirm_deliver.setVisibility(View.GONE);
                tv_ex_warehouse.setVisibility(View.VISIBLE);
                break;
            case 6:
                bottom_lin.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.VISIBLE);
                tv_repeat_cabinet.setVisibility(View.GONE);
                tv_sign_return.setVisibility(View.GONE);
                tv_return.setVisibility(View.VISIBLE);
                tv_cancel_deliver.setVisibility(View.GONE);
                tv_confirm_deliver.setVisibility(View.GONE);
                tv_ex_warehouse.setVisibility(View.VISIBLE);
                break;
            case 7:
                bottom_lin.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.GONE);
                tv_repeat_cabinet.setVisibility(View.GONE);
                tv_sign_return.setVisibility(View.GONE);
                tv_return.setVisibility(View.VISIBLE);
                tv_cancel_deliver.setVisibility(View.GONE);
                tv_confirm_deliver.setVisibility(View.GONE);
                tv_ex_warehouse.setVisibility(View.VISIBLE);
                break;
            default:
                bottom_lin.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // isPressed limits this to real taps, so the programmatic reset in setData does not
        // re-render. Checked shows the full phone and name; unchecked masks them again.
        if (compoundButton.isPressed()) {
            tv_receiver_phone.setText(StringUtils.getInstance().getSafePhone(mOrderDetailBean.userPhone + "", checked));
            tv_receiver_name.setText(StringUtils.getInstance().getSafeName(mOrderDetailBean.userName + "", checked));
        }
    }

    private void initPop(int status) {
        // The adapter is kept across reloads; its data and click listener are replaced on each
        // call.
        if (simpleItemAdapter == null)
            simpleItemAdapter = new CabinetBtItemAdapter(this);

        simpleItemAdapter.setData(mPresenter.getMoreItem(status));
        simpleItemAdapter.setOnItemClickListener(position -> {
            popupWindow.dismiss();
            // Items are matched by their label text, so these strings must equal those returned by
            // mPresenter.getMoreItem; a label with no case only closes the popup.
            switch (simpleItemAdapter.data.get(position)) {
                case "远程开箱":
                    // Opening the compartment always asks for confirmation first.
                    openDialog = new CommonDialog(this).setDialogMessage("确定打开格口？").setRightText("确定").setRightBtnClick(v -> {
                        hideOpenDialog();
                        openCell();
                    });
                    openDialog.show();
                    break;
                case "重发短信":
                    smsDialog = new CommonDialog(this).setDialogMessage(getString(R.string.resend_sms_sure)).setRightText(getString(R.string.define_ok)).setRightBtnClick(v -> {
                        hideSmsDialog();
                        mPresenter.repeatSms(mOrderDetailBean.id, 2);
                    });
                    smsDialog.show();
                    break;
                case "取消退回":
                    //取消退回
                    mCommonPresenter.showCancelReturn(mOrderDetailBean.id, 2);
                    break;
            }
        });
    }

    /**
     * 开箱
     */
    private void openCell() {
        // Sends storageId as text, an empty second argument and storagePid.
        mPresenter.requestOpenGrid("" + mOrderDetailBean.storageId, "", mOrderDetailBean.storagePid);
    }

    /**
     * 刷新通知记录页面
     */
    public void onTabRefresh() {
        // Refreshes only while the notification tab (index 1) is selected; instantiateItem returns
        // the fragment already added for that position, which is then told to reload.
        if (tabLayout.getSelectedTabPosition() == 1)
            ((ExpressQueryPushFragment) mAdapter.instantiateItem(viewPager, tabLayout.getSelectedTabPosition())).byValue(true);
    }

    @Override
    public void onErrorClick() {
        // Called from the log fragment's error view; reloads the order by the id of the bean
        // already shown.
        mPresenter.getOrderInfoData(mOrderDetailBean.id);
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
     * Page titles come from the outer titleList, which getFragmentList fills before this adapter
     * is built.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }

    public List<Fragment> getFragmentList() {
        // Builds the two titles and fragments only once and returns the same list afterwards.
        if (fragmentList != null)
            return fragmentList;

        titleList = new ArrayList<String>();
        titleList.add("操作日志");
        titleList.add("通知记录");

        fragmentList = new ArrayList<>();

        // Both fragments share one argument bundle carrying orderId from the intent.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        ExpressQueryLogFragment mFragment1 = new ExpressQueryLogFragment();
        mFragment1.setArguments(bundle);
        fragmentList.add(mFragment1);

        ExpressQueryPushFragment mFragment2 = new ExpressQueryPushFragment();
        mFragment2.setArguments(bundle);
        fragmentList.add(mFragment2);

        return fragmentList;
    }

    public void initTabLayout() {
        // After the first call only the log fragment gets the new bean; the adapter and tab wiring
        // are created once.
        if (fragmentList != null) {
            ((ExpressQueryLogFragment) mAdapter.instantiateItem(viewPager, 0)).setData(commonTitle, mOrderDetailBean);
            return;
        }

        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmentList());
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);

        ((ExpressQueryLogFragment) mAdapter.instantiateItem(viewPager, 0)).setData(commonTitle, mOrderDetailBean);
    }

    /**
     * Reloads the order by the current bean's id and refreshes the notification tab when a
     * CODE_DELAY_REFRESH message arrives; it does nothing if the activity has been collected.
     */
    private class MyHandler extends Handler {
        private WeakReference<CabinetBillDetailActivity> mActivity = null;

        public MyHandler(CabinetBillDetailActivity activity) {
            mActivity = new WeakReference<CabinetBillDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            CabinetBillDetailActivity activity = mActivity.get();
            if(null != activity && message.what == CODE_DELAY_REFRESH) {
                mPresenter.getOrderInfoData(mOrderDetailBean.id);
                onTabRefresh();
            }
        }
    }

    /**
     * Each hide helper dismisses its dialog and drops the reference only when it is showing; a
     * dialog already closed keeps its reference until it is replaced.
     */
    private void hideCallDialog() {
        if (null != callDialog) {
            if (callDialog.isShowing()) {
                callDialog.dismiss();
                callDialog = null;
            }
        }
    }

    private void hideOpenDialog() {
        if (null != openDialog) {
            if (openDialog.isShowing()) {
                openDialog.dismiss();
                openDialog = null;
            }
        }
    }

    private void hideSmsDialog() {
        if (null != smsDialog) {
            if (smsDialog.isShowing()) {
                smsDialog.dismiss();
                smsDialog = null;
            }
        }
    }

    private void hideRepeatDialog() {
        if (null != repeatDialog) {
            if (repeatDialog.isShowing()) {
                repeatDialog.dismiss();
                repeatDialog = null;
            }
        }
    }

    private void showExWareHouseDialog() {
        // The drop-down offers mPresenter.exWarehouseTypeList(); the chosen position is passed to
        // exWareHouse as the out type.
        exWareHouseDialog = new CommonDropDownDialog(this).setDialogTitle("提示").setDialogDes("提示：如果需要支付取件费用，此出库将无法获得收入").setDialogHint("请选择操作类型").setDialogAdapterData(mPresenter.exWarehouseTypeList()).setRightText("确定").setRightClickListener((position, data) -> {
            hideExWareHouseDialog();
            exWareHouse(position);
        });
        exWareHouseDialog.show();
    }

    private void showReturnDialog() {
        // The chosen position from mPresenter.returnTypeList() becomes the return type. The fixed
        // 2 passed here is also used by repeatSms, repeatCabinet and showCancelReturn.
        returnDialog = new CommonDropDownDialog(this).setDialogTitle("提示").setDialogDes("提示：退回后，请及时到柜体取出包裹！").setDialogHint("请选择操作类型").setDialogAdapterData(mPresenter.returnTypeList()).setRightText("确定").setRightClickListener((position, data) -> {
            hideReturnDialog();
            requestRentun(position);
        });
        returnDialog.show();
    }

    private void repeatCabinet() {
        // Resending to the cabinet happens only after confirmation; its success result triggers
        // the delayed reload.
        repeatDialog = new CommonDialog(this).setDialogMessage("确定将订单重发柜体？确定后请关注订单状态是否变为待出库").setRightText("确定").setRightBtnClick(v -> {
            hideRepeatDialog();
            mPresenter.repeatCabinet(mOrderDetailBean.id, 2);
        });
        repeatDialog.show();
    }

    /***
     * 请求出库
     */
    private void exWareHouse(int type) {
        // The id is turned into a string by string concatenation before it goes to the presenter.
        mPresenter.requestSubmitDispatchOut("" + mOrderDetailBean.id, type);
    }

    /***
     * 请求退回
     */
    private void requestRentun(int type) {
        mPresenter.requestOrderReturn("" + mOrderDetailBean.id, 2, type);
    }

    public void hideExWareHouseDialog() {
        if (null != exWareHouseDialog) {
            if (exWareHouseDialog.isShowing()) {
                exWareHouseDialog.dismiss();
                exWareHouseDialog = null;
            }
        }
    }

    public void hideReturnDialog() {
        if (null != returnDialog) {
            if (returnDialog.isShowing()) {
                returnDialog.dismiss();
                returnDialog = null;
            }
        }
    }

    public void hidecancleDeliveryDialog() {
        if (null != cancleDeliveryDialog) {
            if (cancleDeliveryDialog.isShowing()) {
                cancleDeliveryDialog.dismiss();
                cancleDeliveryDialog = null;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 121 covers sign-return, return and phone edit. Only the return-success and
        // phone-update result codes trigger a reload; any other result, such as a cancel, is
        // ignored.
        if (requestCode == 121 && (resultCode == Constants.EXPRESS_RETURN_SUCCESS_RESULTCODE || resultCode == Constants.EXPRESSQUERYDETAILS_UPDATAPHONE_RESULTCODE)) {
            mPresenter.getOrderInfoData(mOrderDetailBean != null ? mOrderDetailBean.id : "");
            onTabRefresh();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按键事件
        if (keyCode == KeyEvent.KEYCODE_BACK)
            backData();
        return super.onKeyDown(keyCode, event);
    }

    public void backData() {
        // Returns RESULT_OK with pos and the current bean even when nothing changed; the bean is
        // null if no load has succeeded.
        Intent intent = new Intent();
        Bundle data = new Bundle();
        data.putInt("pos", pos);
        data.putParcelable("details", mOrderDetailBean);
        intent.putExtras(data);
        setResult(RESULT_OK, intent);
        finish();
    }
}
