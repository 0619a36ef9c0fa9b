/*
 * Password reset screen. Every edit in the four inputs re-evaluates both buttons: confirm is
 * enabled when all four are non-empty, and get-code when the phone is valid and no countdown is
 * running. Get-code asks the presenter for a verification code. Success type 0 starts a 60-second
 * countdown that locks get-code, and success type 1 finishes the screen. The two eye checkboxes
 * switch their password field between masked and plain text.
 */
package cn.drasavia.pro.postmanager.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.LoginContract;
import cn.drasavia.pro.postmanager.presenter.LoginPresenter;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.utils.timer.CountDownClock;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

/**
 * 找回密码界面
 */
public class RetrievePasswordActivity extends BaseActivity implements LoginContract.View, TextWatcher, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.btn_get_verification)
    CommonButton btn_get_verification;
    @BindView(R.id.et_phone)
    CommonEditText et_phone;
    @BindView(R.id.et_verification_code)
    CommonEditText et_verification_code;
    @BindView(R.id.et_password)
    CommonEditText et_password;
    @BindView(R.id.et_re_password)
    CommonEditText et_re_password;
    @BindView(R.id.cb_eyes)
    CheckBox cb_eyes;
    @BindView(R.id.cb_re_eyes)
    CheckBox cb_re_eyes;
    @BindView(R.id.bt_define)
    CommonButton bt_define;

    private LoginPresenter mPresenter = null;
    /**
     * True from the first countdown tick until onComplete; while true, onTextChanged never
     * re-enables get-code.
     */
    private boolean isCountDowning;
    /**
     * Chooses startTime or restartTimeCount on the next code success, and stays true until the
     * first countdown has completed.
     */
    private boolean isFirstCountDown;
    private CountDownClock countDownClock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        // Both buttons start disabled until onTextChanged sees enough input.
        btn_get_verification.setEnabled(false);
        bt_define.setEnabled(false);
    }

    @Override
    protected void initData() {
        // Created here, and later used without a null check by onClick and onDestroy.
        mPresenter = new LoginPresenter(this);
        mPresenter.attachView(this);

        et_phone.addTextChangedListener(this);
        et_verification_code.addTextChangedListener(this);
        et_password.addTextChangedListener(this);
        et_re_password.addTextChangedListener(this);

        isFirstCountDown = true;
        // Counts down 60000 ms. Each tick shows the whole seconds left; for example, 45300 ms
        // shows "45 秒" through integer division.
        countDownClock = new CountDownClock(this, 60000L) {
            @Override
            protected void onProgress(long millisUntilFinished, long interval) {
                isCountDowning = true;
                btn_get_verification.setText(String.format("%d 秒", millisUntilFinished / 1000));
            }

            @Override
            protected void onComplete() {
                // Clearing the flag and re-enabling the button lets the user request another code,
                // labelled as a resend.
                isCountDowning = false;
                isFirstCountDown = false;
                btn_get_verification.setEnabled(true);
                btn_get_verification.setText("重新发送");
            }
        };
    }

    @OnClick({R.id.btn_get_verification,R.id.bt_define})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            default:
                break;
            case R.id.btn_get_verification:
                mPresenter.requestVerifyCode(et_phone.getRealText(), 2);
                break;
            case R.id.bt_define:
                mPresenter.requestUpdatePassWord(et_phone.getRealText(), et_password.getRealText()
                        , et_re_password.getRealText(), et_verification_code.getRealText());
                break;
        }
    }


    @Override
    public void onSuccess(int type, String message, Object data) {
        switch (type) {
            default:
                break;
            case 1:
                finish();
                break;
            case 0:
                // The button is disabled at once, because isCountDowning only becomes true on the
                // first tick.
                btn_get_verification.setEnabled(false);
                if (isFirstCountDown) {
                    countDownClock.startTime();
                } else {
                    countDownClock.restartTimeCount();
                }
                break;
        }
    }

    @Override
    public void onFailure(int type, String message) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling the countdown stops its callbacks from updating the button after the screen
        // is destroyed.
        countDownClock.cancel();
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on every edit in any of the four fields, and reads all fields' current text rather than
     * s.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //设置确定按钮是否可点击
        if (!TextUtils.isEmpty(et_phone.getRealText()) && !TextUtils.isEmpty(et_verification_code.getRealText())
                && !TextUtils.isEmpty(et_password.getRealText())&& !TextUtils.isEmpty(et_re_password.getRealText())) {
            bt_define.setEnabled(true);
        } else {
            bt_define.setEnabled(false);
        }

        // Typing during a countdown keeps get-code disabled even for a valid phone, because
        // isCountDowning blocks it.
        if (!TextUtils.isEmpty(et_phone.getRealText()) && StringUtils.getInstance().isPhone(et_phone.getRealText()) && !isCountDowning) {
            btn_get_verification.setEnabled(true);
        } else {
            btn_get_verification.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnCheckedChanged({R.id.cb_eyes,R.id.cb_re_eyes})
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ignores check changes not made by a touch, such as programmatic setChecked calls.
        if (!buttonView.isPressed()) {
            return;
        }
        switch (buttonView.getId()) {
            default:
                break;
            case R.id.cb_eyes:
                if (isChecked) {
                    // HideReturnsTransformationMethod shows the text plainly, while
                    // PasswordTransformationMethod masks it. The field is redrawn after switching.
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                et_password.postInvalidate();
                SystemUtils.getInstance().etCursorLast(et_password);
                break;
            case R.id.cb_re_eyes:
                if (isChecked) {
                    et_re_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_re_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                et_re_password.postInvalidate();
                SystemUtils.getInstance().etCursorLast(et_re_password);
                break;
        }
    }
}
