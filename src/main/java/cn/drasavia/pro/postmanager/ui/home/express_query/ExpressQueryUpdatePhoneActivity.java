/*
 * Screen for changing the receiver phone number of one order. The intent supplies the order id and
 * the current name and phone, which are shown read-only. Typing enables the confirm button, and
 * confirming or the keyboard's search action validates the number and passes it, with two switch
 * flags, to the presenter's checkUserBlack. A success with code 1 sets the update result code and
 * closes the screen, while the get-new-password switch state is kept in SPUtil across visits.
 */
package cn.drasavia.pro.postmanager.ui.home.express_query;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.ExpressQueryContract;
import cn.drasavia.pro.postmanager.presenter.ExpressQueryPresenter;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.CommonItemView;

public class ExpressQueryUpdatePhoneActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener, ExpressQueryContract.View {
    @BindView(R.id.civ_souce_phone)
    CommonItemView civ_souce_phone;
    @BindView(R.id.civ_souce_name)
    CommonItemView civ_souce_name;
    @BindView(R.id.et_new_phone)
    CommonEditText et_new_phone;
    @BindView(R.id.bt_define)
    CommonButton btDefine;
    @BindView(R.id.sw_calculate)
    Switch sw_calculate;
    @BindView(R.id.sw_get_new_password)
    Switch sw_get_new_password;

    private ExpressQueryPresenter mPresenter = null;
    private String orderId;
    private String userName;
    private String userPhone;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_express_query_update_phone;
    }

    @Override
    protected void initUI() {
        initTitleBar();
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        userName = getIntent().getStringExtra("userName");
        userPhone = getIntent().getStringExtra("userPhone");
        // Without an order id the method stops before the presenter, listeners and button state
        // are set up, so the screen only shows its layout defaults.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        mPresenter = new ExpressQueryPresenter(this);
        mPresenter.attachView(this);

        // A missing phone or name is shown as the default_words string.
        civ_souce_phone.setRightText(TextUtils.isEmpty(userPhone) ? getString(R.string.default_words) : "" + userPhone);
        civ_souce_name.setRightText(TextUtils.isEmpty(userName) ? getString(R.string.default_words) : "" + userName);
        et_new_phone.addTextChangedListener(this);
        et_new_phone.setOnEditorActionListener(this);
        // Starts disabled; afterTextChanged enables it once there is input.
        btDefine.setEnabled(false);
        // Restores the last saved switch state; this setChecked is not a press, so
        // OnCheckedChangeListener does not write it back.
        sw_get_new_password.setChecked(SPUtil.getInstance().getBoolean("GET_NEW_PASSWORD", false));
    }

    @OnClick({R.id.bt_define})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_define:
                updateNewPhone();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            updateNewPhone();
        }
        // Returns false so the editor's default handling of the action still runs.
        return false;
    }

    private void updateNewPhone() {
        String newPhone = et_new_phone.getRealText();
        // The number must be exactly 11 characters; 10 or 12 characters are rejected with sound
        // 102 and a toast.
        if (TextUtils.isEmpty(newPhone) || newPhone.length() != 11) {
            AlarmSoundUtil.getInstance().play(102);
            JlbApp.getApp().toast(getString(R.string.updata_phone_error1));
            return;
        }
        // The new number must differ from the current one; a missing current phone never matches a
        // non-empty input.
        if (TextUtils.equals(userPhone, newPhone)) {
            AlarmSoundUtil.getInstance().play(102);
            JlbApp.getApp().toast(getString(R.string.updata_phone_error));
            return;
        }
        // The switches become 0/1 flags; for example, calculate on and new password off sends 1
        // and 0.
        mPresenter.checkUserBlack(orderId, newPhone, sw_calculate.isChecked() ? 1 : 0, sw_get_new_password.isChecked() ? 1 : 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Enables the button on any non-empty input; the length is only checked on submit.
        btDefine.setEnabled(s != null && et_new_phone.getRealText().length() > 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            // SystemUtils decides from the focused view and the touch point whether the keyboard
            // should close; the event is always passed on afterwards.
            if (SystemUtils.getInstance().isShouldHideInput(v, ev)) {
                SoftKeyBoardUtil.getInstance().closeKeybord(this, et_new_phone);

            }
        }
        return super.dispatchTouchEvent(ev);

    }

    @OnCheckedChanged({R.id.sw_get_new_password})
    public void OnCheckedChangeListener(CompoundButton compoundButton, boolean isChecked) {
        // Only changes made by the user's touch are saved, which skips the programmatic restore in
        // initData.
        if(!compoundButton.isPressed()){
            return;
        }
        switch (compoundButton.getId()) {
            case R.id.sw_get_new_password:
                if (isChecked) {
                    SPUtil.getInstance().putBoolean("GET_NEW_PASSWORD", true);
                } else {
                    SPUtil.getInstance().putBoolean("GET_NEW_PASSWORD", false);
                }
                break;
        }
    }

    @Override
    public void onSuccess(int code, String message, Object obj) {
        // Other codes leave the screen open and play no sound.
        if(code == 1) {
            AlarmSoundUtil.getInstance().play(101);
            setResult(Constants.EXPRESSQUERYDETAILS_UPDATAPHONE_RESULTCODE);
            finish();
        }
    }

    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    protected void onDestroy() {
        // mPresenter stays null when initData returned early, hence the check.
        if(mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
