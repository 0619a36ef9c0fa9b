/*
 * Provides a form that adds a staff member, or edits the one passed in the "data" Parcelable
 * extra. Field edits, the role radios and the phone-check results all go through setBtnSaveStatus,
 * which decides whether Save is enabled. When the phone field loses focus, checkPhone asks the
 * presenter to check the number. The result codes then change isInput and isClick and show or hide
 * the password and ID-card rows. Save validates the fields in order and then calls the presenter's
 * add or edit request, and success code 1 or failure code 5 closes the form with RESULT_OK.
 */
package cn.drasavia.pro.postmanager.ui.mine.staff;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.StaffManageContract;
import cn.drasavia.pro.postmanager.entity.StaffManageBean;
import cn.drasavia.pro.postmanager.presenter.StaffManagePresenter;
import cn.drasavia.pro.postmanager.utils.AbViewUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.CommonEditText;

/**
 * 添加修改员工
 */

public class StaffManageAddActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        CompoundButton.OnCheckedChangeListener, StaffManageContract.View, SoftKeyBoardUtil.OnSoftKeyBoardChangeListener {

    @BindView(R.id.et_name)
    CommonEditText et_name;
    @BindView(R.id.et_phone)
    CommonEditText et_phone;
    @BindView(R.id.sw_collect)
    Switch sw_collect;
    @BindView(R.id.sw_operate)
    Switch sw_operate;
    @BindView(R.id.et_password)
    CommonEditText et_password;
    @BindView(R.id.et_card)
    CommonEditText et_card;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.rg_post_type)
    RadioGroup rgPostType;
    @BindView(R.id.rl_collect_switch)
    RelativeLayout rl_collect_switch;
    @BindView(R.id.rl_operate_switch)
    RelativeLayout rl_operate_switch;
    @BindView(R.id.rb_leader)
    RadioButton rb_leader;
    @BindView(R.id.rb_staff)
    RadioButton rb_staff;
    @BindView(R.id.cb_eyes)
    CheckBox cb_eyes;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.ll_identity_card)
    LinearLayout ll_identity_card;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    @BindView(R.id.view_password)
    View view_password;
    /**
     * jobType 1 means no role has been chosen yet and keeps Save disabled; the leader radio sets 2
     * and the staff radio sets 3. isAllowSend is sent as 1 for allowed and 2 for not allowed.
     */
    private int jobType = 1;
    private int isAllowSend = 1;
    private StaffManagePresenter mPresenter = null;
    @Nullable
    private StaffManageBean.UserListBean data;
    /**
     * isInput becomes false after check-phone failure 7, and then password and ID card are no
     * longer required. isClick becomes false after failure 1, which blocks save. Success code 2
     * resets both to true, and failure 7 resets isClick.
     */
    private boolean isInput = true;
    private boolean isClick = true;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_staff_manage_add;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        bt_define.setText(getString(R.string.save));
        // Save starts disabled, and only setBtnSaveStatus enables it.
        bt_define.setEnabled(false);
        et_name.addTextChangedListener(textWatcher);
        et_phone.addTextChangedListener(textWatcher);
        et_password.addTextChangedListener(textWatcher);
        et_card.addTextChangedListener(textWatcher);
        rgPostType.setOnCheckedChangeListener(this);
        // The keyboard listener lets keyBoardHide clear the phone field's focus, which in turn
        // starts the phone check.
        SoftKeyBoardUtil.getInstance().setListener(this, this);
        addListener();
    }

    @Override
    protected void initData() {
        mPresenter = new StaffManagePresenter(this);
        mPresenter.attachView(this);

        //获取传递过来的对象
        data = getIntent().getParcelableExtra("data");
        //如果是修改员工，data 不为空
        if (data == null) {
            commonTitle.setText("添加员工");
            // The business type defaults to 1 when none is stored. In type 1 the operate switch
            // stays visible and the collect switch waits for the staff role; any other type hides
            // both.
            if (SPUtil.getInstance().getInt("key_station_business_type", 1) == 1) {
                //集包和揽件

                //集包开关默认隐藏
                AbViewUtil.setVisible(rl_collect_switch, false);
            } else {
                AbViewUtil.setVisible(rl_operate_switch, false);
                AbViewUtil.setVisible(rl_collect_switch, false);
            }
        } else {
            if (SPUtil.getInstance().getInt("key_station_business_type", 1) == 1) {
                //集包和揽件
                AbViewUtil.setVisible(rl_collect_switch, data.role == 3);
            } else {
                AbViewUtil.setVisible(rl_operate_switch, false);
                AbViewUtil.setVisible(rl_collect_switch, false);
            }
            commonTitle.setText("编辑员工");
            // The password rows are hidden when editing, and the password checks in onClick and
            // setBtnSaveStatus only apply when data is null.
            view_password.setVisibility(View.GONE);
            ll_password.setVisibility(View.GONE);
            et_name.setText(data.name);
            et_phone.setText(data.phone);
            et_card.setText(data.idCardNum);
            // A role other than 2 or 3 leaves both radios unchecked, so jobType stays 1 and Save
            // stays disabled until a role is picked.
            rb_leader.setChecked(data.role == 2);
            rb_staff.setChecked(data.role == 3);
            sw_collect.setChecked(data.isAllowSend == 1);
            sw_operate.setChecked(data.isShowManage == 1);
            // The phone number cannot be edited by touch when editing, and its clear icon is
            // hidden.
            et_phone.setFocusableInTouchMode(false);
            et_phone.setClearIconVisible(false);
        }
    }

    /**
     * 添加监听
     */
    public void addListener() {
        et_phone.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                //请求网络判断是否存在相同手机号之类的
                checkPhone();
            }
        });

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_leader:
                // The collect switch is hidden for leaders because Save always sends isAllowSend 1
                // for jobType 2.
                rl_collect_switch.setVisibility(View.GONE);
                jobType = 2;
                setBtnSaveStatus();
                break;

            case R.id.rb_staff:

                if (SPUtil.getInstance().getInt("key_station_business_type", 1) == 1) {
                    //集包和揽件
                    //显示集包开关
                    rl_collect_switch.setVisibility(View.VISIBLE);
                }

                jobType = 3;
                setBtnSaveStatus();
                break;
        }
    }

    @OnCheckedChanged({R.id.cb_eyes})
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        /*
         *  点击事件的顺序。点击事件按下状态的改变发生在OnTouch中，而点击状态的改变发生在OnClick中。
         *  onTouch中事件为DOWN则down标记为真，UP则down标记为假。在onCheckedChanged中判断是否按下的状态，如果是按下则进一步
         *  判断checkbox状态做相应的操作，否则不做操作。
         */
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

            default:
                break;
        }
    }


    /**
     * 点击事件的处理
     *
     * @param view 被点击的控件
     */
    @OnClick({R.id.iv_explain, R.id.bt_define})
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.iv_explain:
                if (explainDialog == null) {
                    explainDialog = new CommonDialog(this)
                            .setDialogTitle(getString(R.string.explain))
                            .setDialogMessage("手机号已注册驿站且有未解除的员工,不能添加")
                            .setLeftVisiable(false)
                            .setRightText(getString(R.string.define_know))
                            .setRightBtnClick(v -> hideExplainDialog());
                    explainDialog.show();
                }
                break;
            case R.id.bt_define:

                // The checks run in order and the first one that fails shows a toast and stops.
                // For example, after failure 7 sets isInput to false, an empty ID card passes the
                // 18-character check.
                if (!StringUtils.getInstance().isPhone(et_phone.getRealText())) {
                    JlbApp.getApp().toast(getString(R.string.please_input_11_phone));
                    return;
                }
                if (data == null && !StringUtils.getInstance().isPassword(et_password.getRealText()) && isInput) {
                    JlbApp.getApp().toast(getString(R.string.password_rlue_erro));
                    return;
                }
                if (et_card.getRealText().length() != 18 && isInput) {
                    JlbApp.getApp().toast(getString(R.string.identity_card_hint));
                    return;
                }
                // After failure 1, Save is refused with a toast saying the number already belongs
                // to this station's staff.
                if (!isClick) {
                    JlbApp.getApp().toast("该手机号是本驿站员工，请勿重复添加");
                    return;
                }
                // Leaders always get 1, while staff get 1 or 2 from the collect switch; the
                // operate switch maps to 1 or 2 in the same way.
                if (jobType == 2) {
                    //如果是店长，默认开启
                    isAllowSend = 1;
                } else if (jobType == 3) {
                    isAllowSend = sw_collect.isChecked() ? 1 : 2;
                }

                // Editing sends data.uid together with the same fields as adding, including the
                // password text from the hidden row.
                if (data == null) {
                    //员工添加
                    mPresenter.requestStaffAdd(et_name.getRealText(), et_phone.getRealText(), et_password.getRealText(), et_card.getRealText(), jobType, isAllowSend, sw_operate.isChecked()? 1 : 2);
                } else {
                    //修改员工信息
                    mPresenter.requestStaffCompile(data.uid, et_name.getRealText(), et_phone.getRealText(), et_password.getRealText(), et_card.getRealText(), jobType, isAllowSend, sw_operate.isChecked()? 1 : 2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        // Any other success code is ignored. Code 2 shows the password and ID rows again and
        // restores both flags without re-evaluating Save until the next edit.
        switch (code) {
            case 1:
                setResult(RESULT_OK);
                finish();
                break;
            case 2:
                isShow(2);
                isInput = true;
                isClick = true;
                break;
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        switch (code) {
            case 1:
                // setBtnSaveStatus is not called, so Save stays enabled but each tap stops at the
                // isClick check.
                isClick = false;
                break;
            case 7:
                isShow(7);
                isInput = false;
                isClick = true;
                // The hidden fields are no longer required, so Save is re-evaluated now; with a
                // name, a phone and a role, it becomes enabled even with an empty password and
                // card.
                setBtnSaveStatus();
                break;
            case 5:
                // Failure 5 closes the form with RESULT_OK, the same as success code 1.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void keyBoardShow(int keyboardHeight) {

    }

    @Override
    public void keyBoardHide() {
        // Clearing the focus fires the phone field's focus listener, which runs checkPhone.
        if (et_phone.hasFocus()) {
            et_phone.clearFocus();
        }
    }

    public void checkPhone() {
        // An invalid number only shows a toast and sends no request.
        if (!StringUtils.getInstance().isPhone(et_phone.getRealText())) {
            JlbApp.getApp().toast(getString(R.string.please_input_11_phone));
            return;
        }
        et_phone.clearFocus();
        mPresenter.requestStaffCheckPhone(et_phone.getRealText());


    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit in any of the four fields re-evaluates Save.
            setBtnSaveStatus();
        }
    };

    /**
     * 根据输入内容判定保存按钮是否可用
     */
    private void setBtnSaveStatus() {
        // Because && binds tighter than ||, Save is disabled when the name is empty, or the phone
        // is empty, or the password is empty while adding with isInput true, or the card is empty
        // with isInput true, or no role is chosen.
        if (TextUtils.isEmpty(et_name.getRealText()) || TextUtils.isEmpty(et_phone.getRealText()) || TextUtils.isEmpty(et_password.getRealText()) && data == null && isInput || TextUtils.isEmpty(et_card.getText()) && isInput || jobType == 1) {
            bt_define.setEnabled(false);
        } else {
            bt_define.setEnabled(true);
        }
    }

    public void isShow(int code) {
        // Code 7 shows the hint and hides the password and ID-card rows; any other code does the
        // reverse.
        tv_hint.setVisibility(code == 7 ? View.VISIBLE : View.GONE);
        ll_password.setVisibility(code == 7 ? View.GONE : View.VISIBLE);
        view_password.setVisibility(code == 7 ? View.GONE : View.VISIBLE);

        ll_identity_card.setVisibility(code == 7 ? View.GONE : View.VISIBLE);
    }

    /**
     * The explain dialog is built on the first tap and cleared by hideExplainDialog.
     */
    private CommonDialog explainDialog;

    /**
     * 关闭说明弹窗
     */
    private void hideExplainDialog() {
        if (explainDialog != null && explainDialog.isShowing()) {
            explainDialog.dismiss();
            explainDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has created the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        hideExplainDialog();
    }
}
