/*
 * Implements the phone-and-password login screen. The login button stays disabled until the
 * protocol box is checked and both fields hold text. Pressing it requests READ_PHONE_STATE before
 * the LoginPresenter is asked to log in. A success resets the saved pick-up code defaults and
 * routes the user by station role. Several roles open PostChooseActivity for a result, and the
 * reply is handled in onActivityResult with the same routing as a single role. Soft-keyboard
 * state, tracked through SoftKeyBoardUtil callbacks, decides whether a touch outside the input
 * closes the keyboard and is consumed.
 */
package cn.drasavia.pro.postmanager.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SimpleItemAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.contract.LoginContract;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.presenter.LoginPresenter;
import cn.drasavia.pro.postmanager.ui.main.BuffetMainUiActivity;
import cn.drasavia.pro.postmanager.ui.main.MainUiActivity;
import cn.drasavia.pro.postmanager.ui.register.RegisterActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.PhoneLoginHistory;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.SelectPopupWindow;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class LoginActivity extends BaseActivity implements LoginContract.View, TextWatcher, CompoundButton.OnCheckedChangeListener, BaseAdapter.OnItemClickListener, SoftKeyBoardUtil.OnSoftKeyBoardChangeListener, EasyPermissions.PermissionCallbacks {


    /**
     * 手机号
     */
    @BindView(R.id.et_phone)
    CommonEditText et_phone;

    /**
     * 密码
     */
    @BindView(R.id.et_password)
    CommonEditText et_password;

    /**
     * 登录
     */
    @BindView(R.id.bt_define)
    CommonButton bt_define;

    /**
     * 密码显示
     */
    @BindView(R.id.cb_eyes)
    CheckBox cb_eyes;

    /**
     * 协议勾选
     */
    @BindView(R.id.cb_check_protocol)
    CheckBox cbCheckProtocol;

    /**
     * 手机号选择框
     */
    @BindView(R.id.cb_sel_phone)
    CheckBox cb_sel_phone;

    /**
     * 注册账号
     */
    @BindView(R.id.tv_register)
    TextView tvRegister;

    /**
     * 找回密码
     */
    @BindView(R.id.tv_retrieve_password)
    TextView tvRetrievePassword;


    /**
     * 用户协议
     */
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * 登录代理
     */
    private LoginPresenter mPresenter = null;

    /**
     * 跳转站点选择页面的参数
     */
    private Bundle mBundle = null;

    /**
     * 历史登录手机号列表
     */
    private SimpleItemAdapter mPhonesAdapter;
    private SelectPopupWindow spwPhones;
    /**
     * Kept in sync by keyBoardShow/keyBoardHide and read by dispatchTouchEvent.
     */
    private boolean iskeyBoardShow = false;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        /**
         * 显示用户协议
         */
        mPresenter.showAgreementTips(tvAgreement);
    }

    @Override
    protected void initUI() {

        // Starts disabled. Only setBtnOkStatus enables it, once all three input conditions hold.
        bt_define.setEnabled(false);

        // iWrist手机
        if (SystemUtils.getInstance().isIwristPhone()) {
            tvRegister.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initData() {

        mPresenter = new LoginPresenter(this);
        mPresenter.attachView(this);

        mPhonesAdapter = new SimpleItemAdapter(this);

        /**
         * 获取之前保存的号码
         */
        List<String> phones = PhoneLoginHistory.getInstance().getPhoneHistory();
        // Saved numbers go into the adapter once, at startup. Numbers saved later in this session
        // do not show until the activity is recreated.
        if (phones != null && phones.size() != 0) {
            mPhonesAdapter.addAll(phones);
        }

        mPhonesAdapter.setOnItemClickListener(this);

        // Both fields share this activity as their TextWatcher, so a change in either one
        // re-checks the login button.
        et_phone.addTextChangedListener(this);
        et_password.addTextChangedListener(this);

        // Registers this activity for keyboard show/hide callbacks, which are the only writers of
        // iskeyBoardShow.
        SoftKeyBoardUtil.getInstance().setListener(this, this);
    }


    @OnClick({R.id.tv_register, R.id.tv_retrieve_password, R.id.bt_define})
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.bt_define:
                // Login goes through the permission check first. With the permission already
                // granted, the request is sent at once.
                checkPermission();
                break;
            case R.id.tv_register:
                IntentUtil.getInstance().startActivity(this, RegisterActivity.class);
                break;
            case R.id.tv_retrieve_password:
                IntentUtil.getInstance().startActivity(this, RetrievePasswordActivity.class);
                break;
        }
    }

    /**
     * 检验登录相关权限
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        String[] perms = {
                Manifest.permission.READ_PHONE_STATE
        };

        if (EasyPermissions.hasPermissions(this, perms)) { // 有权限
            // 请求登录
            mPresenter.requestLogin(et_phone.getRealText(), et_password.getRealText());
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest
                    .Builder(this, 101, perms)
                    .setRationale("登录需要获取系统状态，请确认")
                    .setPositiveButtonText("确定")
                    .setNegativeButtonText("取消")
                    .build());
        }
    }

    /**
     * Result of the last successful login. The single-role branch of onSuccess reads its first
     * station role.
     */
    LoginUserBean userBean = null;
    /**
     * Station role read back from preferences after PostChooseActivity returns.
     */
    LoginUserBean.StationRoleBean loginUserBean = null;


    @Override
    public void onSuccess(int requestCode, String message, Object obj) {
        /**
         * 登录成功
         */

        /**
         * 登录后重置取件码默认设置
         */
        SPUtil.getInstance().putInt("key_last_choose_pick_up_code_mode", 1);
        // Login always resets both pick-up code defaults: mode 1 with value "1", and smart mode 5
        // with an empty value.
        SPUtil.getInstance().putString("key_last_choose_pick_up_code_value", "1");

        SPUtil.getInstance().putInt("key_last_choose_pick_up_code_mode_by_smart", 5);
        SPUtil.getInstance().putString("key_last_choose_pick_up_code_value_by_smart",
                "");


        userBean = (LoginUserBean) obj;

        // 判断是否有多个
        if (userBean.stationRoleList.size() > 1) {
            mBundle = new Bundle();
            mBundle.putString("phone", et_phone.getRealText());
            mBundle.putSerializable("data", userBean);

            IntentUtil.getInstance().startActivityResult(this, PostChooseActivity.class, mBundle, 1);

        } else {

            // The else branch reads index 0, so it needs at least one role. An empty
            // stationRoleList would throw here.
            if (SystemUtils.getInstance().isIwristPhone()) {  // iWrist 手机

                SPUtil.getInstance().putInt("key_station_business_type", 1);
                IntentUtil.getInstance().startActivity(this, MainUiActivity.class);
                finish();

            } else {
                // A stationWork of 3 asks the presenter for a business-type dialog and does not
                // finish this activity. Any other value is saved as the business type and chooses
                // the screen: 1 means MainUiActivity, anything else means BuffetMainUiActivity.
                if (userBean.stationRoleList.get(0).stationWork == 3) {  // 弹框选择
                    mPresenter.showBusinessTypeDialog(this, false);
                } else { // 可以直接登录

                    SPUtil.getInstance().putInt("key_station_business_type", userBean.stationRoleList.get(0).stationWork);

                    IntentUtil.getInstance().startActivity(this, userBean.stationRoleList.get(0).stationWork == 1 ? MainUiActivity.class
                            : BuffetMainUiActivity.class);
                    finish();
                }
            }
        }
    }

    @Override
    public void onFailure(int requestCode, String message) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setBtnOkStatus();

        // Example: typing the eleventh digit while the phone field has focus moves focus to the
        // password field. At ten or twelve characters, focus stays.
        if (et_phone.hasFocus() && et_phone.getRealText().length() == 11) {
            et_password.requestFocus();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 提交按钮显示状态
     */
    private void setBtnOkStatus() {
        // All three conditions must hold. Unchecking the protocol box or clearing either field
        // disables the button again.
        if (cbCheckProtocol.isChecked()
                && !TextUtils.isEmpty(et_phone.getRealText())
                && !TextUtils.isEmpty(et_password.getRealText())) {
            bt_define.setEnabled(true);
        } else {
            bt_define.setEnabled(false);
        }
    }

    @OnCheckedChanged({R.id.cb_eyes, R.id.cb_check_protocol, R.id.cb_sel_phone})
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed is false for calls to setChecked, such as the popup's dismiss listener or the
        // empty-history case. This guard stops those changes from running the toggle logic again.
        if (!buttonView.isPressed()) { // 忽略非人为操作
            return;
        }

        switch (buttonView.getId()) {
            case R.id.cb_eyes: // 显示密码

                if (isChecked) {
                    // "显示"，设置为显示明文
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 显示密码
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());// 密码不可见
                }

                // Redraws the field with its new transformation. The cursor is then moved to the
                // end, so it does not jump after the toggle.
                et_password.postInvalidate();

                /**
                 * 光标位置
                 */
                SystemUtils.getInstance().etCursorLast(et_password);
                break;

            case R.id.cb_check_protocol: // 勾选协议
                setBtnOkStatus();
                break;

            case R.id.cb_sel_phone:
                if (mPhonesAdapter.getItemCount() > 0) {
                    // The popup is created lazily on first use and reused after that. Its dismiss
                    // listener unchecks the selector so the checkbox state matches the popup.
                    if (spwPhones == null) {
                        spwPhones = new SelectPopupWindow(this, mPhonesAdapter, 0, 0, 0, 0, false);
                        spwPhones.setOnDismissListener(() -> cb_sel_phone.setChecked(false));
                    }

                    spwPhones.showAsDropDown(buttonView);
                } else {
                    // With no saved numbers, the checkbox is reset and a toast shown instead of an
                    // empty popup.
                    cb_sel_phone.setChecked(false);
                    JlbApp.getApp().toast("暂无登录手机号");
                }
                break;
        }
    }


    @Override
    public void onItemClick(int position) {
        // The popup is dismissed before filling the field. Dismissing also unchecks cb_sel_phone
        // through its listener.
        spwPhones.dismiss();

        // setText fires onTextChanged, so the login button state is re-checked for the chosen
        // number.
        et_phone.setText("" + mPhonesAdapter.get(position).toString());
        SystemUtils.getInstance().etCursorLast(et_phone);
    }


    /**
     * 从选择窗口返回时
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from PostChooseActivity (request code 1) is handled. A cancel
        // leaves the user on the login screen.
        if (resultCode == RESULT_OK && requestCode == 1) { // 成功了，直接进入首页
            // The chosen role is read from the "key_login_user" preference, not from the result
            // Intent. Then the routing matches the single-role branch of onSuccess.
            loginUserBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");

            if (loginUserBean != null) {

                if (SystemUtils.getInstance().isIwristPhone()) {  // iWrist手机

                    SPUtil.getInstance().putInt("key_station_business_type", 1);
                    IntentUtil.getInstance().startActivity(this, MainUiActivity.class);
                    finish();

                } else {

                    if (loginUserBean.stationWork == 3) {  // 弹框选择
                        mPresenter.showBusinessTypeDialog(this, false);
                    } else { // 可以直接登录

                        SPUtil.getInstance().putInt("key_station_business_type", loginUserBean.stationWork);

                        IntentUtil.getInstance().startActivity(this, loginUserBean.stationWork == 1 ? MainUiActivity.class
                                : BuffetMainUiActivity.class);
                        finish();
                    }
                }
            } else {
                JlbApp.getApp().toast("数据异常，请重新登录");
            }
        }
    }


    /**
     * 键盘显示时点击输入框外，关闭键盘并消费此次点击
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN is checked. When the touch is outside the input and the keyboard is up,
        // the keyboard closes and the event is consumed, so the tapped view gets no click.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SystemUtils.getInstance().isShouldHideInput(v, ev)) {
                if (iskeyBoardShow) {
                    SoftKeyBoardUtil.getInstance().closeKeybord(this, et_phone);
                    return true;
                }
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

        // Only one field can have focus, so at most one of the two is cleared when the keyboard
        // hides.
        if (et_phone.hasFocus()) {
            et_phone.clearFocus();
        } else { // 密码清除焦点
            if (et_password.hasFocus()) {
                et_password.clearFocus();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The presenter is detached so a late login response does not reach this destroyed view.
        mPresenter.detachView();
        super.onDestroy();
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial opens the settings prompt. After an ordinary denial, the user can
        // press the login button again to ask once more.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

            new AppSettingsDialog
                    .Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call the denial callback and, once the permission is
        // granted, re-run checkPermission through @AfterPermissionGranted(101).
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
