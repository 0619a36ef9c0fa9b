/*
 * Lets the user choose how a manually entered privacy label is handled. Option one maps to status
 * 2 and needs no phone. Option two maps to status 1 and requires a temporary phone number, whose
 * input row is shown only for that option. initData fetches the saved config, which selects a
 * radio button and fills the phone. The confirm button checks the input and sends the choice. A
 * successful save toasts, plays sound 101 and closes the screen. Failures toast and play an alert
 * sound.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.PrivacyConfigBean;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.view.CommonEditText;

/**
 * 手动输入隐私面单设置
 */
public class PrivateLableInputSetActivity extends BaseActivity implements SetContract.View,CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.rb_check1)
    RadioButton rb_check1;
    @BindView(R.id.rb_check2)
    RadioButton rb_check2;
    @BindView(R.id.ll_temporary_phone)
    LinearLayout ll_temporary_phone;
    @BindView(R.id.et_input)
    CommonEditText et_input;

    private SetPresenter mPresenter = null;
    /**
     * Holds the config from the latest successful fetch. It is assigned and read only within
     * onSuccess.
     */
    private PrivacyConfigBean mConfigBean = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_private_lable_set;
    }

    @Override
    protected void initUI() {
        initTitleBar();
    }

    @Override
    protected void initData() {
        mPresenter = new SetPresenter(this);
        mPresenter.attachView(this);
        mPresenter.getPrivacyConf();
    }

    @Override
    @OnCheckedChanged({R.id.rb_check1,R.id.rb_check2})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Radio changes made in code (onSuccess, onFailure) pass through here without touching the
        // phone row. onSuccess sets the row's visibility itself.
        if (!buttonView.isPressed()) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.rb_check1:
                ll_temporary_phone.setVisibility(View.GONE);
                break;
            case R.id.rb_check2:
                ll_temporary_phone.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    @OnClick({R.id.bt_define})
    public void onClick(View v) {
        // Passes the click to BaseActivity's handler before the local switch runs.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_define:
                // 临时手机号方式
                if (rb_check2.isChecked() && (TextUtils.isEmpty(et_input.getRealText()) || et_input.getRealText().length() != 11)) {
                    JlbApp.getApp().toast("请输入11位临时号");
                    AlarmSoundUtil.getInstance().play(104);
                    return;
                }
                // Option one sends status 2 with an empty phone. Option two sends status 1 with
                // the 11-character text that was just validated.
                mPresenter.setPrivacyConf(rb_check1.isChecked() ? 2 : 1, rb_check1.isChecked() ? "" : et_input.getRealText());
            default:
        }
    }

    @Override
    public void onSuccess(int request, String message, Object data) {
        switch (request) {
            case 0:// 获取隐私面单配置信息
                mConfigBean = (PrivacyConfigBean) data;
                // Status 2 selects option one and hides the phone row. Status 1 selects option
                // two, shows the row and fills in the saved phone. Any other status leaves the
                // radios untouched.
                if (mConfigBean.status == 2) {
                    rb_check1.setChecked(true);
                    ll_temporary_phone.setVisibility(View.GONE);

                } else if (mConfigBean.status == 1) {
                    rb_check2.setChecked(true);
                    ll_temporary_phone.setVisibility(View.VISIBLE);
                    // Concatenating with an empty string turns phone into a String whatever its
                    // field type is.
                    et_input.setText("" + mConfigBean.phone);
                }
                break;
            case 1://设置隐私面单配置信息
                JlbApp.getApp().toast("设置成功");
                AlarmSoundUtil.getInstance().play(101);
                finish();
                break;
            default:
        }
    }

    @Override
    public void onFailure(int request, String message) {
        switch (request) {
            case 0:// 获取隐私面单配置信息失败
                // If the fetch fails, the screen falls back to option one so the user can still
                // save a choice.
                rb_check1.setChecked(true);
                JlbApp.getApp().toast("未获取到相关配置");
                AlarmSoundUtil.getInstance().play(104);
                break;
            case 1://设置隐私面单配置信息失败
                // The screen stays open on a failed save, so the user can press confirm again.
                JlbApp.getApp().toast("设置失败");
                AlarmSoundUtil.getInstance().play(102);
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is set only in initData, hence the null check.
        if(mPresenter != null){
            mPresenter.detachView();
        }
    }
}
