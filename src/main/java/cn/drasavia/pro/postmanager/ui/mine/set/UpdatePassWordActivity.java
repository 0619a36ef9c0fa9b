/*
 * Lets the user set a new password using a verification code for the phone number in the account
 * bean read from SPUtil. The activity watches all three text fields and re-evaluates the confirm
 * button on each change. Both buttons pass the phone and field text to SetPresenter, which replies
 * through onSuccess. Type 0 starts a 60-second countdown on the code button, and type 1 calls
 * logout on the app object. onDestroy detaches the presenter and cancels the timer.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.AccountInfoBean;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.utils.RxTimerUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.CommonItemView;

public class UpdatePassWordActivity extends BaseActivity implements TextWatcher, CompoundButton.OnCheckedChangeListener, SetContract.View {

    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.et_verification_code)
    CommonEditText et_verification_code;
    @BindView(R.id.et_password)
    CommonEditText et_password;
    @BindView(R.id.et_again_password)
    CommonEditText et_again_password;
    @BindView(R.id.btn_get_verification)
    CommonButton btn_get_verification;
    @BindView(R.id.civ_phone)
    CommonItemView civ_phone;

    private SetPresenter mPresenter = null;

    /**
     * Read once when the activity object is created; initData and both button actions call
     * getPhone on it, so the bean must already be stored under key_account_info.
     */
    private AccountInfoBean accountInfoBean = (AccountInfoBean) SPUtil.getInstance().getBean("key_account_info");

    @Override
    protected int getLayoutID() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initUI() {

        initTitleBar();

        bt_define.setText(getString(R.string.affirm));
        // Starts disabled because all three fields are empty; setBtnOkStatus enables it later.
        bt_define.setEnabled(false);
        // The activity itself is the watcher for all three fields, so a change in any one of them
        // runs afterTextChanged and rechecks the button.
        et_verification_code.addTextChangedListener(this);
        et_password.addTextChangedListener(this);
        et_again_password.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        civ_phone.setLeftText(accountInfoBean.getPhone());
        mPresenter = new SetPresenter(this);
        // Both click cases use this presenter, and onDestroy checks it for null before detaching.
        mPresenter.attachView(this);
    }

    @OnClick({R.id.bt_define,
            R.id.btn_get_verification})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_define:
                // Sends the stored phone plus the text of all three fields; the two password
                // entries are passed on without being compared here.
                mPresenter.requestUpdatePassword(accountInfoBean.getPhone(), et_verification_code.getRealText(),
                        et_password.getRealText(), et_again_password.getRealText());
                break;
            case R.id.btn_get_verification:
                mPresenter.requestVerifyCode(accountInfoBean.getPhone());
                break;
        }
    }

    @OnCheckedChanged({R.id.cb_eyes, R.id.cb_again_eyes})
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ignores changes not made by a touch, such as a programmatic setChecked, so only user
        // taps toggle between hidden and visible text.
        if (!buttonView.isPressed()) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.cb_eyes:
                if (isChecked) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                et_password.postInvalidate();
                SystemUtils.getInstance().etCursorLast(et_password);
                break;
            case R.id.cb_again_eyes:
                if (isChecked) {
                    et_again_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_again_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                et_again_password.postInvalidate();
                SystemUtils.getInstance().etCursorLast(et_again_password);
                break;
        }
    }

    @Override
    public void onSuccess(int type, String msg, Object data) {
        // Type 1 calls logout on the app object, type 0 starts the resend countdown, and any other
        // type is ignored.
        switch (type) {
            case 1:
                JlbApp.mApp.logout();
                break;
            case 0:
                RxTimerUtil.countDown(60L, integer -> {
                    // countDown is given 60 and the code button; when the callback value reaches
                    // 1, the label is reset and the button is enabled again so a new code can be
                    // requested.
                    if (integer == 1) {
                        btn_get_verification.setText("\u91cd\u65b0\u53d1\u9001");
                        btn_get_verification.setEnabled(true);
                    }
                }, btn_get_verification);

                break;
        }
    }

    @Override
    public void onFailure(int type, String msg) {

    }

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

    //编辑框判断
    private void setBtnOkStatus() {
        // The button is enabled only when no field is empty: code 1234, password abc and an empty
        // confirmation keep it disabled.
        if (!TextUtils.isEmpty(et_verification_code.getRealText())
                && !TextUtils.isEmpty(et_password.getRealText())
                && !TextUtils.isEmpty(et_again_password.getRealText())) {
            bt_define.setEnabled(true);
        } else {
            bt_define.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Pairs with the countDown started in onSuccess.
        RxTimerUtil.cancel();
    }
}
