/*
 * Shows the station wallet. On every resume it asks WalletPresenter for balances and
 * InformationPresenter for station info. onSuccess stores the returned amounts in fields and
 * renders them as text. Taps handled in onClick read those stored amounts to choose between a
 * toast, a dialog, a payment request or another screen, so they act on the last successful
 * response, which is 0 everywhere before one arrives. Role and business type, read once in
 * initData, decide which sections show. A pay result that comes back with code 1638 is passed to
 * the caller and closes this screen.
 */
package cn.drasavia.pro.postmanager.ui.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.InformationContract;
import cn.drasavia.pro.postmanager.contract.WalletContract;
import cn.drasavia.pro.postmanager.entity.InformationBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.entity.WalletBean;
import cn.drasavia.pro.postmanager.presenter.InformationPresenter;
import cn.drasavia.pro.postmanager.presenter.WalletPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonDialog;

/**
 * 钱包页面
 */
public class WalletLookActivity extends BaseActivity implements WalletContract.View, InformationContract.View {
    @BindView(R.id.tv_consume)
    TextView tv_consume;                //可消耗金额
    @BindView(R.id.tv_withdraw)
    TextView tv_withdraw;               //可提现金额
    @BindView(R.id.tv_freeze)
    TextView tv_freeze;                 //冻结中金额
    @BindView(R.id.btn_withdraw)
    CommonButton btn_withdraw;          //提现
    @BindView(R.id.tv_payable_amount)
    TextView tv_payable_amount;         //待缴费
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.rl_withdraw)
    RelativeLayout rl_withdraw;         //提现模块
    @BindView(R.id.btn_turn_consumption)
    CommonButton btn_turn_consumption;  //转消耗
    @BindView(R.id.btn_look_details)
    CommonButton btn_look_details;      //查看
    @BindView(R.id.btn_pay)
    CommonButton btn_pay;               //去缴费
    @BindView(R.id.rl_payable_amount)
    RelativeLayout rl_payable_amount;   //待缴费模块
    /**
     * Copied from the stored login user in initData. It stays 0 when no user is stored, and is
     * then sent as-is with the wallet request.
     */
    private int stationId;              //驿站的ID
    /**
     * Stays 0 without a stored user, which hides both the capital-details button and the withdraw
     * section.
     */
    private int userRole;               //角色
    /**
     * Built up by the fall-through in onClick. It must be empty when any hint icon other than the
     * consumption one is tapped, or earlier text is shown again. Only the explain dialog's right
     * button clears it.
     */
    private String hintWords = "";      //弹框内容
    private CommonDialog explainDialog; //提示弹框
    private CommonDialog payDialog;     //缴费弹框
    /**
     * withdraw, pending and consume are the raw integers of the last WalletBean, before fenToyuan
     * formatting. All are 0 until the first wallet response.
     */
    private int withdraw;               //可提现金额
    private int pending;                //待缴费金额
    private int consume;                //可消耗金额
    /**
     * Recreated on each click. payDialog's recharge branch reuses the instance from the click that
     * opened the dialog.
     */
    private Bundle mBundle;
    private WalletBean walletBean;
    private WalletPresenter mPresenter = null;
    private InformationPresenter informationPresenter = null;
    /**
     * Taken from the station info response and forwarded to the withdraw screen. It is 0 if that
     * response has not arrived.
     */
    private int multilevelType = 0;
    //登录用户信息
    LoginUserBean.StationRoleBean loginUserBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        bt_define.setText(getString(R.string.capital_details));
        ll_bottom.setBackgroundColor(ContextCompat.getColor(this, R.color.common_bg));

    }

    @Override
    protected void initData() {
        if (null != loginUserBean) {
            stationId = loginUserBean.stationId;
            userRole = loginUserBean.role;
        }
        // onResume and onClick call both presenters, so they are null until this runs.
        mPresenter = new WalletPresenter(this);
        mPresenter.attachView(this);

        informationPresenter = new InformationPresenter(this);
        informationPresenter.attachView(this);


        /**
         * 角色为1时显示资金明细按钮
         */
        bt_define.setVisibility(1 == userRole ? View.VISIBLE : View.GONE);
        rl_withdraw.setVisibility(userRole == 1 ? View.VISIBLE : View.GONE);  //提现模块
        /**
         * 角色为3或业务类型为2时隐藏待缴费模块
         */
        int business = SPUtil.getInstance().getInt("key_station_business_type", 1); //业务类型
        // Example: role 1 with business type 1 shows all three sections. Role 3 hides the payable
        // section whatever the business type. Business type defaults to 1 when unset.
        rl_payable_amount.setVisibility((userRole == 3 || business == 2) ? View.GONE : View.VISIBLE);

    }

    @Override
    @OnClick({R.id.btn_withdraw, R.id.bt_define, R.id.btn_turn_consumption,
            R.id.btn_look_details, R.id.btn_pay, R.id.cb_pay,
            R.id.iv_consumption_money, R.id.iv_withdraw_money,
            R.id.iv_freeze_money, R.id.iv_payable_amount})
    public void onClick(View view) {
        // A fresh bundle per click keeps extras from an earlier tap out of the next launch.
        mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_withdraw:
                // Outstanding payment is checked first. With pending 300 and withdraw 5000 the
                // dialog shows, not the withdraw screen. Otherwise a raw withdraw below 100 only
                // toasts.
                if (pending != 0) {
                    payDialog(1, "您的驿站有待缴费信息，补缴完后可提现", getString(R.string.know), false);
                } else if (withdraw < 100) {
                    JlbApp.getApp().toast(getString(R.string.minimum_money));
                } else {
                    // Passes the displayed, already formatted text, not the raw integer.
                    mBundle.putString("amount", tv_withdraw.getText().toString());
                    mBundle.putInt("multilevelType", multilevelType);
                    IntentUtil.getInstance().startActivity(this, WithdrawDepositActivity.class, mBundle);
                }

                break;
            case R.id.bt_define:
                //资金明细
                IntentUtil.getInstance().startActivity(this, CapitalDetailsActivity.class);
                break;
            case R.id.btn_turn_consumption:  //转消耗
                mBundle.putInt("stationId", stationId);
                // walletBean is null until the wallet response arrives. The withdraw extra then
                // falls back to 0 and the parcelable is null.
                mBundle.putInt("withdraw", walletBean != null ? walletBean.getWithdraw() : 0);
                mBundle.putParcelable("walletBean", walletBean);
                // Request code 1638 is matched in onActivityResult.
                IntentUtil.getInstance().startActivityResult(this, PayActivity.class, mBundle, 1638);
                break;
            case R.id.btn_look_details:  //查看
                IntentUtil.getInstance().startActivity(this, ToBePaidActivity.class);
                break;
            case R.id.btn_pay:
                // Payment is requested only when the consumable balance covers the pending amount.
                // Consume 500 with pending 300 sends the request. Consume 200 with pending 300
                // opens the recharge dialog, and consume 0 always does.
                if (consume > 0 && consume >= pending) {
                    //请求缴费
                    mPresenter.requestPendingPayment();
                } else {
                    payDialog(2, "可消费金额不足，请先充值", getString(R.string.now_recharge), true);
                }
                break;
            case R.id.cb_pay:
                mBundle.putInt("stationId", stationId);
                mBundle.putParcelable("walletBean", walletBean);
                IntentUtil.getInstance().startActivityResult(this, PayActivity.class, mBundle, 1638);
                break;
            //以下分支依次向下执行，取第一个非空的提示内容
            case R.id.iv_consumption_money:
                // No break: each case falls into the next. This case overwrites hintWords
                // unconditionally, and the later ones fill it only while it is empty.
                hintWords = getString(R.string.pay_hint_one);
            case R.id.iv_withdraw_money:
                if (TextUtils.isEmpty(hintWords)) {
                    hintWords = getString(R.string.pay_hint_two);
                }
            case R.id.iv_freeze_money:
                if (TextUtils.isEmpty(hintWords)) {
                    hintWords = getString(R.string.pay_hint_three);
                }
            case R.id.iv_payable_amount:

                if (TextUtils.isEmpty(hintWords)) {
                    hintWords = getString(R.string.pay_hint_four);
                }

                explainDialog = new CommonDialog(this).setDialogTitle(getString(R.string.explain))
                        .setDialogMessage(hintWords).setLeftVisiable(false)
                        .setRightText(getString(R.string.define_know))
                        .setRightBtnClick(view1 -> {
                            hintWords = "";
                            hideExplainDialog();
                        });
                explainDialog.show();
                break;
        }
    }

    @Override
    public void onSuccess(int what, String msg, Object obj) {
        // Both presenters report through this method, and the what code alone selects the branch.
        switch (what) {
            case 2:
                InformationBean informationBean = (InformationBean) obj;
                // canConvert equal to 1 shows the turn-to-consumption button.
                multilevelType = informationBean.multilevelType;
                btn_turn_consumption.setVisibility(informationBean.canConvert == 1 ? View.VISIBLE : View.GONE);
                break;
            case 3:       //钱包信息
                walletBean = (WalletBean) obj;
                withdraw = walletBean.getWithdraw();  //可提现金额
                pending = walletBean.getPending();    //待缴费金额
                consume = walletBean.getConsume();    //可消耗金额
                // Text is formatted through fenToyuan from the raw integers, and the same raw
                // values drive the checks in onClick.
                tv_consume.setText(MathUtil.getInstance().fenToyuan(String.valueOf(walletBean.getConsume())).toString());
                tv_withdraw.setText(MathUtil.getInstance().fenToyuan(String.valueOf(walletBean.getWithdraw())).toString());
                tv_freeze.setText(MathUtil.getInstance().fenToyuan(String.valueOf(walletBean.getFreeze())).toString());
                tv_payable_amount.setText(MathUtil.getInstance().fenToyuan(String.valueOf(walletBean.getPending())).toString());
                // With nothing withdrawable, turning to consumption is disabled. View-details and
                // pay show together only while pending is non-zero.
                btn_turn_consumption.setEnabled(walletBean.getWithdraw() == 0 ? false : true);
                btn_look_details.setVisibility(walletBean.getPending() == 0 ? View.GONE : View.VISIBLE);
                btn_pay.setVisibility(walletBean.getPending() != 0 ? View.VISIBLE : View.GONE);
                break;
            case 4:       //补缴成功
                payDialog(1, "已恢复系统使用，可在资金明细查看缴费信息", getString(R.string.know), false);
                // Calling onResume directly re-issues both requests, so the balances refresh after
                // payment.
                onResume();
                break;
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // Code and message are joined with no separator, e.g. 500 and "error" give "500error".
        JlbApp.getApp().toast(code + msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the pay, withdraw or details screens reloads the
        // data.
        mPresenter.requestWallet(stationId);//获取钱包
        informationPresenter.requestMorePostInfo();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request and the result code must be 1638. This screen then returns 1638 to its
        // own caller and closes.
        if (requestCode == 1638 && resultCode == 1638) {
            setResult(1638);
            finish();
        }
    }

    /**
     * 提示弹框
     *
     * @param type         弹框类型
     * @param message      提示内容
     * @param rightText    右侧按钮文字
     * @param isLeft_visibility 左侧按钮是否显示
     */
    public void payDialog(int type, String message, String rightText, boolean isLeft_visibility) {
        // Only type 2 acts beyond closing the dialog; any other type just dismisses it.
        payDialog = new CommonDialog(this).setDialogMessage(message).setLeftVisiable(isLeft_visibility)
                .setRightText(rightText).setRightBtnClick(view1 -> {
                    hidePayDialog();
                    switch (type) {
                        case 2:
                            mBundle.putInt("stationId", stationId);
                            // Uses mBundle from the click that opened the dialog, adding only
                            // stationId.
                            IntentUtil.getInstance().startActivityResult(this, PayActivity.class, mBundle, 1638);
                            break;
                    }

                });
        payDialog.show();
    }


    //隐藏详情弹框
    private void hideExplainDialog() {
        // Nulling after dismissal makes a repeated call a no-op.
        if (explainDialog != null && explainDialog.isShowing()) {
            explainDialog.dismiss();
            explainDialog = null;
        }
    }

    //隐藏缴费弹框
    private void hidePayDialog() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
            payDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs are dismissed only inside this check, before the presenters are detached.
        if (null != mPresenter) {
            hidePayDialog();
            hideExplainDialog();
            mPresenter.detachView();
        }
        if (null != informationPresenter) {
            informationPresenter.detachView();
        }
    }

}
