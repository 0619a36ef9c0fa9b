/*
 * Drives a phone-number sign-up screen. Text watchers and checkbox callbacks keep the get-code and
 * confirm buttons enabled only while their inputs qualify, clicks go to LoginPresenter, and
 * presenter results come back through onSuccess. A successful code request records whether the
 * number is already registered, which relaxes the password rules, and starts a 60-second countdown
 * that blocks new code requests. A successful code check passes the phone, code and password in a
 * Bundle to RegisterPostStationActivity and closes this screen, while onDestroy stops the
 * countdown and detaches the presenter.
 */
package cn.drasavia.pro.postmanager.ui.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.LoginContract;
import cn.drasavia.pro.postmanager.presenter.LoginPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.utils.timer.CountDownClock;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class RegisterActivity extends BaseActivity implements LoginContract.View, TextWatcher, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.et_phone)
    CommonEditText et_phone;
    @BindView(R.id.et_verification_code)
    CommonEditText et_verification_code;
    @BindView(R.id.btn_get_verification)
    CommonButton btn_get_verification;
    @BindView(R.id.et_password)
    CommonEditText et_password;
    @BindView(R.id.cb_eyes)
    CheckBox cb_eyes;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.cb_check_protocol)
    CheckBox cbCheckProtocol;

    /**
     * Stays null until initData creates it; every use except the one in onDestroy assumes that has
     * already happened.
     */
    private LoginPresenter mPresenter = null;
    /**
     * True until the first countdown completes; onSuccess uses it to choose between startTime and
     * restartTimeCount.
     */
    private boolean isFirstCountDown;
    private CountDownClock mCountDownClock;
    private Bundle mBundle;
    /**
     * Set from the boolean result of onSuccess case 0; when true, an empty or rule-breaking
     * password is accepted.
     */
    private boolean isRegister;
    /**
     * True while the clock reports progress, which keeps the get-code button disabled in
     * onTextChanged.
     */
    private boolean isCountDowning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPresenter is only assigned in initData, so this call relies on initData having already
        // run inside super.onCreate; otherwise it would dereference null.
        mPresenter.showAgreementTips(tvAgreement);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        // Both buttons start disabled, and the text and checkbox callbacks enable them once the
        // inputs qualify.
        btn_get_verification.setEnabled(false);
        bt_define.setEnabled(false);
    }

    @Override
    protected void initData() {
        mPresenter = new LoginPresenter(this);
        mPresenter.attachView(this);
        et_phone.addTextChangedListener(this);
        et_verification_code.addTextChangedListener(this);
        et_password.addTextChangedListener(this);
        isFirstCountDown = true;
        // A span of 60000 ms gives a 60-second lockout; onProgress divides by 1000, so a progress
        // of 45000 shows "45 秒".
        mCountDownClock = new CountDownClock (this, 60000) {

            @Override
            protected void onProgress(long progress, long max) {
                isCountDowning = true;
                btn_get_verification.setText(String.format("%d 秒", progress / 1000));
            }

            @Override
            protected void onComplete() {
                isCountDowning = false;
                // Clearing isFirstCountDown makes the next successful code request call
                // restartTimeCount instead of startTime.
                isFirstCountDown = false;
                btn_get_verification.setEnabled(true);
                btn_get_verification.setText("重新发送");
            }
        };
    }


    @OnClick({R.id.bt_define, R.id.btn_get_verification})
    @Override
    public void onClick(View ments) {
        super.onClick(ments);
        switch (ments.getId()) {
            case R.id.btn_get_verification:
                mPresenter.requestVerifyCode(et_phone.getRealText(), 1);
                break;
            case R.id.bt_define:
                // The phone number is checked first; if it fails, a toast is shown and no request
                // is sent.
                if (!StringUtils.getInstance().isPhone(et_phone.getRealText())) {
                    JlbApp.getApp().toast(getString(R.string.please_input_11_phone));
                    return;
                }
                // Already-registered numbers skip the password rule, since onSuccess makes their
                // password field non-focusable.
                if (!StringUtils.getInstance().isPassword(et_password.getRealText()) && !isRegister) {
                    JlbApp.getApp().toast(getString(R.string.password_rlue_erro));
                    return;
                }
                mPresenter.requestCheckVerifyCode(et_phone.getRealText(), 1, et_verification_code.getRealText());
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Each edit in any of the three watched fields re-evaluates both buttons.
        setBtnOkStatus();
        // The get-code button needs a non-empty, valid phone number and no running countdown.
        if (!TextUtils.isEmpty(et_phone.getRealText()) && StringUtils.getInstance().isPhone(et_phone.getRealText()) && !isCountDowning)
            btn_get_verification.setEnabled(true);
        else
            btn_get_verification.setEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @OnCheckedChanged({R.id.cb_check_protocol, R.id.cb_eyes})
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // isPressed is false for programmatic setChecked calls, so only changes made by the user's
        // touch are handled.
        if (!compoundButton.isPressed()) {
            return;
        }
        switch (compoundButton.getId()) {
            case R.id.cb_check_protocol:
                setBtnOkStatus();
                break;
            case R.id.cb_eyes:
                if (b)
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                else
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // After switching between shown and hidden text, the field is redrawn and its
                // cursor is moved to the end by etCursorLast.
                et_password.postInvalidate();
                SystemUtils.getInstance().etCursorLast(et_password);
                break;
            default:
                break;
        }
    }

    private void setBtnOkStatus() {
        // Confirm is enabled only when the protocol box is ticked, the phone and code are
        // non-empty, and a password is present unless the number is already registered.
        if (cbCheckProtocol.isChecked() && !TextUtils.isEmpty(et_phone.getRealText()) && !TextUtils.isEmpty(et_verification_code.getRealText()) && (!TextUtils.isEmpty(et_password.getRealText())||isRegister)) {
            bt_define.setEnabled(true);
        } else
            bt_define.setEnabled(false);
    }

    @Override
    public void onSuccess(int requestCode, String msg, Object result) {
        switch (requestCode) {
            case 0:
                // The result must be a Boolean here, or the cast throws.
                isRegister = (boolean) result;
                et_password.setHint(isRegister ? "已注册用户不用再次设置密码" : "8-20位,同时包含字母和数字");
                et_password.setFocusable(!isRegister);
                et_password.setClearIconVisible(!isRegister);
                // The button stays disabled until the countdown's onComplete enables it again.
                btn_get_verification.setEnabled(false);
                if (isFirstCountDown)
                    mCountDownClock.startTime();
                else
                    mCountDownClock.restartTimeCount();
                break;
            case 1:
                mBundle = new Bundle();
                mBundle.putString("createPhone", et_phone.getRealText());
                mBundle.putString("verifyCode", et_verification_code.getRealText());
                // The password is passed as typed, so for already-registered numbers it may be
                // empty.
                mBundle.putString("password", et_password.getRealText());
                IntentUtil.getInstance().startActivity(this, RegisterPostStationActivity.class, mBundle);
                // finish removes this screen, so going back from the next screen does not return
                // here.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the clock stops progress and complete callbacks from touching the button
        // after the activity is destroyed.
        mCountDownClock.cancel();
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
