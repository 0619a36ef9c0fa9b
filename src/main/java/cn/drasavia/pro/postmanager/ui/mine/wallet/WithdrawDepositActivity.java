/*
 * Runs the wallet withdrawal screen. It collects an amount, a payee name, a phone number or email,
 * and an SMS code, checks them locally, and passes them to WalletPresenter. The presenter reports
 * back through onSuccess and onFailure, keyed by an integer type. initData reads the intent extras
 * and builds the presenter and the resend countdown clock; onCreate then relies on that presenter
 * to add text watchers that keep the confirm button enabled only while all four fields hold text.
 * When the amount field loses focus, the amount is clamped to 1–5000 and a fee request is sent;
 * its result fills the received-amount, fee and rate row. The person/business radio choice decides
 * whether the number field takes an 11-digit phone number or an email.
 */
package cn.drasavia.pro.postmanager.ui.mine.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.WalletContract;
import cn.drasavia.pro.postmanager.entity.AccountInfoBean;
import cn.drasavia.pro.postmanager.entity.CommonNoticeBean;
import cn.drasavia.pro.postmanager.entity.WithdrawFeeBean;
import cn.drasavia.pro.postmanager.presenter.WalletPresenter;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.DensityUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.utils.timer.CountDownClock;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class WithdrawDepositActivity extends BaseActivity implements WalletContract.View, View.OnFocusChangeListener, SoftKeyBoardUtil.OnSoftKeyBoardChangeListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.et_money)
    CommonEditText et_money;
    @BindView(R.id.cb_withdraw_all)
    CommonButton cb_withdraw_all;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.et_name)
    CommonEditText et_name;
    @BindView(R.id.et_number)
    CommonEditText et_number;
    @BindView(R.id.et_code)
    CommonEditText et_code;
    @BindView(R.id.cb_send_code)
    CommonButton cb_send_code;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.ll_money_tips)
    LinearLayout ll_money_tips;
    @BindView(R.id.tv_received_amount)
    TextView tv_received_amount;
    @BindView(R.id.tv_service_amount)
    TextView tv_service_amount;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.rg_label)
    RadioGroup rg_label;
    @BindView(R.id.rg_label_person)
    RadioButton rg_label_person;
    @BindView(R.id.rg_label_business)
    RadioButton rg_label_business;
    private WalletPresenter mPresenter = null;
    /**
     * Read from SPUtil under "key_account_info" as the object is built; its creation phone is the
     * number the SMS code goes to and is also passed to the withdrawal tips.
     */
    private AccountInfoBean accountInfoBean = (AccountInfoBean) SPUtil.getInstance().getBean("key_account_info");

    private CountDownClock countDownClock;//发送验证码倒计时
    private boolean isCountDowning;//验证码倒计时是否正在进行
    private boolean isFirstCountDown;//是否初次进入该页面开始倒计时

    private CommonDialog explainDialog;//管控状态提示Dialog
    private CommonDialog closeDialog;//管控状态提示Dialog
    private CommonDialog serviceAmountDialog;//手续费提示Dialog

    /**
     * Comes straight from the "amount" intent extra, so it is null when the caller sets none; the
     * withdraw-all branch calls amount.length() and needs it present.
     */
    private String amount = "";//最大提现额（元）
    /**
     * Holds the amount in fen, e.g. an entry of "12.34" yuan gives 1234; the limit checks below
     * use this unit (100 = 1 yuan, 500000 = 5000 yuan).
     */
    private int money = 0;//提现（以分为基本单位）
    private int stationId;//驿站id
    private boolean iskeyBoardShow = false;//软键盘是否弹出，默认false
    /**
     * Only the value 1 changes behaviour: it picks the upper-station message in the 10017 failure
     * dialog.
     */
    private int multilevelType;//是否是多级有管控的情况

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPresenter is assigned only in initData, so this line depends on initData having already
        // run inside super.onCreate.
        mPresenter.showWithdrawTips(tv_hint, accountInfoBean.getCreatePhone());
        // The presenter attaches watchers to the name, number and code fields and calls back here,
        // so every edit re-runs the button check.
        mPresenter.edtChangeListener(et_name, et_number, et_code, new WalletPresenter.checkEdtStatus() {
            @Override
            public void checkEdtStatus() {
                setBtnOkStatus();
            }
        });
        // The amount field is watched separately because the presenter's helper covers only the
        // other three fields.
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnOkStatus();
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        ll_bottom.setBackgroundColor(ContextCompat.getColor(this, R.color.common_bg));
        bt_define.setText(getString(R.string.affirm));
        bt_define.setEnabled(false);
        // On devices that isIwristPhone matches, the send-code button is widened to 100dp so its
        // countdown text fits.
        if (SystemUtils.getInstance().isIwristPhone()) {//手表类型设备适配
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cb_send_code.getLayoutParams();
            layoutParams.width = DensityUtil.getInstance().dip2px(this, 100);
            cb_send_code.setLayoutParams(layoutParams);
        }

        // Allows digits and one decimal point but no sign, so the entry is a non-negative yuan
        // amount that may have cents.
        et_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    protected void initData() {
        amount = getIntent().getStringExtra("amount");
        stationId = getIntent().getIntExtra("stationId", 0);
        multilevelType = getIntent().getIntExtra("multilevelType", 0);

        mPresenter = new WalletPresenter(this);
        mPresenter.attachView(this);
        rg_label.setOnCheckedChangeListener(this);

        SoftKeyBoardUtil.getInstance().setListener(this, this);


        //初始化倒计时
        isFirstCountDown = true;
        // onProgress marks the countdown as running and shows whole seconds left, e.g. 45300 ms
        // gives "45 秒". onComplete re-enables the button and labels it for resending. It also
        // clears isFirstCountDown, so later sends restart the clock instead of starting it.
        countDownClock = new CountDownClock(this, 60000) {
            @Override
            protected void onProgress(long millisUntilFinished, long interval) {
                isCountDowning = true;
                cb_send_code.setText(String.format("%d 秒", millisUntilFinished / 1000));
            }

            @Override
            protected void onComplete() {
                isCountDowning = false;
                isFirstCountDown = false;
                cb_send_code.setEnabled(true);
                cb_send_code.setText("重新发送");
            }
        };
    }

    @Override
    @OnClick({R.id.bt_define, R.id.cb_send_code, R.id.cb_withdraw_all,R.id.tv_service_amount_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_define://短信验证码提现
                // Compared in fen so decimal yuan strings compare exactly; when no balance extra
                // was passed, no balance cap is applied.
                if (!TextUtils.isEmpty(amount)) {//提现金额不能大于钱包现存的余额
                    if (MathUtil.getInstance().greaterThan(MathUtil.getInstance().yuanTofen(et_money.getText().toString()), MathUtil.getInstance().yuanTofen(amount))) {
                        JlbApp.getApp().toast(getString(R.string.not_sufficient_funds));
                        return;
                    }
                }

                // The range is checked only after the balance check, so both must pass; e.g.
                // "0.99" gives 99 and is rejected, and "5000.01" gives 500001 and is rejected.
                money = MathUtil.getInstance().yuanTofen(et_money.getText().toString()).intValue();
                if (money < 100) {
                    JlbApp.getApp().toast(getString(R.string.minimum_money));
                    return;
                }
                if (money > 500000) {
                    JlbApp.getApp().toast(getString(R.string.maxmum_money));
                    return;
                }
                // Person payees must give exactly 11 characters; business payees must match
                // Android's email pattern, matching the input type and filter set in
                // onCheckedChanged.
                if (rg_label_person.isChecked()) {
                    if (TextUtils.isEmpty(et_number.getRealText()) || et_number.getRealText().length() != 11) {
                        JlbApp.getApp().toast(getString(R.string.please_input_11_phone));
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(et_number.getRealText()) || !Patterns.EMAIL_ADDRESS.matcher(et_number.getRealText()).matches()) {
                        JlbApp.getApp().toast(getString(R.string.please_input_email_erro));
                        return;
                    }
                }

                // A successful call comes back as onSuccess type 1, which closes this screen.
                mPresenter.requestWithdraw(money, et_name.getRealText(), et_number.getRealText(), et_code.getRealText(), stationId);
                break;
            case R.id.cb_send_code://发送验证码
                mPresenter.requestVerifyCode(accountInfoBean.getCreatePhone());
                break;
            case R.id.cb_withdraw_all://全部提现
                // Fills in the whole balance with the cursor at the end and asks for the fee at
                // once, instead of waiting for the field to lose focus.
                et_money.setText(amount);
                et_money.setSelection(amount.length());
                money = MathUtil.getInstance().yuanTofen(et_money.getText().toString()).intValue();
                mPresenter.requestWithdrawFee(stationId, money);
                break;
            case  R.id.tv_service_amount_name:
                // A new dialog is built on every tap; its single button dismisses it and drops the
                // reference.
                serviceAmountDialog = new CommonDialog(this)
                        .setDialogTitle(getString(R.string.explain))
                        .setDialogMessage(getString(R.string.withdraw_service_explain))
                        .setLeftVisiable(false)
                        .setRightText(getString(R.string.define_know))
                        .setRightBtnClick(v -> hideServiceAmountDialog());
                serviceAmountDialog.show();
                break;
        }
    }

    /**
     * Checks only that the fields are non-empty; range, balance and format checks wait until the
     * button is pressed in onClick.
     */
    private void setBtnOkStatus() {
        if (!TextUtils.isEmpty(et_money.getRealText()) && !TextUtils.isEmpty(et_name.getRealText()) && !TextUtils.isEmpty(et_number.getRealText()) && !TextUtils.isEmpty(et_code.getRealText())) {
            bt_define.setEnabled(true);
        } else {
            bt_define.setEnabled(false);
        }
    }

    @Override
    public void onSuccess(int type, String msg, Object data) {
        switch (type) {
            case 0://验证码已发送
                cb_send_code.setEnabled(false);
                // The send button stays disabled until onComplete re-enables it, so a new send can
                // only follow a finished countdown.
                if (isFirstCountDown) {
                    countDownClock.startTime();
                } else {
                    countDownClock.restartTimeCount();
                }
                break;
            case 1://提现成功
                JlbApp.getApp().toast(getString(R.string.withdraw_deposit_succeed));
                finish();
                break;
            case 3://提现提示
                CommonNoticeBean noticeBean = (CommonNoticeBean) data;
                // The tips view stays in its current state when the notice or its content is
                // empty.
                if (noticeBean != null && !TextUtils.isEmpty(noticeBean.content)) {
                    tv_tips.setVisibility(View.VISIBLE);
                    tv_tips.setText(noticeBean.content + "");
                }
                break;
            case 2://提现手续费
                try {
                    WithdrawFeeBean withdrawFeeBean = (WithdrawFeeBean) data;
                    // A rate of 0 hides the fee row; otherwise the fen amounts are converted for
                    // display. A failed cast is caught and printed, which leaves the row as it
                    // was.
                    if (withdrawFeeBean != null && withdrawFeeBean.withdrawRate != 0) {
                        ll_money_tips.setVisibility(View.VISIBLE);
                        tv_received_amount.setText("¥"+MathUtil.getInstance().fenToyuan(String.valueOf(withdrawFeeBean.realAmount)).toString());
                        tv_service_amount.setText("¥"+MathUtil.getInstance().fenToyuan(String.valueOf(withdrawFeeBean.withdrawFee)).toString());
                        tv_rate.setText(MathUtil.getInstance().jiaoToyuan(String.valueOf(withdrawFeeBean.withdrawRate)).toString()+"%");
                    }else{
                        ll_money_tips.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailure(int type, String msg) {
        switch (type) {
            case 10013://该驿站处于管控状态，无法提现
                // Plays a sound before showing the station-closed dialog.
                AlarmSoundUtil.getInstance().play(104);
                closeDialog = new CommonDialog(this)
                        .setDialogTitle(getString(R.string.reminder))
                        .setDialogMessage(getString(R.string.post_close))
                        .setLeftVisiable(false)
                        .setRightText(getString(R.string.define_know))
                        .setRightBtnClick(view -> hideCloseDialog());
                closeDialog.show();
                break;
            case 10017:
                explainDialog = new CommonDialog(this)
                        .setDialogTitle(getString(R.string.reminder))
                        .setDialogMessage(multilevelType==1?"上级驿站禁用提现功能，请联系上级驿站":getString(R.string.withdrawal_is_disabled))
                        .setLeftVisiable(false)
                        .setRightText(getString(R.string.define_know))
                        .setRightBtnClick(view -> hideExplainDialog());
                explainDialog.show();
                break;
            case 3://提现提示获取失败
                tv_tips.setVisibility(View.GONE);
                break;
            case 2://提现手续费获取失败
                ll_money_tips.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Dismisses and drops the dialog only if it is showing; the same pattern serves the dialog
     * buttons and onDestroy.
     */
    private void hideExplainDialog() {
        if (explainDialog != null) {
            if (explainDialog.isShowing()) {
                explainDialog.dismiss();
                explainDialog = null;
            }
        }
    }

    private void hideCloseDialog() {
        if (closeDialog != null) {
            if (closeDialog.isShowing()) {
                closeDialog.dismiss();
                closeDialog = null;
            }
        }
    }

    private void hideServiceAmountDialog() {
        if (serviceAmountDialog != null) {
            if (serviceAmountDialog.isShowing()) {
                serviceAmountDialog.dismiss();
                serviceAmountDialog = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownClock and mPresenter are both created in initData, so a non-null presenter
        // means the clock exists and can be cancelled.
        if (mPresenter != null) {
            countDownClock.cancel();
            hideExplainDialog();
            hideCloseDialog();
            hideServiceAmountDialog();
            mPresenter.detachView();
        }
    }

    @OnFocusChange(R.id.et_money)
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_money:
                try{
                    // Runs only when focus leaves a non-empty field. Amounts below 1 yuan become
                    // "1" and above 5000 become "5000", with a toast; e.g. "8000" is shown as
                    // "5000" and the fee is requested for 500000. A conversion exception is
                    // caught, so unreadable text sends no fee request.
                    if (!TextUtils.isEmpty(et_money.getRealText()) && !hasFocus) {
                        int inputMoney = MathUtil.getInstance().yuanTofen(et_money.getText().toString()).intValue();
                        if (inputMoney < 100) {
                            et_money.setText("1");
                            inputMoney = 100;
                            JlbApp.getApp().toast(getString(R.string.minimum_money));
                        }
                        if (inputMoney > 500000) {
                            et_money.setText("5000");
                            inputMoney = 500000;
                            JlbApp.getApp().toast(getString(R.string.maxmum_money));
                        }
                        mPresenter.requestWithdrawFee(stationId, inputMoney);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down that isShouldHideInput judges to be outside the focused input, while the
        // keyboard is up, the keyboard closes and the touch is consumed, so it does not reach the
        // view underneath.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SystemUtils.getInstance().isShouldHideInput(v, ev) && iskeyBoardShow) {
                SoftKeyBoardUtil.getInstance().closeKeybord(this, et_money);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void keyBoardShow(int height) {
        iskeyBoardShow = true;
    }

    @Override
    public void keyBoardHide() {
        iskeyBoardShow = false;
        // Clearing the amount focus here fires onFocusChange, so hiding the keyboard also clamps
        // the amount and requests the fee.
        if (et_money.hasFocus()) et_money.clearFocus();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Name and number are cleared on each switch because a phone number and an email are not
        // valid in each other's mode.
        et_name.setText("");
        et_number.setText("");
        switch (checkedId){
            case R.id.rg_label_person:
                et_name.setHint(getString(R.string.pay_name_hint));
                et_number.setHint(getString(R.string.please_number_hint));
                et_number.setInputType(InputType.TYPE_CLASS_PHONE);
                // Limits phone entry to 11 characters; the business branch sets an empty filter
                // array to lift that limit for emails.
                et_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case R.id.rg_label_business:
                et_name.setHint(getString(R.string.pay_name_hint_business));
                et_number.setHint(getString(R.string.please_email_hint));
                et_number.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                et_number.setFilters(new InputFilter[]{});
                break;
        }
    }
}
